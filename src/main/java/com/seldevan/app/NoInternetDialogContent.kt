/*
 * Shows a connection-lost prompt: an alert icon, a headline, an explanatory line and a full-width
 * retry button, stacked and centered in a padded column. It holds no state and checks no network
 * itself; its only action is invoking onRetry, so what retrying does, and whether the dialog
 * closes, is decided by whoever supplies that callback.
 */
package com.seldevan.app

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource

private class NoInternetDialogContent(
    private val onRetry: () -> Unit
) {

    @Composable
    fun Content(
        
    ) {
        Column(
            modifier = Modifier.padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon comes from the Android platform drawables, and its null content description
            // keeps it out of accessibility announcements, so the headline text carries the
            // message.
            Icon(
                painterResource(android.R.drawable.ic_dialog_alert),
                contentDescription = null,
                modifier = Modifier.size(50.dp),
                tint = Color.Red
            )
            Spacer(Modifier.height(16.dp))
            Text(
                "INTERNET LOST! \ud83d\udeab",
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.height(12.dp))
            Text(
                "Bhai, net gaya! Check karo warna Match Join nahi ho payega aur ID/Pass miss ho jayega.",
                color = Color.LightGray,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(24.dp))
            // The button is stretched to the column's width and fixed at 50dp tall; the lambda
            // forwards every tap, so repeated taps call onRetry repeatedly.
            Button(
                onClick = { onRetry() },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color.Red)
            ) {
                Text("RETRY", color = Color.Black, fontWeight = FontWeight.Bold)
            }
        }
    }

}
