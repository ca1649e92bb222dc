/*
 * Draws a two-step join flow inside a column. Step 1 shows a grid of slots with a colour legend
 * and a CONTINUE button. Step 2 shows the chosen slot, the balance and one name field per team
 * member, followed by a CONFIRM button. The shared currentStep state decides which step is drawn,
 * and step 1 sets it to 2 once the selected slot is held by myUid. The join itself is handed to
 * viewModel.processMatchJoin, whose success callback hides the sheet and calls onBack.
 */
package com.seldevan.app

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Takes state holders instead of plain values so that grid cells and buttons can both read and
 * write the step and the selection. A currentStep of 1 draws the slot grid, and any other value
 * draws the name form.
 */
@Composable
fun ColumnScope.SlotSelectionAndJoinLogic(
    isSolo: Boolean,
    match: State<TournamentModel?>,
    teamSize: Int,
    currentStep: MutableIntState,
    selectedSlot: MutableIntState,
    heldSlots: State<Map<Int, String>>,
    myUid: String,
    bookedSlots: State<Set<Int>>,
    totalDisplaySlots: Int,
    viewModel: MainViewModel,
    context: Context,
    userBalance: State<Int>,
    onBack: () -> Unit,
    showSheet: MutableState<Boolean>,
    showAsSolo: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp)
            .navigationBarsPadding()
    ) {
        // The heading follows the step and, on step 1, also isSolo. The separate showAsSolo flag
        // only goes to the grid cells.
        Text(
            text = if (currentStep.intValue == 1) {
                if (isSolo) "SELECT YOUR SLOT" else "SELECT YOUR TEAM"
            } else {
                "CONFIRM DETAILS"
            },
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = goldmanFont
        )
        Spacer(Modifier.height(20.dp))

        // Step-1 Slot Grid Selection
        if (currentStep.intValue == 1) {
            // Uses six fixed columns, so 48 display slots make 8 rows. Height is capped at 400 dp,
            // so rows beyond that scroll inside the grid.
            LazyVerticalGrid(
                columns = GridCells.Fixed(6),
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 400.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Each cell holds its slot for this user on a tap (SlotGridItemContent).
                items(totalDisplaySlots) { index ->
                    SlotGridItemContent(myUid, showAsSolo, heldSlots, bookedSlots, viewModel, context, selectedSlot, match)(this, index)
                }
            }
            Spacer(Modifier.height(20.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {

                // These colours stand for the states SlotItem draws in the grid (booked red, my
                // hold orange, someone else's hold yellow).
                LegendItem(
                    color = Color.White.copy(alpha = 0.4f),
                    label = "AVAILABLE"
                )

                LegendItem(
                    color = Color.Red,
                    label = "BOOKED"
                )

                LegendItem(
                    color = neonOrange,
                    label = "MY SLOT"
                )

                LegendItem(
                    color = Color.Yellow,
                    label = "BOOKING"
                )

            }
            // A value of -1 means nothing is selected. The button needs both a selection and a
            // hold by myUid on that slot number.
            val isMySlotSelected =
                selectedSlot.intValue != -1 && heldSlots.value[selectedSlot.intValue] == myUid
            Button(
                onClick = {
                    if (selectedSlot.intValue != -1 && heldSlots.value[selectedSlot.intValue] == myUid) {
                        currentStep.intValue = 2
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                enabled = isMySlotSelected,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = neonOrange,
                    disabledContainerColor = Color.White.copy(alpha = 0.1f)
                )
            ) {
                Text("CONTINUE")
            }
        } else {
            // Step-2 Form Screen to input player names
            Column(modifier = Modifier.fillMaxWidth()) {
                Surface(
                    shape = RoundedCornerShape(16.dp),
                    color = Color.White.copy(alpha = 0.05f),
                    border = BorderStroke(1.dp, Color.White.copy(alpha = 0.1f))
                ) {
                    Column(modifier = Modifier.padding(16.dp)) {
                        // Shows selectedSlot exactly as stored, which is the same number later
                        // passed to processMatchJoin as slotIndex.
                        Text(
                            text = "SLOT #${selectedSlot.intValue}",
                            color = Color.White,
                            fontWeight = FontWeight.Bold
                        )
                        // Shows userBalance as it currently stands. Nothing in this button's path
                        // compares it with any fee.
                        Text(
                            text = "BALANCE: ${userBalance.value}",
                            color = Color.White.copy(alpha = 0.6f)
                        )
                    }
                }
                Spacer(Modifier.height(20.dp))
                // The list is remembered inside the step-2 branch. Typed names survive
                // recompositions but are dropped when the step goes back to 1 and the branch
                // leaves composition. Four entries are created, and only the first teamSize are
                // shown as fields.
                val namesList = remember { mutableStateListOf("", "", "", "") }
                for (i in 0 until teamSize) {
                    OutlinedTextField(
                        value = namesList[i],
                        onValueChange = { namesList[i] = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 8.dp),
                        label = { Text("PLAYER ${i + 1}") },
                        singleLine = true,
                        shape = RoundedCornerShape(12.dp),
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedTextColor = Color.White,
                            focusedBorderColor = neonOrange,
                            unfocusedBorderColor = Color.White.copy(alpha = 0.2f)
                        )
                    )
                }
                Spacer(Modifier.height(30.dp))
                // Rebuilt on every recomposition from the non-blank entries, in order. For
                // example, teamSize 2 with names A and B gives "A, B". Blank entries are left out
                // instead of appearing as empty items.
                val finalNamesString = namesList
                    .filter { it.isNotBlank() }
                    .joinToString(", ")

                Button(
                    onClick = {
                        val allNamesFilled = namesList.take(teamSize).all { it.isNotBlank() }
                        if (!allNamesFilled) {
                            Toast.makeText(context, "Bhai, saare players ke naam likho!", Toast.LENGTH_SHORT).show()
                        }
                        else {
                        // On success, the callback first hides the sheet through showSheet and
                        // then calls onBack. No other outcome of the join is handled in this
                        // composable.
                        viewModel.processMatchJoin(
                            match = match.value!!,
                            playerNames = finalNamesString,
                            slotIndex = selectedSlot.intValue,
                            context = context,
                            onSuccess = {
                                showSheet.value = false
                                onBack()
                            }
                        )
                    }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(55.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF00E676))
                ) { Text("CONFIRM") }
            }
        }
    }
}
