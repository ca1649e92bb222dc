/*
 * Shows a checkout screen that asks the user to pay an exact amount over UPI and adds coins once a
 * matching paid record appears in Firestore. On entry it writes a PENDING record keyed by user id
 * and amount. It then listens for SUCCESS records whose amount falls in a narrow window around the
 * requested one and that are newer than the session start. The first unprocessed match is credited
 * in one Firestore transaction, which raises the user's deposit, adds an Activity entry, marks the
 * record processed and then shows the success overlay. A 300-second countdown marks pending
 * records EXPIRED at zero, and the exit dialog expires the record before leaving.
 */
package com.seldevan.app

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Security
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import java.net.URLEncoder

/**
 * The uniqueAmount string is used four ways: it is displayed, encoded into the QR, used in the
 * pending document id and parsed for matching. So the same string must identify one payment
 * everywhere. The onBackPressed callback is reached from the success overlay, the expiry overlay
 * and a confirmed exit.
 */
@Composable
fun PaymentScreen(
    packName: String = "Starter Pack",
    coins: String = "50",
    uniqueAmount: String = "50.12",
    upiId: String = "zephyrpay@okicici", // Yahan apna UPI ID dalo
    onBackPressed: () -> Unit
) {
    val context = LocalContext.current
    val scrollState = rememberScrollState()
    // Set by the system back handler and the back icon, and cleared by either dialog button.
    var showExitDialog by remember { mutableStateOf(false) }
    // Set only from the transaction's success callback. Once true it stops the countdown, disables
    // the exit dialog on system back, and shows the success overlay above everything else.
    var isPaymentSuccess by remember { mutableStateOf(false) }
    // Makes the expiry branch run once, so the EXPIRED update is not sent again on later
    // recompositions.
    var isExpired by remember { mutableStateOf(false) }

    // 🔥 SESSION LOCK: Screen khulne se 10 second pehle se purane payments ignore honge
    var sessionStartTime by rememberSaveable { mutableStateOf(System.currentTimeMillis() - 10000) }

    // Seconds remaining, where 300 is five minutes. It uses plain remember, unlike
    // sessionStartTime, so an activity recreation restarts the countdown at 300.
    var timeLeft by remember { mutableStateOf(300) }
    val db = remember { FirebaseFirestore.getInstance() } // FirebaseFirestore variable

    // 🔥 SMART LISTEN LOGIC
    LaunchedEffect(uniqueAmount) {
        // An unparsable amount becomes 0.0, so the window then centres on zero. For "50.12" the
        // bounds are 50.119 and 50.121: a stored 50.12 matches despite double rounding, but 50.13
        // does not.
        val requestedAmount = uniqueAmount.toDoubleOrNull() ?: 0.0
        val lowerBound = requestedAmount - 0.001
        val upperBound = requestedAmount + 0.001

        val auth = FirebaseAuth.getInstance()
        val currentUserUid = auth.currentUser?.uid
        // A user without an email is recorded as "No Email" rather than failing.
        val currentUserEmail = auth.currentUser?.email ?: "No Email"

        // With no signed-in user, nothing is written and no listener is attached, so this screen
        // can never credit coins.
        if (currentUserUid == null) return@LaunchedEffect

        // 🛠️ AUTO-LOGGING: Pending transaction create karna
        val pendingData = hashMapOf<String, Any>(
            "userId" to currentUserUid, "userEmail" to currentUserEmail, "amount" to requestedAmount,
            "status" to "PENDING", "isProcessed" to false, "timestamp" to FieldValue.serverTimestamp(),
            "raw_text" to "Waiting for payment..."
        )
        // The id joins uid and the amount string, for example "abc_50.12". The exit dialog
        // rebuilds this same id. set() replaces any earlier record for the same pair, and the
        // write is not awaited before the listener is attached.
        db.collection("Transactions").document("${currentUserUid}_$uniqueAmount")
            .set(pendingData).addOnSuccessListener { }

        // 🚀 REAL-TIME LISTENER: it stops when this screen leaves, as the QR expires then
        val registration = db.collection("Transactions")
            .whereGreaterThan("amount", lowerBound)
            .whereLessThan("amount", upperBound)
            .whereEqualTo("status", "SUCCESS")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // An error delivery is skipped with no message to the user.
                    return@addSnapshotListener
                }

                // Each delivery carries the full current result set, so the filter below re-scans
                // every matching record, not only the new ones.
                if (snapshot != null) {
                    // Is session ka pehla unprocessed payment chuno
                    val matchingDoc = snapshot.documents.firstOrNull { d ->
                        val timestamp = d.getTimestamp("timestamp")
                        // A record without an isProcessed field counts as unprocessed.
                        val isProcessed = d.getBoolean("isProcessed") ?: false

                        // Records with no timestamp are skipped. sessionStartTime is 10 seconds
                        // before the screen opened, so with the screen opened at T, a payment
                        // stamped T-5s counts and one stamped T-15s does not.
                        timestamp != null &&
                                (timestamp.toDate().time >= sessionStartTime) &&
                                !isProcessed
                    }

                    // Only one record is credited per delivery. Marking it processed changes a
                    // document in the result set, which triggers a new snapshot where the next
                    // unprocessed match, if any, is picked.
                    if (matchingDoc != null) {
                        // This user's GoogleUsers document holds the "deposit" balance that
                        // receives the coins.
                        val userRef = db.collection("GoogleUsers").document(currentUserUid)
                        val paymentRef = matchingDoc.reference

                        // 🔒 TRANSACTION: Wallet update aur payment mark ek saath
                        db.runTransaction { transaction ->
                            val userSnapshot = transaction.get(userRef)
                            // Throwing aborts the transaction with nothing written, and the
                            // failure callback then shows the error toast.
                            if (!userSnapshot.exists()) {
                                throw FirebaseFirestoreException("GoogleUsers document nahi mila!", FirebaseFirestoreException.Code.NOT_FOUND)
                            }

                            // An earlier snapshot or another session may have credited it already
                            if (transaction.get(paymentRef).getBoolean("isProcessed") == true) return@runTransaction false

                            // Firestore reruns this block if either read document changes before
                            // commit, so the processed check and the balance sum always use
                            // current values. A missing deposit counts as 0 and unparsable coins
                            // add 0. For example, deposit 120 with coins "50" becomes 170.
                            val oldBalance = userSnapshot.getLong("deposit") ?: 0L
                            val coinsToAdd = coins.toLongOrNull() ?: 0L

                            // All transaction reads (the user and the payment) come before this
                            // first write, as Firestore transactions require.
                            transaction.update(userRef, "deposit", oldBalance + coinsToAdd)

                            val activityRef = userRef.collection("Activity").document()
                            // This timestamp is device-clock milliseconds, unlike the server
                            // timestamp on Transactions records.
                            val activityData = hashMapOf(
                                "title" to "Added $coins Zephyr Coins",
                                "amount" to coinsToAdd,
                                "isDebit" to false,
                                "timestamp" to System.currentTimeMillis()
                            )
                            transaction.set(activityRef, activityData)

                            // Database me turant "Processed" mark karo taaki dobara na chale
                            transaction.update(paymentRef, "isProcessed", true)
                            // Records which signed-in user's session consumed this payment.
                            transaction.update(paymentRef, "processedBy", currentUserUid)

                            // Returning true tells the success callback that coins were added. The
                            // earlier false return means another credit already consumed the
                            // record, and no feedback is given.
                            true
                        }.addOnSuccessListener { credited ->
                            if (!credited) return@addOnSuccessListener
                            // ✅ SUCCESS!
                            BBGSoundManager.play("paid")
                            BBGVibrator.heavySuccess(context)
                            // Setting state from the callback triggers recomposition, which
                            // reveals the success overlay and halts the countdown.
                            isPaymentSuccess = true
                        }.addOnFailureListener { err ->
                            Toast.makeText(context, "System Error! Check Logs.", Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
        // Suspends until this effect leaves composition or uniqueAmount changes. The finally block
        // then detaches the Firestore listener, so no credit can happen after the screen is gone.
        try { awaitCancellation() } finally { registration.remove() }
    }

    BackHandler {
        // After success, system back is swallowed, so the overlay's GO BACK button is the way out.
        if (!isPaymentSuccess) showExitDialog = true
    }

    // Keyed on timeLeft, so every decrement cancels and relaunches this effect, which waits
    // another second. Going from 300 to 0 takes about 300 seconds.
    LaunchedEffect(timeLeft) {
        // Success stops the ticking and leaves the last value on screen.
        if (timeLeft > 0 && !isPaymentSuccess) {
            delay(1000)
            timeLeft--
        } else if (timeLeft == 0 && !isPaymentSuccess && !isExpired) {
            // Set before the query so that a recomposition during the async work cannot enter this
            // branch again. It also shows the expiry overlay.
            isExpired = true
            val uid = FirebaseAuth.getInstance().currentUser?.uid
            val requestedAmount = uniqueAmount.toDoubleOrNull() ?: 0.0
            if (uid != null) {
                // Matches by user, exact amount and PENDING status rather than by document id, so
                // every pending record for this user and amount is expired. Exact equality works
                // because both sides come from parsing the same string.
                db.collection("Transactions")
                    .whereEqualTo("userId", uid)
                    .whereEqualTo("amount", requestedAmount)
                    .whereEqualTo("status", "PENDING")
                    .get()
                    .addOnSuccessListener { docs ->
                        for (doc in docs.documents) { doc.reference.update("status", "EXPIRED") }
                    }
            }
        }
    }

    // Splits the remaining seconds for display, so 125 becomes "02:05".
    val minutes = timeLeft / 60
    val seconds = timeLeft % 60
    val timeFormat = "%02d:%02d".format(minutes, seconds)

    // The success overlay, the expiry overlay and the dialog are declared after the scrolling
    // column inside this Box, so they draw on top of it.
    Box(modifier = Modifier.fillMaxSize().background(Color(0xFF050505))) {
        Column(Modifier.fillMaxSize().verticalScroll(scrollState).padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Row(modifier = Modifier.fillMaxWidth().padding(top = 5.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { showExitDialog = true }, modifier = Modifier.background(Color.White.copy(0.05f), CircleShape)) {
                    Icon(painterResource(R.drawable.ic_back), "Back", tint = Color.White)
                }
                Text("PAYMENT CHECKOUT", modifier = Modifier.padding(start = 16.dp), color = Color.White, fontSize = 16.sp, fontFamily = goldmanFont, fontWeight = FontWeight.Black)
                Spacer(Modifier.weight(1f))
                Icon(Icons.Filled.Security, null, tint = Color(0xFF00FF85))
            }

            Spacer(Modifier.height(30.dp))

            Card(
                modifier = Modifier.fillMaxWidth().border(1.dp, Brush.linearGradient(listOf(Color.White.copy(0.1f), Color.Magenta)), RoundedCornerShape(28.dp)),
                shape = RoundedCornerShape(28.dp),
                colors = CardDefaults.cardColors(Color(0xFF111111))
            ) {
                Column(modifier = Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(packName, color = Color.Gray, fontSize = 12.sp, fontFamily = goldmanFont)
                    Row(modifier = Modifier.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                        Image(painterResource(R.drawable.bbg_coin), null, modifier = Modifier.size(35.dp))
                        Spacer(Modifier.width(10.dp))
                        Text(coins, color = Color.White, fontSize = 36.sp, fontWeight = FontWeight.Black, fontFamily = goldmanFont)
                    }
                    Divider(modifier = Modifier.padding(vertical = 15.dp), color = Color.White.copy(0.05f))
                    Text("PAY EXACTLY", color = neonOrange, fontSize = 12.sp, fontWeight = FontWeight.Bold, fontFamily = goldmanFont)
                    // The amount is shown exactly as the string that goes into the QR, so the user
                    // types the same digits the listener matches.
                    Text("₹$uniqueAmount", color = Color.White, fontSize = 48.sp, fontWeight = FontWeight.Black, fontFamily = goldmanFont)
                }
            }

            Spacer(Modifier.height(25.dp))

            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Box(modifier = Modifier.size(260.dp).clip(RoundedCornerShape(24.dp)).background(Color.White).padding(20.dp), contentAlignment = Alignment.Center) {
                    // The name is passed already percent-encoded. getDynamicQrUrl encodes the
                    // whole URI again, so "%20" becomes "%2520" in the request, and the service
                    // decodes it back to "%20" inside the UPI link.
                    AsyncImage(model = getDynamicQrUrl(upiId, "ZEPHYR%20ARENA", uniqueAmount), contentDescription = "UPI QR", modifier = Modifier.fillMaxSize())
                }

                Spacer(Modifier.height(15.dp))

                Button(
                    onClick = { Toast.makeText(context, "Screenshot Saved! Pay in UPI App.", Toast.LENGTH_SHORT).show() },
                    modifier = Modifier.fillMaxWidth(0.8f).height(50.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(Color.White.copy(0.1f)),
                    border = BorderStroke(1.dp, Color.White.copy(0.2f))
                ) {
                    Icon(painterResource(R.drawable.ic_download), null, tint = Color.White, modifier = Modifier.size(18.dp))
                    Spacer(Modifier.width(8.dp))
                    Text("SAVE SCREENSHOT", color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Bold, fontFamily = goldmanFont)
                }
            }

            Spacer(Modifier.height(25.dp))

            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                color = Color(0xFF1A1612),
                border = BorderStroke(1.dp, neonOrange.copy(0.2f))
            ) {
                Text(
                    "Exact amount pay karo, coins apne aap wallet me add ho jayenge.",
                    modifier = Modifier.padding(16.dp),
                    color = Color.White,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center
                )
            }

            Spacer(Modifier.height(25.dp))
            // Below 60 seconds the pill turns red. At 59 the border, fill and icon switch, while
            // at 60 they stay neutral.
            Surface(
                shape = RoundedCornerShape(50.dp),
                color = if (timeLeft < 60) Color.Red.copy(0.1f) else Color.White.copy(0.05f),
                border = BorderStroke(1.dp, if (timeLeft < 60) Color.Red else Color.White.copy(0.1f))
            ) {
                Row(modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                    Icon(imageVector = Icons.Filled.Warning, contentDescription = null, modifier = Modifier.size(18.dp), tint = if (timeLeft < 60) Color.Red else neonOrange)
                    Spacer(Modifier.width(8.dp))
                    Text("QR EXPIRES IN: $timeFormat", color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Bold, fontFamily = goldmanFont)
                }
            }

            Spacer(Modifier.height(40.dp))
        }

        // Declared before the expiry overlay but shown whenever a credit succeeds, even after the
        // timer ran out, because the listener stays attached.
        AnimatedVisibility(
            visible = isPaymentSuccess,
            enter = fadeIn() + expandIn(),
            exit = fadeOut()
        ) {
            Box(modifier = Modifier.fillMaxSize().background(Color(0xFF00C853)), contentAlignment = Alignment.Center) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(Icons.Filled.CheckCircle, null, modifier = Modifier.size(120.dp), tint = Color.White)
                    Spacer(Modifier.height(20.dp))
                    Text("PAYMENT SUCCESS!", color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Black, fontFamily = goldmanFont)
                    Text("$coins COINS ADDED TO WALLET", color = Color.White.copy(0.8f), fontSize = 14.sp)
                    Spacer(Modifier.height(40.dp))
                    Button(onClick = { onBackPressed() }, colors = ButtonDefaults.buttonColors(containerColor = Color.White), shape = RoundedCornerShape(12.dp)) {
                        Text("GO BACK", modifier = Modifier.padding(12.dp, 8.dp), color = Color.Black, fontWeight = FontWeight.Black, fontFamily = goldmanFont)
                    }
                }
            }
        }

        // Hidden once isPaymentSuccess is true, so a late credit replaces this overlay with the
        // success one.
        AnimatedVisibility(visible = isExpired && !isPaymentSuccess, enter = fadeIn(), exit = fadeOut()) {
            Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(0.9f)), contentAlignment = Alignment.Center) {
                Column(modifier = Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Icon(Icons.Filled.Warning, null, modifier = Modifier.size(80.dp), tint = Color.Red)
                    Spacer(Modifier.height(20.dp))
                    Text("SESSION EXPIRED", color = Color.Red, fontSize = 24.sp, fontWeight = FontWeight.Black, fontFamily = goldmanFont)
                    Text("Bhai, 5 minute pure ho gaye hain. Naya QR generate karo.", color = Color.Gray, fontSize = 14.sp, textAlign = TextAlign.Center)
                    Spacer(Modifier.height(40.dp))
                    Button(onClick = { onBackPressed() }, colors = ButtonDefaults.buttonColors(containerColor = Color.White), shape = RoundedCornerShape(12.dp)) {
                        Text("TRY AGAIN", modifier = Modifier.padding(12.dp, 8.dp), color = Color.Black, fontWeight = FontWeight.Black, fontFamily = goldmanFont)
                    }
                }
            }
        }

        if (showExitDialog) {
            ExitDialog(
                onConfirm = {
                    val uid = FirebaseAuth.getInstance().currentUser?.uid
                    if (uid != null) {
                        // Uses the same uid-and-amount id as the pending write. update() fails if
                        // that document does not exist, and navigation happens at once without
                        // waiting for the result.
                        db.collection("Transactions").document("${uid}_$uniqueAmount").update("status", "EXPIRED")
                            .addOnSuccessListener { }
                    }
                    showExitDialog = false
                    onBackPressed()
                },
                onDismiss = { showExitDialog = false }
            )
        }
    }
}

