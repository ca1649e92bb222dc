/*
 * Shows a bottom sheet of coin packs in a two-column grid and reserves a payment amount before
 * handing off to the caller. The chosen pack and a loading flag live in Compose state, and
 * BundleCard draws each pack and reports taps back so the sheet can change the selection. When the
 * user presses pay, a coroutine adds a random two-digit fraction to the pack's whole price. It
 * then queries the Firestore Transactions collection until no recent PENDING record uses that
 * exact amount, writes a new PENDING record, and only then calls onPayClick with the amount text.
 */
package com.seldevan.app

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddCoinsBottomSheet(onDismiss: () -> Unit, onPayClick: (CoinPack, String) -> Unit) {
    // Stays null until a card is tapped, and the pay button is disabled while it is null.
    var selectedPack by remember { mutableStateOf<CoinPack?>(null) }
    // Set from the start of the Firestore work until it succeeds, gives up or fails. While it is
    // set, cards ignore taps and the button shows a spinner.
    var isLoading by remember { mutableStateOf(false) }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val db = FirebaseFirestore.getInstance()
    val auth = FirebaseAuth.getInstance()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // This list is rebuilt on every recomposition. Only priceAmount drives the payment amount.
    // coins is a string that is converted with toInt when stored. A non-empty tag becomes both the
    // corner badge and the stored packName.
    val packs = listOf(
        CoinPack(1, "8", 9, R.drawable.bbg_coin2),
        CoinPack(2, "20", 19, R.drawable.bbg_coin2),
        CoinPack(3, "30", 29, R.drawable.bbg_coin3),
        CoinPack(4, "52", 49, R.drawable.bbg_coin3),
        CoinPack(5, "82", 79, R.drawable.bbg_coin4),
        CoinPack(6, "105", 99, R.drawable.coin99, "BEST VALUE"),
        CoinPack(7, "155", 149, R.drawable.coin149, "MOST POPULAR")
    )

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp),
        containerColor = Color(0xFF0F0F0F),
        scrimColor = Color.Black.copy(alpha = 0.8f)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(20.dp))

            // Header
            Text(
                "ADD BBG COINS",
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = goldmanFont,
                color = Color.White
            )
            Text(
                "Select Pack & Pay !",
                fontSize = 12.sp,
                fontFamily = goldmanFont,
                color = Color.Gray
            )

            Spacer(modifier = Modifier.height(25.dp))

            // Pro Grid Design
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.height(350.dp),
                horizontalArrangement = Arrangement.spacedBy(15.dp),
                verticalArrangement = Arrangement.spacedBy(15.dp)
            ) {
                // Cards are laid out by index, and the selection check compares each pack with
                // selectedPack using ==.
                items(packs.size) { index ->
                    val pack = packs[index]
                    BundleCard(
                        pack = pack,
                        isSelected = (selectedPack == pack),
                        onClick = {
                            if (!isLoading) {
                                // Taps are ignored while a reservation is running, so the pack
                                // being paid for cannot change under the coroutine.
                                selectedPack = pack
                                // BBG Theme Click Sound
                                BBGSoundManager.play("click2")
                            }
                        }
                    )
                }
            }

            Spacer(modifier = Modifier.height(20.dp))

            // Action Button
            Button(
                onClick = {
                    val currentPack = selectedPack
                    val user = auth.currentUser

                    if (currentPack != null && user != null) {
                        // The pack and user were copied into locals above, so the coroutine keeps
                        // working on the values captured at the moment of the press.
                        isLoading = true
                        scope.launch {
                            try {
                                // This is the whole-rupee price. The random fraction below is
                                // appended to its text form.
                                val base = currentPack.priceAmount

                                // Off-beat decimals x.11 .. x.99 (no x.10, x.20, ...), 15 random tries
                                val possibleDecimals = (11..99).filter { it % 10 != 0 }

                                // These start as placeholders. They only matter once foundSlot is
                                // true, and by then the last attempt has filled them.
                                var finalUniqueAmountValue = 0.0
                                var uniquePriceText = ""
                                var foundSlot = false

                                // The cutoff is 300000 ms before now. PENDING records older than
                                // this no longer block an amount.
                                val fiveMinutesAgo = System.currentTimeMillis() - (5 * 60 * 1000)

                                // Find free slot
                                for (attempt in 1 until 16) {
                                    // The decimals list holds the 81 values from 11 to 99 that are
                                    // not multiples of ten. A pick can repeat an earlier attempt,
                                    // because each draw is independent.
                                    val i = possibleDecimals.random()
                                    // For example, with base 49 and i 37 the text is "49.37" and
                                    // the Double is 49.37. The text later forms the document id,
                                    // and the Double is the queried field.
                                    uniquePriceText = "$base.$i"
                                    finalUniqueAmountValue = uniquePriceText.toDouble()

                                    // Ab hum check kar rahe hain ki kya ye amount PENDING hai, lekin
                                    // AGAR timestamp purana (5 min se zyada) hai, toh ye slot free mana jayega (Auto-expire).
                                    val activeTransactions = db.collection("Transactions")
                                        .whereEqualTo("amount", finalUniqueAmountValue)
                                        .whereEqualTo("status", "PENDING")
                                        .whereGreaterThan("timestamp", Timestamp(java.util.Date(fiveMinutesAgo)))
                                        .get()
                                        .await()

                                    // No recent PENDING record uses this amount, so the loop stops
                                    // and keeps the current text and value.
                                    if (activeTransactions.isEmpty) {
                                        foundSlot = true
                                        break
                                    }
                                }

                                // All fifteen random amounts were in use. The flag is cleared so
                                // the button works again, and nothing is written.
                                if (!foundSlot) {
                                    isLoading = false
                                    Toast.makeText(context, "Sare slots busy hain, 1 min ruko!", Toast.LENGTH_LONG).show()
                                    return@launch
                                }

                                // Transaction Data prepare karein
                                val transactionData = hashMapOf(
                                    "userId" to user.uid,
                                    "amount" to finalUniqueAmountValue,
                                    "userEmail" to (user.email ?: "No Email"),
                                    "coins" to currentPack.coins.toInt(),
                                    "status" to "PENDING",
                                    "timestamp" to Timestamp.now(),
                                    "packName" to currentPack.tag.ifEmpty { "Standard Pack" },
                                    "isProcessed" to false
                                )

                                // Storage
                                db.collection("Transactions")
                                    .document("${user.uid}_$uniquePriceText")
                                    .set(transactionData).await()

                                // This is reached only after set() has completed. onPayClick
                                // therefore always gets an amount text whose PENDING document,
                                // with id uid_text (for example "uid_49.37"), is already stored.
                                isLoading = false
                                onPayClick(currentPack, uniquePriceText)

                            } catch (e: Exception) {
                                // Any failed query or write thrown by await ends here. The loading
                                // flag is reset so the user can retry, and onPayClick is not
                                // called.
                                isLoading = false
                                Toast.makeText(context, "Server Error: ${e.message}", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                },
                modifier = Modifier.fillMaxWidth().height(60.dp).padding(bottom = 10.dp),
                enabled = selectedPack != null && !isLoading,
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = neonOrange,
                    disabledContainerColor = Color.White.copy(alpha = 0.05f)
                )
            ) {
                // The spinner replaces the label for the whole time isLoading is set.
                if (isLoading) {
                    CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Color.Black)
                } else {
                    // The label shows only the whole priceAmount. The fractional amount that is
                    // actually reserved is passed on through onPayClick and is not displayed here.
                    val btnText = if (selectedPack != null) "PAY ₹${selectedPack?.priceAmount}" else "SELECT A PACK"

                    Text(
                        btnText,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Black,
                        fontFamily = goldmanFont,
                        color = Color.Black
                    )
                }
            }
            Spacer(Modifier.height(20.dp))
        }
    }
}

