/*
 * Lays out a wallet summary row: a coin image on the left, the balance centered in the remaining
 * width, and a tappable wallet control on the right. The balance string and click handler are
 * fixed at construction, and the card keeps no state and does no formatting. A tap calls
 * BBGSoundManager.play with "click2" first and only then calls onWalletClick.
 */
package com.seldevan.esports.ui.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldevan.app.BBGSoundManager
import com.seldevan.app.R
import com.seldevan.app.goldmanFont

class WalletCard(private val onWalletClick: () -> Unit, private val balance: String) {

    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Coin image
            Image(
                painterResource(R.drawable.bbg_coin),
                null,
                Modifier.size(60.dp)
            )

            // weight(1f, true) gives this column all the width left over after the 60 dp coin and
            // the wallet control. The balance is therefore centered in that gap, not across the
            // whole card, and a long balance at 42 sp can wrap inside it.
            Column(
                modifier = Modifier.weight(1.0F, true),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(text = balance, color = Color.White, fontSize = 42.sp, fontWeight = FontWeight.ExtraBold, fontFamily = goldmanFont)
            }

            // Wallet button: plays the click sound, then opens the wallet
            Column(
                modifier = Modifier.clickable {
                    BBGSoundManager.play("click2")
                    onWalletClick()
                },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // copy changes only the alpha, to 0.8, and keeps the hue of BBG_Orange_Primary.
                Text(text = "CHECK WALLET", color = BBG_Orange_Primary.copy(alpha = 0.8F), fontSize = 9.sp, fontWeight = FontWeight.Normal, fontFamily = goldmanFont, letterSpacing = 0.5.sp)
                Spacer(Modifier.height(8.dp))
                Image(
                    painterResource(R.drawable.bbg_wallet),
                    null,
                    Modifier.size(45.dp)
                )
            }
        }
    }
}
