/*
 * Holds fixed composable fragments for a payment screen as top-level values, so each lambda is
 * built once and passed as slot content by callers. The RowScope lambdas fit slots that give a
 * RowScope receiver, such as a Material 3 Button's content; the plain ones fit title or text
 * slots.
 */
package com.seldevan.app

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCut
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal val lambda1 = ComposableSingletonsPaymentScreen1()

/**
 * contentDescription is null, so accessibility services read only the label; the 10 dp spacer
 * separates icon and label within the caller's row.
 */
internal val lambda2: @Composable (RowScope.() -> Unit) = {
    Icon(imageVector = Icons.Filled.ContentCut, contentDescription = null, modifier = Modifier.size(18.dp), tint = Color.White)
    Spacer(modifier = Modifier.width(10.dp))
    Text("TAKE SCREENSHOT & PAY", color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Bold)
}

internal val lambda3: @Composable (() -> Unit) = {
    Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(a.a_2.w(), null, tint = neonOrange, modifier = Modifier.size(20.dp))
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = "Scan this QR with any UPI app. Do not change the amount. Coins will be added instantly.",
            color = Color.White.copy(alpha = 0.7f),
            fontSize = 11.sp,
            lineHeight = 16.sp
        )
    }
}

/**
 * Labels for the wallet and back buttons; which action each triggers is set by the caller's
 * onClick, not here.
 */
internal val lambda4: @Composable (RowScope.() -> Unit) = {
    Text("GO TO WALLET", color = Color(0xFF00C853), fontWeight = FontWeight.Bold)
}

internal val lambda5: @Composable (RowScope.() -> Unit) = {
    Text("GO BACK", color = Color.Black, fontWeight = FontWeight.Bold)
}

/**
 * Exit and stay labels are paired with the title and body below to form an exit confirmation
 * dialog.
 */
internal val lambda6: @Composable (RowScope.() -> Unit) = {
    Text("YES, EXIT", color = Color.Gray)
}

internal val lambda7: @Composable (RowScope.() -> Unit) = {
    Text("NO, STAY", color = Color.Black)
}

internal val lambda8: @Composable (() -> Unit) = {
    Text("EXIT PAYMENT?", color = Color.Red, fontWeight = FontWeight.Bold, fontFamily = goldmanFont, fontSize = 18.sp)
}

internal val lambda9: @Composable (() -> Unit) = {
    Text("Agar aapne back kiya toh coins add nahi honge. Exit karein?", color = Color.White)
}