/**
 * Tapping outside or pressing back inside the dialog counts as RESUME. Only the confirm button
 * runs the caller's expire-and-exit action.
 */
@Composable
fun ExitDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text("EXPIRE & EXIT", color = Color.Red, fontFamily = goldmanFont) } },
        dismissButton = { Button(onClick = onDismiss, colors = ButtonDefaults.buttonColors(neonOrange)) { Text("RESUME", color = Color.Black, fontFamily = goldmanFont) } },
        title = { Text("EXIT PAYMENT?", color = Color.White, fontFamily = goldmanFont) },
        text = { Text("Bahar jaane par ye QR expire ho jayega.", color = Color.Gray) },
        containerColor = Color(0xFF1A1A1A)
    )
}

/**
 * Builds a UPI payment URI with payee, payee name, amount and INR currency. The URI is URL-encoded
 * as the data parameter of a 600x600 QR image request. The three arguments go into the URI
 * unencoded, so the name must already be URI-safe, as with "ZEPHYR%20ARENA".
 */
fun getDynamicQrUrl(upiId: String, name: String, amount: String): String {
    val upiUri = "upi://pay?pa=$upiId&pn=$name&am=$amount&cu=INR"
    return "https://api.qrserver.com/v1/create-qr-code/?size=600x600&data=" + URLEncoder.encode(upiUri, "UTF-8")
}
