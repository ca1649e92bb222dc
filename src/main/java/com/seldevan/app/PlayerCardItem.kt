/*
 * Draws one joined player as a rounded dark card with a faint orange shadow and a gradient border.
 * The player comes from a list of maps, and the inner layout is left to SlotCardBody.
 */
package com.seldevan.app

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.PlayerCardItem(items: List<Any>, index: Int) {
    // The cast throws ClassCastException if the item is not a Map. A key that is missing or maps
    // to null falls back to the default on its line.
    val player = items[index] as Map<*, *>
    val name = player["inGameName"]?.toString() ?: "Unknown Warrior"
    val bbgId = player["bbgId"]?.toString() ?: "N/A"
    // A missing slot shows as "#0" once SlotCardBody adds its prefix.
    val slot = player["slot"]?.toString() ?: "0"

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(6.dp, RoundedCornerShape(16.dp), spotColor = neonOrange.copy(alpha = 0.12f)),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFF0F0F0F)),
        border = BorderStroke(
                1.2.dp,
                Brush.linearGradient(listOf(
                    Color.White.copy(alpha = 0.05f),
                    neonOrange.copy(alpha = 0.2f)
                ))
            )
    ) {

        // Card runs its content in a ColumnScope, which this ColumnScope extension needs.
        SlotCardBody(slot, name, bbgId)
    }
}
