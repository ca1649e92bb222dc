/*
 * Connects the main screen's story state to FullScreenStoryViewer. The selected index becomes the
 * starting story, closing the viewer clears the visibility flag, and each viewed index goes to the
 * markAsSeen callback. The receiver type means Content can only be called within an
 * AnimatedVisibility scope.
 */
package com.seldevan.app

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/** Story viewer shown inside MainAppContainer's AnimatedVisibility. */
internal class MainAppStoryOverlay(
    private val stories: List<StoryItem>,
    private val currentStoryIndex: MutableIntState,
    private val showStoryViewer: MutableState<Boolean>,
    private val markAsSeen: (Int) -> Unit
) {
    /**
     * Reading intValue during composition makes this call recompose whenever the selected index
     * changes.
     */
    @Composable
    fun AnimatedVisibilityScope.Content() { FullScreenStoryViewer(
                                                        stories = stories,
                                                        initialIndex = currentStoryIndex.intValue,
                                                        onClose = { showStoryViewer.value = false },
                                                        onStoryViewed = { index -> markAsSeen(index) }
                                                    ) } }
