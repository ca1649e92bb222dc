/*
 * Shows how many players have joined as a small red label. It reads the list through a Compose
 * State, so the count updates whenever that list value is replaced.
 */
package com.seldevan.app

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun FilledCountText(joinedPlayersList: State<List<Map<String, Any?>>>) {
    // An empty list gives "0 FILLED" and three entries give "3 FILLED".
    val filledCount = joinedPlayersList.value.size.toString() + " FILLED"
    Text(
        filledCount,
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
        color = Color.Red,
        fontSize = 10.sp,
        fontWeight = FontWeight.Black,
        fontFamily = goldmanFont
    )
}
