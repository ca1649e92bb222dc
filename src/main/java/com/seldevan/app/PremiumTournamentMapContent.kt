/*
 * Renders a tournament's map name as a compact row: a small map icon tinted neonOrange, a 6dp gap,
 * then the name uppercased in white at 8sp.
 */
package com.seldevan.app

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource

private class PremiumTournamentMapContent(
    private val model: TournamentModel
) {

    @Composable
    fun Content(
        
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is a platform drawable shrunk to 10dp with no content description, so
            // screen readers announce only the map name.
            Icon(painterResource(android.R.drawable.ic_dialog_map), null, modifier = Modifier.size(10.dp), tint = neonOrange)
            Spacer(Modifier.width(6.dp))
            // Kotlin's uppercase() is locale-invariant, so the shown name does not follow the
            // device language's casing rules.
            Text(model.map.uppercase(), color = Color.White, fontSize = 8.sp, fontFamily = goldmanFont)
        }
    }

}
