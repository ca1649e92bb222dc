/*
 * Stores three fixed composable lambdas with a LazyItemScope receiver, so each can be passed as a
 * lazy list item body: a section header, an empty-state message and trailing space.
 */
package com.seldevan.app

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object ComposableSingletonsWallet {
    /**
     * The 16dp spacer keeps the dimmed, widely letter-spaced header apart from the first item that
     * follows it.
     */
    internal val recentActivityHeader: @Composable LazyItemScope.() -> Unit = {
        Text("RECENT ACTIVITY", fontSize = 12.sp, color = Color.White.copy(alpha = 0.6f), letterSpacing = 2.sp, fontFamily = goldmanFont)
        Spacer(Modifier.height(16.dp))
    }
    /**
     * Being a val in an object, this lambda is built once and reused rather than recreated on each
     * recomposition.
     */
    internal val noTransactionsItem: @Composable LazyItemScope.() -> Unit = {
        Text("No transactions yet.", modifier = Modifier.padding(16.dp), color = Color.DarkGray, fontSize = 12.sp)
    }
    // Bottom spacing after the list
    internal val bottomSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(100.dp))
    }
}
