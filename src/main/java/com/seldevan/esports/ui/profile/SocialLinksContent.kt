/*
 * Renders a centered block with a "JOIN THE SQUAD" caption above two rows of social buttons. The
 * first row spreads four buttons evenly and the second packs three in the middle. The class holds
 * no state of its own. Each button forwards a fixed lowercase key to the onAction callback given
 * at construction, so the caller decides what a tap does and must match these exact seven strings.
 * Calling the instance draws the content, so it must be called from inside a composable.
 */
package com.seldevan.esports.ui.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldevan.app.R
import com.seldevan.app.goldmanFont

class SocialLinksContent(private val onAction: (String) -> Unit) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // Padding follows fillMaxWidth, so the rows get the full width minus 20 dp on each side
        // (40 dp in total).
        Column(
            modifier = Modifier.fillMaxWidth().padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "JOIN THE SQUAD",
                color = BBG_Amber_Secondary,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = goldmanFont,
                letterSpacing = 2.sp
            )
            Spacer(Modifier.height(20.dp))

            // --- Primary Social Row (YouTube, Instagram, X, Discord) ---
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // SpaceEvenly puts equal gaps before, between and after the four buttons, so the
                // outer margins match the inner gaps.
                PremiumSocialBtn(
                    R.drawable.youtube,
                    "youtube",
                    { onAction("youtube") })
                PremiumSocialBtn(
                    R.drawable.instagram,
                    "instagram",
                    { onAction("instagram") })
                // The key sent here is "x" although the icon is R.drawable.twitter, so a handler
                // in onAction must test for "x".
                PremiumSocialBtn(
                    R.drawable.twitter,
                    "x",
                    { onAction("x") })
                PremiumSocialBtn(
                    R.drawable.discord,
                    "discord",
                    { onAction("discord") })
            }

            Spacer(Modifier.height(20.dp))

            // --- Secondary Social Row (WhatsApp, Telegram, Facebook) ---
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                // Arrangement.Center keeps these three buttons grouped in the middle, separated
                // only by the two fixed 25 dp spacers, so this row does not spread out like the
                // row above.
                PremiumSocialBtn(
                    R.drawable.whatsapp,
                    "whatsapp",
                    { onAction("whatsapp") })
                Spacer(Modifier.width(25.dp))

                PremiumSocialBtn(
                    R.drawable.telegram,
                    "telegram",
                    { onAction("telegram") })
                Spacer(Modifier.width(25.dp))

                PremiumSocialBtn(
                    R.drawable.facebook,
                    "facebook",
                    { onAction("facebook") })
            }
        }
    }
}
