/*
 * Collects a withdrawal amount and a UPI id in a full-height modal sheet and checks them against
 * maxBalance. Only input that passes goes on through onSubmit; any failure shows a short toast and
 * leaves the sheet open with its input. The sheet stores no result of its own. The caller decides
 * what submit and dismiss do, and the typed values live only while the sheet is composed.
 */
package com.seldevan.app

import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Asks for an amount (at most maxBalance) and a UPI id, and hands them to onSubmit. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WithdrawalBottomSheet(maxBalance: Int, onDismiss: () -> Unit, onSubmit: (Int, String) -> Unit) {
    val context = LocalContext.current
    // The amount text holds digits only, because the change filter drops everything else, minus
    // signs, dots and commas included; "1,000" becomes "1000".
    var amountText by remember { mutableStateOf("") }
    var upiId by remember { mutableStateOf("") }
    val fieldColors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = Color.White, unfocusedTextColor = Color.White, cursorColor = neonOrange,
        focusedBorderColor = neonOrange, unfocusedBorderColor = Color.White.copy(alpha = 0.1f)
    )

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        shape = RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp),
        containerColor = Color(0xFF0F0F0F),
        scrimColor = Color.Black.copy(alpha = 0.8f)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("WITHDRAW WINNINGS", fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = goldmanFont, color = Color.White)
            Text("Max: $maxBalance", fontSize = 12.sp, fontFamily = goldmanFont, color = Color.Gray)
            Spacer(Modifier.height(20.dp))
            OutlinedTextField(
                value = amountText,
                onValueChange = { amountText = it.filter(Char::isDigit) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Amount", color = Color.Gray, fontSize = 12.sp) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                colors = fieldColors
            )
            Spacer(Modifier.height(12.dp))
            OutlinedTextField(
                value = upiId,
                onValueChange = { upiId = it.trim() },
                modifier = Modifier.fillMaxWidth(),
                label = ComposableSingletonsWithdrawalSheet.upiIdLabel,
                singleLine = true,
                colors = fieldColors
            )
            Spacer(Modifier.height(20.dp))
            Button(
                onClick = {
                    val amount = amountText.toIntOrNull() ?: 0
                    when {
                        amount <= 0 || upiId.isEmpty() -> Toast.makeText(context, "Enter an amount and a UPI ID", Toast.LENGTH_SHORT).show()
                        // The limit includes maxBalance itself: with a max of 300, an amount of
                        // 300 is submitted and 301 shows this toast.
                        amount > maxBalance -> Toast.makeText(context, "You can withdraw at most $maxBalance", Toast.LENGTH_SHORT).show()
                        else -> onSubmit(amount, upiId)
                    }
                },
                modifier = Modifier.fillMaxWidth().height(60.dp).padding(bottom = 10.dp),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(containerColor = neonOrange),
                content = ComposableSingletonsWithdrawalSheet.withdrawNowLabel
            )
            Spacer(Modifier.height(20.dp))
        }
    }
}
