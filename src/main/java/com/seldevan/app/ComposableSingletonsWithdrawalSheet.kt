/*
 * Holds two fixed composable lambdas for a withdrawal form: a gray UPI ID prompt and a bold black
 * button caption in goldmanFont.
 */
package com.seldevan.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object ComposableSingletonsWithdrawalSheet {
    /**
     * Unlike the other lambda here, it has no receiver, so it fits slots typed as a plain
     * composable function rather than a RowScope extension.
     */
    internal val upiIdLabel: @Composable () -> Unit = {
        Text("Enter UPI ID (PhonePe/GPay/Paytm/Fampay)", color = Color.Gray, fontSize = 12.sp)
    }
    internal val withdrawNowLabel: @Composable RowScope.() -> Unit = {
        Text("WITHDRAW NOW", color = Color.Black, fontWeight = FontWeight.Black, fontSize = 16.sp, fontFamily = goldmanFont)
    }
}
