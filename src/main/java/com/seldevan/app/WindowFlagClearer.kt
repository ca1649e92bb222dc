package com.seldevan.app

import android.view.Window
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult

// Removes FLAG_SECURE from the window when the effect is disposed.
class WindowFlagClearer(private val window: Window?) : DisposableEffectResult {
    override fun dispose() {
        // A null window makes dispose do nothing. The flag is cleared whoever set it.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
