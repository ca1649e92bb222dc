/*
 * Renders one cell of the slot grid and handles taps on it, with slot ids one-based so item index
 * 0 is slot 1. A tap on a slot another user holds only shows a toast; otherwise the cell becomes
 * the selection and a hold is requested through the view model, releasing any earlier hold first.
 */
package com.seldevan.app

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State

class SlotGridItemContent(
    private val myUid: String,
    private val showAsSolo: Boolean,
    private val heldSlots: State<Map<Int, String>>,
    private val bookedSlots: State<Set<Int>>,
    private val viewModel: MainViewModel,
    private val context: Context,
    private val selectedSlot: MutableIntState,
    private val match: State<TournamentModel?>
) {

    @Composable
    operator fun invoke(lazyGridItemScope: LazyGridItemScope, itemIndex: Int) {
        val slotId = itemIndex + 1

        val holderUid = heldSlots.value[slotId]
        val isBooked = bookedSlots.value.contains(slotId)

        // A slot with no entry in heldSlots is neither held by another nor mine.
        val isHeldByOther = holderUid != null && holderUid != myUid
        val isMine = holderUid == myUid

        SlotItem(slotId, isBooked, isHeldByOther, isMine, showAsSolo) {
            if (holderUid != null && holderUid != myUid) {
                Toast.makeText(context, "Slot is currently being booked by someone else!", Toast.LENGTH_SHORT).show()
            } else {
                // Release the previously held slot before holding the new one
                if (selectedSlot.intValue != -1 && selectedSlot.intValue != slotId) {
                    viewModel.releaseSlotHold(match.value!!.id, selectedSlot.intValue)
                }
                // The selection is set before the hold is confirmed, so SlotButtonContent shows
                // "WAITING..." until heldSlots maps this slot to myUid; tapping the same slot
                // again skips the release but requests the hold once more.
                selectedSlot.intValue = slotId
                viewModel.tryHoldSlot(match.value!!.id, slotId)
                BBGSoundManager.play("click2")
            }
        }
    }
}
