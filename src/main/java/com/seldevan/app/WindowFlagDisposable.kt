/*
 * Clears FLAG_SECURE when the owning effect is disposed; with a null window, dispose does nothing.
 */
package com.seldevan.app

import android.view.Window
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult

class WindowFlagDisposable(private val window: Window?): DisposableEffectResult {
    override fun dispose() {
        window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
