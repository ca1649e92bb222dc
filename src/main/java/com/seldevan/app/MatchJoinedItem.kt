/*
 * Shows the confirmation card a player sees after joining a match, and the share action it offers.
 * MatchJoinedItem draws nothing unless isJoined is true. It reads mySlot and match from Compose
 * State, so the card redraws when either changes. Tapping the bottom bar calls shareJoinedMatch
 * with the same match and slot states. shareJoinedMatch builds a text message from the match
 * title, timing and slot and hands it to the system chooser.
 */
package com.seldevan.app

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Builds a plain-text summary and opens the system share sheet. The match must be non-null. A null
 * slot is left blank, as on the card.
 */
fun shareJoinedMatch(context: Context, match: State<TournamentModel?>, mySlot: State<Int?>) {
    val appLink = "www.apexarena.example" // Aapka grounds/tournament ka link
    // trimIndent strips the common leading whitespace of the raw string, so each message line
    // starts at column zero. The asterisks go out as literal characters, and a null slot leaves
    // "#" with nothing after it.
    val shareText = """
                            🔥APEX ARENA TOURNAMENT
                            
                            Bhai, maine match join kar liya hai! 
                            🎮 *Match:* ${match.value!!.title}
                            🕒 *Time:* ${match.value!!.timing}
                            📌 *My Slot:* #${mySlot.value ?: ""}
                            
                            Tu bhi jaldi aa aur apni team register kar! 🤜🤛
                            *Download App Now:* $appLink
                        """.trimIndent()

    // Sending ACTION_SEND with the text/plain type and EXTRA_TEXT lets any app that accepts shared
    // text receive the message.
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, shareText)
    }
    // createChooser shows the picker with this title on every share instead of going straight to a
    // default app.
    context.startActivity(Intent.createChooser(intent, "Share with your Squad"))
}

@Composable
fun LazyItemScope.MatchJoinedItem(
    isJoined: State<Boolean>,
    mySlot: State<Int?>,
    match: State<TournamentModel?>,
    context: Context
) {
    // When not joined, the item emits nothing, so it takes no height in the list.
    if (isJoined.value) {
        // The first padding sits outside the clip, tint and border and acts as a margin. The last
        // padding insets the content inside the rounded border.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp)
                .clip(RoundedCornerShape(24.dp))
                .background(neonOrange.copy(alpha = 0.05f))
                .border(1.dp, neonOrange.copy(alpha = 0.3f), RoundedCornerShape(24.dp))
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Success Icon
            Icon(
                painter = painterResource(id = R.drawable.premium),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = Color.Unspecified
            )

            Spacer(Modifier.height(12.dp))

            Text(
                "MATCH JOINED! 🔥",
                color = neonOrange,
                fontSize = 18.sp,
                fontWeight = FontWeight.Black,
                fontFamily = goldmanFont
            )

            // The Slot Box
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp)
                    .background(Color.White.copy(alpha = 0.03f), RoundedCornerShape(12.dp))
                    .padding(12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text("YOUR BOOKED SLOT", color = Color.Gray, fontSize = 9.sp, fontFamily = goldmanFont)
                // This uses the same blank-slot rule as the share text, so a null slot shows only
                // "#".
                Text(
                    "#${mySlot.value ?: ""}",
                    color = Color.White,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Black,
                    fontFamily = goldmanFont
                )

                HorizontalDivider(
                    modifier = Modifier
                        .padding(vertical = 8.dp),
                    thickness = 0.5.dp,
                    color = Color.White.copy(alpha = 0.1f)
                )

                // This throws if match is null while isJoined is true, so the match must be loaded
                // before the joined flag is set.
                Text(
                    "MATCH: ${match.value!!.title.uppercase()}",
                    color = Color.White.copy(alpha = 0.7f),
                    fontSize = 10.sp,
                    fontFamily = goldmanFont
                )
            }

            // The whole bar is the tap target, and each tap opens a fresh chooser using the
            // context passed in by the caller.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .clickable {
                        shareJoinedMatch(context, match, mySlot)
                    },
                shape = RoundedCornerShape(12.dp),
                color = Color(0xFF25D366)
            ){
            }
        }
    }
}
