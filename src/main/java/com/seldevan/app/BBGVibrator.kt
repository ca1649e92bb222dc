/*
 * Plays one vibration pulse per call: vibrate chooses the API by SDK level, and the three presets
 * only fix a duration and amplitude.
 */
package com.seldevan.app

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.os.VibrationEffect

object BBGVibrator {
    fun vibrate(context: Context, durationMs: Long = 50, amplitude: Int = 200) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // From API 26 the amplitude is used; older devices vibrate for durationMs only and ignore
        // amplitude.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(durationMs, amplitude))
        } else {
            vibrator.vibrate(durationMs)
        }
    }

    fun lightClick(context: Context) = vibrate(context, 20, 150)
    fun heavySuccess(context: Context) = vibrate(context, 80, 255)
    fun fireBurst(context: Context) = vibrate(context, 150, 200)
}
