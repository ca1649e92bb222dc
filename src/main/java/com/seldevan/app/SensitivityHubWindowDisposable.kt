/*
 * When its effect is disposed, it clears FLAG_SECURE so the window's content may be captured; a
 * null window does nothing.
 */
package com.seldevan.app

import android.view.Window
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult

class SensitivityHubWindowDisposable(private val window: Window?) : DisposableEffectResult {
    override fun dispose() {
        window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
