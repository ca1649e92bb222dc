package com.seldevan.app

import android.view.Window
import androidx.compose.runtime.DisposableEffectResult

class SensitivityHubWindowDisposable(private val window: Window?) : DisposableEffectResult {
    /**
     * Runs on disposal; with a null window this does nothing.
     */
    override fun dispose() {
        // 8192 is WindowManager.LayoutParams.FLAG_SECURE
        window?.clearFlags(8192)
    }
}
