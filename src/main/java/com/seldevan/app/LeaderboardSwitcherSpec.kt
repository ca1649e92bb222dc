/*
 * Supplies a Dp spring spec for tab-switch transitions; the segment is ignored, so every tab
 * change gets the same spring.
 */
package com.seldevan.app

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/** Spring-spec resolver for Dp animation on tab switch. */
private object LeaderboardSwitcherSpec : @Composable Transition.Segment<String>.() -> SpringSpec<Dp> {
    @Composable
    override fun invoke(segment: Transition.Segment<String>): SpringSpec<Dp> {
        // Using Dp's visibility threshold lets the spring finish once the remaining motion falls
        // below it.
        val threshold = Dp.VisibilityThreshold
        val spring = spring<Dp>(visibilityThreshold = threshold)
        return spring
    }
}
