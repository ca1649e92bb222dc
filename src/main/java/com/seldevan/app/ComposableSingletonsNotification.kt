/*
 * Keeps one composable lambda in a shared object, so a lazy list can reuse the same instance as
 * its last item.
 */
package com.seldevan.app

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsNotification {
    /**
     * The 100dp trailing spacer keeps the last items off the list's bottom edge.
     */
    internal var bottomSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(100.dp))
    }
}
