/*
 * Turns pointer gestures on a full-screen story into writes to state objects owned by the caller.
 * A press sets the pause flag until the finger lifts, and a tap moves the current index and resets
 * progress. Every state object is passed in, so the composable that owns them sees each change and
 * recomposes. Call invoke inside a pointerInput block, because its receiver supplies the size and
 * the gesture loop.
 */
package com.seldevan.app

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

/** Story tap handling: holding pauses, a tap on the left 35% goes back, elsewhere goes forward. */
internal class FullScreenStoryPointerHandler(
    private val isPaused: MutableState<Boolean>,
    private val onClose: () -> Unit,
    private val stories: List<StoryItem>,
    private val currentIndex: MutableIntState,
    private val progress: MutableFloatState
) {
    /**
     * onPress fires on every touch-down, including quick taps, so even a tap pauses briefly. The
     * finally block clears the pause when the gesture is cancelled as well as when the finger is
     * released.
     */
    suspend fun PointerInputScope.invoke() { detectTapGestures(
                            onPress = { 
                                isPaused.value = true
                                try { tryAwaitRelease() }
                                finally { isPaused.value = false }
                            },
                            onTap = { offset ->
                                if (offset.x < size.width * 0.35f) {
                                    // At index 0 a left tap closes the viewer instead of moving to
                                    // -1. At index 2 it moves to 1 and restarts that story's
                                    // progress from 0.
                                    if (currentIndex.intValue > 0) {
                                        currentIndex.intValue -= 1
                                        progress.floatValue = 0f
                                    } else {
                                        onClose()
                                    }
                                } else {
                                    // The upper bound is size minus one. With three stories the
                                    // last index, 2, fails the check, so a right tap there closes
                                    // the viewer.
                                    if (currentIndex.intValue < stories.size - 1) {
                                        currentIndex.intValue += 1
                                        progress.floatValue = 0f
                                    } else {
                                        onClose() 
                                    }
                                }
                            }
                        ) } }
