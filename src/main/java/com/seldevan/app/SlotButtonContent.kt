/*
 * Chooses the label and color of the slot confirm button from the selected slot and the current
 * hold map, where -1 means nothing is selected.
 */
package com.seldevan.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

class SlotButtonContent(
    private val myUid: String,
    private val selectedSlot: MutableIntState,
    private val heldSlots: State<Map<Int, String>>
) {

    @Composable
    operator fun invoke(rowScope: RowScope) {
        val currentSelected = selectedSlot.intValue
        val currentHeldMap = heldSlots.value

        val holderUid = if (currentSelected != -1) currentHeldMap[currentSelected] else null
        val isMySlot = holderUid == myUid

        // Examples: nothing selected gives gray "NEXT"; slot 3 held by myUid gives black "NEXT";
        // slot 3 held by another user, or with no entry yet so holderUid is null, gives gray
        // "WAITING...".
        val buttonText = if (currentSelected == -1 || isMySlot) "NEXT" else "WAITING..."
        val textColor = if (currentSelected != -1 && isMySlot) Color.Black else Color.Gray

        Text(
            text = buttonText,
            color = textColor,
            fontFamily = goldmanFont
        )
    }
}