/**
 * Draws one pack as a rounded, tappable tile. isSelected switches the border width, the border
 * gradient, the tint and the badge colour, and onClick is passed straight to clickable.
 */
@Composable
fun BundleCard(pack: CoinPack, isSelected: Boolean, onClick: () -> Unit) {
    // Both gradients fade to transparent toward the bottom, so the border is strongest along the
    // top edge.
    val borderBrush = if (isSelected) {
        Brush.verticalGradient(colors = listOf(neonOrange, Color.Transparent))
    } else {
        Brush.verticalGradient(colors = listOf(Color.White.copy(alpha = 0.1f), Color.Transparent))
    }

    // Low opacity background tint
    val backgroundColor = if (isSelected) neonOrange.copy(alpha = 0.05f) else Color.White.copy(alpha = 0.02f)

    // clip comes before background so the tint follows the rounded corners. clickable comes last
    // so the tap area covers the whole 160 dp tile.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(160.dp)
            .clip(RoundedCornerShape(24.dp))
            .background(backgroundColor)
            .border(
                width = if (isSelected) 2.dp else 1.dp,
                brush = borderBrush,
                shape = RoundedCornerShape(24.dp)
            )
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = pack.image),
                contentDescription = null,
                modifier = Modifier.size(if(pack.id == 7) 100.dp else 80.dp).padding(bottom = 8.dp)
            )

            Spacer(Modifier.height(8.dp))

            Text(
                "${pack.coins} COINS",
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = goldmanFont,
                color = Color.White
            )

            Text(
                "₹${pack.priceAmount}",
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = goldmanFont,
                color = neonOrange
            )
        }

        // The badge is drawn only for a non-empty tag. It is aligned to the top end of the Box and
        // sits over the centred column.
        if (pack.tag.isNotEmpty()) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(8.dp)
                    .background(
                        if (isSelected) neonOrange else Color.DarkGray,
                        RoundedCornerShape(8.dp)
                    )
                    .padding(horizontal = 6.dp, vertical = 2.dp)
            ) {
                Text(pack.tag, fontSize = 8.sp, fontWeight = FontWeight.Black, color = Color.Black)
            }
        }
    }
}
