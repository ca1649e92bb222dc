/*
 * Suspends until the given drawer state has animated closed.
 */
package com.seldevan.app

import androidx.compose.material3.DrawerState

private suspend fun closeDrawer(drawerState: DrawerState) {
    drawerState.close()
}
