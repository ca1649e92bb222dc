/*
 * Shows a gold star icon beside the number of entries in an observed list, as one horizontal
 * Compose row. The list is read through a State, so the number updates when that State changes.
 */
package com.seldevan.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Only the list's size is ever read, so the element type is left as a star projection.
 */
internal class JoinScreenPlayerCount(private val joinedPlayersList: State<List<*>>) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(android.R.drawable.btn_star_big_on),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = Color(0xFFFFD700)
            )
            Spacer(Modifier.width(6.dp))
            Text(
                text = joinedPlayersList.value.size.toString(),
                color = Color.White,
                fontSize = 13.sp,
                fontWeight = FontWeight.Black,
                fontFamily = goldmanFont
            )
        }
    }
}
