/*
 * Runs the sign-in screen: it signs the user in with Google through Firebase Auth, then ties one
 * account to one device before opening HomeMainActivity. A user who is already signed in skips the
 * button, because an effect sends them straight into the same device check that the button path
 * ends in. checkAndRegisterUser looks up the device ID in the GoogleUsers collection. If another
 * uid already owns the device, it signs the user out. Otherwise it creates or rebinds the user's
 * document and calls proceedToHome. The Compose state isLoading is shared by every callback, and
 * each success or failure path resets it.
 */
package com.seldevan.app

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import kotlin.random.Random

// ---------------------- LOGIN ----------------------
class Login : ComponentActivity() {
    /**
     * Draws the login UI, registers the Google sign-in result launcher, and starts auto-login once
     * for a user whose Firebase session still exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContent {
            val context = LocalContext.current
            val auth = FirebaseAuth.getInstance()
            // This holds the MutableState object, not its value, so checkAndRegisterUser and
            // proceedToHome can clear the loading flag from asynchronous Firestore callbacks.
            var isLoading = remember { mutableStateOf(false) }

            val scanTransition = rememberInfiniteTransition(label = "scan")
            // Moves linearly from 0 to 1 over 6000 ms and then restarts, setting where the scan
            // line is drawn.
            val scanY by scanTransition.animateFloat(0f, 1f, infiniteRepeatable(tween(6000, easing = LinearEasing)), label = "")

            // Login Launcher
            val googleSignInLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                try {
                    // getResult rethrows the task's failure, such as a cancelled chooser, so every
                    // sign-in failure lands in the catch block below.
                    val account = task.getResult(Exception::class.java)
                    // The ID token is present because the button's options call requestIdToken
                    // with the web client ID.
                    val credential = GoogleAuthProvider.getCredential(account?.idToken, null)
                    auth.signInWithCredential(credential).addOnCompleteListener { signInTask ->
                        if (signInTask.isSuccessful) {
                            // If currentUser were null this gives an empty uid, which is then used
                            // as the lookup key and the document ID.
                            val uid = auth.currentUser?.uid ?: ""
                            // CALL LOCK-CHECK HERE
                            checkAndRegisterUser(uid, account?.displayName ?: "Gamer", account?.email ?: "", isLoading)
                        } else {
                            isLoading.value = false
                            Toast.makeText(context, "Login Failed!", Toast.LENGTH_SHORT).show()
                        }
                    }
                } catch (e: Exception) {
                    isLoading.value = false
                    Toast.makeText(context, "Sign-In Cancelled", Toast.LENGTH_SHORT).show()
                }
            }

            // --- AUTO-LOGIN + DEVICE-LOCK ---
            LaunchedEffect(Unit) {
                if (auth.currentUser != null) {
                    isLoading.value = true
                    val uid = auth.currentUser?.uid ?: ""
                    val name = auth.currentUser?.displayName ?: "Gamer"
                    val email = auth.currentUser?.email ?: ""
                    // CALL LOCK-CHECK HERE
                    checkAndRegisterUser(uid, name, email, isLoading)
                }
            }

            Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
                BBG_Universal_Grid(Color.White.copy(alpha = 0.05f))
                FloatingEmbers()
                // Draws the content first, then the line over it. With a screen height of 2000 px
                // and scanY at 0.5, the line sits at y = 1000 px and spans the full width.
                Box(modifier = Modifier.fillMaxSize().drawWithContent { val sy = size.height * scanY; drawContent(); drawLine(neonOrange.copy(alpha = 0.3f), Offset(0f, sy), Offset(size.width, sy), 2.dp.toPx()) })

                Column(modifier = Modifier.fillMaxSize().padding(24.dp).verticalScroll(rememberScrollState()), horizontalAlignment = Alignment.CenterHorizontally) {
                    Spacer(Modifier.height(100.dp))

                    // Logo Area
                    Box(
                        contentAlignment = Alignment.Center
                    ) {
                        // Orange glow behind the logo
                        Box(Modifier.size(200.dp).background(Brush.radialGradient(listOf(neonOrange.copy(alpha = 0.12f), Color.Transparent))))
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.logomain),
                                contentDescription = null,
                                modifier = Modifier.size(115.dp)
                            )
                            Spacer(Modifier.height(15.dp))
                            BBGShimmerTitle("BBG E-SPORTS")
                        }
                    }

                    Spacer(Modifier.height(55.dp))
                    Box(modifier = Modifier.fillMaxWidth()) {
                        // Corner brackets at top-left and bottom-right
                        Box(modifier = Modifier.fillMaxWidth().height(220.dp).drawWithContent {
                            val length = 20.dp.toPx()
                            val thickness = 2.dp.toPx()
                            // The first two rectangles form an L at the top-left corner: a 20 dp
                            // horizontal bar and a 20 dp vertical bar, both 2 dp thick.
                            drawRect(neonOrange, Offset(0f, 0f), Size(length, thickness))
                            drawRect(neonOrange, Offset(0f, 0f), Size(thickness, length))
                            // The bottom-right L is offset by its own length and thickness, so
                            // both bars end exactly at the box's lower-right edge.
                            drawRect(neonOrange, Offset(size.width - length, size.height - thickness), Size(length, thickness))
                            drawRect(neonOrange, Offset(size.width - thickness, size.height - length), Size(thickness, length))
                        })

                        Column(
                            modifier = Modifier.padding(24.dp).fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            val title = "LOGIN/SIGNUP"
                            Text(
                                text = title,
                                color = neonOrange,
                                fontSize = 11.sp,
                                letterSpacing = 2.sp
                            )

                            Spacer(Modifier.height(30.dp))

                            GoogleAuthButton(isLoading = isLoading.value) {
                                // Sets loading before the chooser opens. The result callback or
                                // the device check is then responsible for clearing it.
                                triggerVibe(context); isLoading.value = true
                                val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(getString(R.string.default_web_client_id)).requestEmail().build()
                                val client = GoogleSignIn.getClient(this@Login, gso)
                                // Signs out of the Google client first, so the chooser is shown
                                // again instead of the last account being reused. The launch
                                // happens only after the sign-out completes.
                                client.signOut().addOnCompleteListener { googleSignInLauncher.launch(client.signInIntent) }
                            }

                            Spacer(Modifier.height(25.dp))

                            Column(modifier = Modifier.fillMaxWidth()) {
                                Row(verticalAlignment = Alignment.CenterVertically) { Box(Modifier.size(6.dp).background(Color.Red)); Spacer(Modifier.width(8.dp)); Text("NOTE", color = Color.Red, fontSize = 10.sp, fontWeight = FontWeight.Bold) }
                                Text("One Device = One Account. Ek Device me ek he Google Account se Login/Signup kiya ja sakta hai!", modifier = Modifier.padding(top = 4.dp), color = Color.Gray, fontSize = 10.sp, lineHeight = 14.sp)
                            }
                        }
                    }

                    Spacer(Modifier.weight(1f))
                    Text("Verified by Google", color = Color.White.copy(alpha = 0.2f), fontSize = 8.sp, letterSpacing = 2.sp)
                }

            }
        }
    }

    /**
     * Enforces one account per device. A Firestore query finds any GoogleUsers document that
     * already carries this device's ID. If one exists, only its own uid may enter. If none exists,
     * the user's document (keyed by uid) is created or has its deviceId overwritten, and the user
     * proceeds. Each step runs in the previous step's success callback, and any failed read or
     * write goes to onFailure.
     */
    private fun checkAndRegisterUser(uid: String, name: String, email: String, isLoading: MutableState<Boolean>) {
        val db = FirebaseFirestore.getInstance()
        val currentDeviceId = getDeviceId(this)

        // Set again here because the auto-login path reaches this method without going through the
        // button.
        isLoading.value = true
        // Any failed read or write below ends the wait with this message.
        val onFailure = OnFailureListener {
            isLoading.value = false
            Toast.makeText(this, "Security Error: Check Internet!", Toast.LENGTH_SHORT).show()
        }
        // Check if a user is already registered on THIS device
        db.collection("GoogleUsers").whereEqualTo("deviceId", currentDeviceId).get().addOnSuccessListener { snapshot ->
            if (!snapshot.isEmpty) {
                // Only the first match is checked. A document with no uid field yields an empty
                // string, which will not match a signed-in uid.
                val registeredUid = snapshot.documents[0].getString("uid") ?: ""
                val registeredEmail = snapshot.documents[0].getString("email")

                // A match means this account already owns the device, so it enters without any
                // write.
                if (registeredUid == uid) {
                    // SAME USER: Allow entry
                    proceedToHome(isLoading)
                } else {
                    // DIFFERENT USER: This device is already linked to someone else
                    isLoading.value = false
                    // Signing out of both Firebase and the Google client means the auto-login
                    // effect finds no current user on the next launch. The next button press then
                    // shows the chooser again.
                    FirebaseAuth.getInstance().signOut()

                    val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()
                    GoogleSignIn.getClient(this, gso).signOut()

                    Toast.makeText(this, "🚫Ye phone pehle se dusre account se linked hai!", Toast.LENGTH_LONG).show()
                }
            } else {
                // The document ID is the uid, so each account has exactly one document. This
                // branch runs only when the device has no owner yet.
                val userDocRef = db.collection("GoogleUsers").document(uid)
                userDocRef.get().addOnSuccessListener { document ->
                    if (!document.exists()) {
                        // New accounts get an 8-digit playerId. nextInt excludes the upper bound,
                        // so values run from 10000000 to 99999998.
                        val newUserData = hashMapOf(
                            "name" to name,
                            "email" to email,
                            "playerId" to Random.nextInt(10000000, 99999999).toString(),
                            "coins" to 5,
                            "streak" to 0,
                            "bonus" to 5,
                            "photoUrl" to "",
                            "uid" to uid,
                            "deviceId" to currentDeviceId,
                            "createdAt" to System.currentTimeMillis()
                        )
                        // proceedToHome runs only after the write succeeds. A failed set leaves
                        // the user on this screen with the error toast.
                        userDocRef.set(newUserData).addOnSuccessListener { proceedToHome(isLoading) }.addOnFailureListener(onFailure)
                    } else {
                        // An existing account signing in on an unclaimed device has only its
                        // deviceId rewritten. The other fields stay unchanged, and the account
                        // moves to this device.
                        userDocRef.update("deviceId", currentDeviceId).addOnSuccessListener { proceedToHome(isLoading) }.addOnFailureListener(onFailure)
                    }
                }.addOnFailureListener(onFailure)
            }
        }.addOnFailureListener(onFailure)
    }

    /**
     * This is the single success exit for both the auto-login and button paths.
     */
    private fun proceedToHome(isLoading: MutableState<Boolean>) {
        isLoading.value = false
        val intent = Intent(this, HomeMainActivity::class.java)
        // NEW_TASK combined with CLEAR_TASK removes the old task, so Back from the home screen
        // cannot return to this login screen. finish() also ends this activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }
}
