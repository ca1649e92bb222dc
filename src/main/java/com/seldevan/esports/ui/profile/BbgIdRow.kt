/*
 * Shows a player's ID as one line of small amber Goldman text, followed by a faded copy icon, with
 * both vertically centred in a padded row.
 */
package com.seldevan.esports.ui.profile

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldevan.app.goldmanFont

/**
 * The "ID: <id>" row with a copy icon.
 */
@Composable
internal fun BbgIdRow(bbgId: String) {
    Row(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label prefixes bbgId and inserts it unchanged, with no trimming or formatting.
        Text(
            text = "Nova ID: $bbgId",
            color = BBG_Amber_Secondary,
            fontSize = 11.sp,
            fontFamily = goldmanFont
        )
        // This 6 dp gap keeps the icon from touching the end of the ID text.
        Spacer(Modifier.width(6.dp))
        // The icon reuses the text colour at 60% alpha so it reads as secondary, and its null
        // content description makes accessibility services treat it as decorative.
        Icon(
            Icons.Default.ContentCopy,
            contentDescription = null,
            modifier = Modifier.size(10.dp),
            tint = BBG_Amber_Secondary.copy(alpha = 0.6f)
        )
    }
}
