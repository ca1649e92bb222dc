/*
 * Renders a feedback form with an emoji mood row, three category toggles, a message field and a
 * submit button. Every input is written straight into the caller's MutableIntState and
 * MutableState objects, so the caller owns the values and sees each change. Submitting sends
 * category, message and rating to onSubmit and then calls onDismiss, in that order. The form
 * submits only when the message has non-whitespace text.
 */
package com.seldevan.esports.ui.profile

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldevan.app.BBGVibrator
import com.seldevan.app.goldmanFont

/**
 * rating holds a 1-based position in emojis. Any value outside 1..emojis.size leaves every emoji
 * dimmed and unselected.
 */
class FeedbackBottomSheetContent(
    private val emojis: List<String>,
    private val rating: MutableIntState,
    private val context: Context,
    private val selectedCategory: MutableState<String>,
    private val message: MutableState<String>,
    private val onSubmit: (String, String, Int) -> Unit,
    private val onDismiss: () -> Unit
) {
    // Bottom sheet ka content, ModalBottomSheet ke ColumnScope mein chalta hai
    @Composable
    operator fun invoke(
        scope: ColumnScope
    ) {
        Column(
            modifier = Modifier
                .padding(24.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "YOUR FEEDBACK🥰",
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = goldmanFont
            )
            Text(
                "Aapki rai app ko pro banayegi! 🔥",
                color = Color.Gray,
                fontSize = 12.sp
            )
            Spacer(Modifier.height(25.dp))

            // 2. Mood Emojis Row
            Row(
                horizontalArrangement = Arrangement.spacedBy(15.dp)
            ) {
                // Each emoji's rating is its index plus one. With five emojis the ratings run 1 to
                // 5, so the first emoji gives 1, not 0.
                emojis.forEachIndexed { index, emoji ->
                    val isSelected = (rating.intValue == index + 1)
                    Text(
                        text = emoji,
                        fontSize = if (isSelected) 36.sp else 28.sp, // Select par thoda bada
                        modifier = Modifier
                            .clickable { 
                                // Writing to the shared state recomposes the row, so size and
                                // alpha update at once. Tapping the already selected emoji writes
                                // the same value again, so there is no way to clear a rating.
                                rating.intValue = index + 1 
                                BBGVibrator.lightClick(context) // Feedback (khatkhata) jab mood select ho
                            }
                            // Baaki emojis halke dikhenge
                            .alpha(if (isSelected) 1f else 0.4f)
                    )
                }
            }

            Spacer(Modifier.height(30.dp))

            // 3. Category Toggles Row
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // The stored category is the label text before its first space, so "Suggestion 💡"
                // becomes "Suggestion". The emoji is only for display. Each label must keep that
                // space, or the whole label becomes the value.
                listOf("Bug 🪲", "Suggestion 💡", "Love ❤️").forEach { item ->
                    val value = item.split(" ")[0]
                    // If selectedCategory holds any value other than Bug, Suggestion or Love, no
                    // box is highlighted. Submit still passes that value on unchanged.
                    val isSelected = (selectedCategory.value == value)
                    // weight(1f) splits the row width evenly across the three boxes, after the two
                    // 10dp gaps. Unlike an emoji tap, a category tap does not vibrate.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(45.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .background(if (isSelected) BBG_Orange_Primary else Color.White.copy(alpha = 0.05f))
                            .clickable { selectedCategory.value = value },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = item,
                            color = if (isSelected) Color.Black else Color.White,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }

            // The text field below writes every edit straight into message, so the submit check
            // always reads the current text. No length limit is applied.
            Spacer(Modifier.height(20.dp))

            // 4. Message Input
            OutlinedTextField(
                value = message.value,
                onValueChange = { message.value = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(120.dp),
                placeholder = { Text("Apna feedback yahan likhein...") },
                shape = RoundedCornerShape(16.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = Color.White,
                    unfocusedTextColor = Color.White,
                    cursorColor = BBG_Orange_Primary,
                    focusedBorderColor = BBG_Orange_Primary,
                    unfocusedBorderColor = Color.White.copy(alpha = 0.1f),
                    focusedPlaceholderColor = Color.Gray,
                    unfocusedPlaceholderColor = Color.Gray
                )
            )

            Spacer(Modifier.height(25.dp))

            // 5. Submit Button
            Button(
                onClick = {
                    if (message.value.isNotBlank()) {
                        // A blank or whitespace-only message makes the tap do nothing: no
                        // vibration, no callback, and the sheet stays open. Rating and category
                        // are not checked, so onSubmit gets whatever they currently hold.
                        BBGVibrator.vibrate(context, 100, 200) // Mast vibrate jab submit ho
                        // The argument order (category, message, rating) must match the (String,
                        // String, Int) type. Swapping the first two would still compile because
                        // both are String.
                        onSubmit(selectedCategory.value, message.value, rating.intValue)
                        // onDismiss runs after onSubmit, so the submit handler still sees the
                        // filled-in state. The state objects are not cleared here, so they keep
                        // their values unless the caller resets them.
                        onDismiss()
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(55.dp),
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.buttonColors(containerColor = BBG_Orange_Primary)
            ) {
                Text("Submit")
            }
            Spacer(Modifier.height(20.dp))
        }
    }
}
