/*
 * Draws a player's profile card: a top row with avatar, identity details and streak, then a row of
 * three equal-width stat tiles. The caller supplies every value plus the rank-click handler, and
 * the only state involved is read from the composition. Tapping the rank badge plays a sound and
 * forwards to the caller, while tapping the ID pill copies the ID to the system clipboard and
 * confirms with a toast.
 */
package com.seldevan.esports.ui.profile

import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.seldevan.app.BBGSoundManager
import com.seldevan.app.R
import com.seldevan.app.goldmanFont

/**
 * Stateless: it recomposes from its parameters alone, and the caller's modifier is applied only to
 * the outer Card.
 */
@Composable
internal fun ProfilePlayerCard(
  photoUrl: String?,
  name: String,
  email: String,
  bbgId: String,
  rank: Int,
  streak: Int,
  played: Int,
  won: Int,
  earnings: Int,
  onRankClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // Context and clipboard are read here during composition because composition locals cannot be
  // read inside the non-composable click lambdas that use them later.
  val context = LocalContext.current
  val clipboardManager = LocalClipboardManager.current

  // The card draws its background from BBG_Dark_Card with 16dp corners.
  Card(
    modifier = modifier,
    shape = RoundedCornerShape(16.dp),
    colors = CardDefaults.cardColors(containerColor = BBG_Dark_Card),
  ) {
    // The 20dp padding insets both rows from the card edge.
    Column(
      modifier = Modifier
        .padding(20.dp),
    ) {

      // ── Horizontal: avatar | name + id + email | streak ──
      Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // Avatar
        AsyncImage(
          model = photoUrl,
          contentDescription = "Profile Image",
          modifier = Modifier
            .size(80.dp)
            .clip(CircleShape)
            .border(1.2.dp, BBG_Orange_Primary.copy(alpha = 0.3f), CircleShape),
          error = painterResource(R.drawable.profile_img),
          placeholder = painterResource(R.drawable.profile_img),
          fallback = painterResource(R.drawable.profile_img),
          contentScale = ContentScale.Crop,
        )

        // The avatar (80dp) and this 16dp gap have fixed widths, so the weighted details column
        // gets whatever width remains beside the streak column.
        Spacer(Modifier.width(16.dp))

        // Details column (name, rank, id, email)
        Column(
          modifier = Modifier
            .weight(1f),
        ) {
          // Kotlin's uppercase() is locale-independent, so the displayed name stays the same on
          // every device language.
          val displayName = name.uppercase()
          // The black shadow, offset 2px right and down with a 5px blur, keeps the white name
          // readable on the card.
          Text(
            text = displayName,
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = goldmanFont,
            style = TextStyle(
              shadow = Shadow(
                color = Color.Black,
                offset = Offset(2f, 2f),
                blurRadius = 5f,
              ),
            ),
          )

          // This 4dp gap sits under the name whether or not the rank badge follows.
          Spacer(Modifier.height(4.dp))

          // Global Rank Row - Below name (only shown when rank > 0)
          if (rank > 0) {
            // Padding comes before clickable in the chain, so the 6dp gap below the badge is
            // spacing outside the tappable area. The badge uses the same colour literal as the WON
            // tile accent.
            Surface(
              color = Color(0xFFFFD700).copy(alpha = 0.15f),
              shape = RoundedCornerShape(8.dp),
              border = BorderStroke(0.5.dp, Color(0xFFFFD700).copy(alpha = 0.5f)),
              modifier = Modifier
                .padding(bottom = 6.dp)
                .clickable {
                  // The sound is started before the caller's handler runs, so it plays even if the
                  // handler navigates away.
                  BBGSoundManager.play("click2")
                  onRankClick()
                },
            ) {
              // Receives the rank unchanged. A rank of zero or below never reaches it because of
              // the check above.
              GlobalRankLabel(rank = rank)
            }
          }

          // ID Pill
          Surface(
            modifier = Modifier
              .clickable {
                // Replaces the whole clipboard content with the raw ID, not the formatted pill
                // content.
                clipboardManager.setText(AnnotatedString(bbgId))
                // The toast is the only feedback that the copy happened, since the pill itself
                // does not change.
                Toast.makeText(context, "ID Copied!", Toast.LENGTH_SHORT).show()
              },
            color = BBG_Orange_Primary.copy(alpha = 0.12f),
            shape = RoundedCornerShape(8.dp),
            border = BorderStroke(0.5.dp, BBG_Orange_Primary.copy(alpha = 0.4f)),
          ) {
            // Draws the pill's content from the same bbgId that is copied on tap.
            BbgIdRow(bbgId)
          }

          // Email
          Text(
            text = email,
            color = Color.Gray,
            fontSize = 10.sp,
            fontFamily = goldmanFont,
            modifier = Modifier
              .padding(start = 2.dp, top = 4.dp),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
          )
        }

        // Streak
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
          // Decorative icon with no content description, so accessibility services read only the
          // number below it.
          Image(
            painter = painterResource(R.drawable.firereaction),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
          )
          // The streak is printed as a plain integer, so a negative value would show its minus
          // sign.
          Text(
            text = streak.toString(),
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Black,
            fontFamily = goldmanFont,
          )
        }
      }

      // Separates the identity row from the stats row by 14dp.
      Spacer(Modifier.height(14.dp))

      // ── Stats (Played / Won / Earnings) ──
      Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
      ) {
        // All three tiles have weight 1f and 10dp spacing, so they split the row equally. For
        // example, a 320dp row gives 20dp to the gaps and 100dp to each tile.
        StatTile(
          modifier = Modifier.weight(1f),
          label = "PLAYED",
          value = played.toString(),
          accentColor = Color.Cyan,
        )
        // Only this tile passes centered = true. The other two use StatTile's default for that
        // parameter.
        StatTile(
          modifier = Modifier.weight(1f),
          label = "WON",
          value = won.toString(),
          accentColor = Color(0xFFFFD700),
          centered = true,
        )
        // The trailing true is passed by position after named arguments, which Kotlin accepts only
        // while every earlier argument sits in its declared slot, so it fills StatTile's fifth
        // parameter, isCoin (the coin before the earnings).
        StatTile(
          modifier = Modifier.weight(1f),
          label = "EARNED",
          value = earnings.toString(),
          accentColor = Color(0xFF00FF9D),
          true,
        )
      }
    }
  }
}
