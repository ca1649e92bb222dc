/*
 * Shows an animated registration screen that collects name, email, phone and two password fields
 * into Compose state and passes them to createAccount when the button is tapped. createAccount
 * checks the inputs locally, creates a Firebase Auth user, then writes a profile document keyed by
 * that user's uid into the Firestore "Users" collection. Loading status flows back through the
 * setLoading callback into isLoading, which the button receives. Home opens only after both the
 * Auth and Firestore steps succeed; if the Firestore write fails, the new Auth account is deleted
 * so the two stores stay in step.
 */
package com.seldevan.app

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

class Signup : ComponentActivity() {

    // ✨ ANIMATED VERTICAL GRID LINES BACKGROUND
    @Composable
    fun SignupAnimatedGridBackground() {
        val infiniteTransition = rememberInfiniteTransition(label = "grid")
        // gridOffset climbs linearly from 0 to 200 over 10 seconds, then jumps back to 0, so the
        // lines drift right and snap back each cycle.
        val gridOffset by infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = 200f,
            animationSpec = infiniteRepeatable(
                animation = tween(10000, easing = LinearEasing),
                repeatMode = RepeatMode.Restart
            ), label = ""
        )
        // The 0.2 alpha dims every line drawn inside, keeping the grid faint behind the form.
        Canvas(modifier = Modifier
            .fillMaxSize()
            .alpha(0.2f)
        ) {
            for (i in 0 until 20) {
                // The modulo wraps lines that pass the right edge back to the left. For example,
                // at density 2 with i = 3 and gridOffset = 150, this is 300 + 150 = 450 px, and
                // 450 % 1080 gives 450. The offset is in pixels, not dp, so the drift distance
                // does not scale with density.
                val xPos = (i * 50.dp.toPx() + gridOffset) % size.width
                drawLine(
                    brush = Brush.verticalGradient(listOf(Color.Transparent, neonOrange, Color.Transparent)),
                    start = androidx.compose.ui.geometry.Offset(xPos, 0f),
                    end = androidx.compose.ui.geometry.Offset(xPos, size.height),
                    strokeWidth = 2.dp.toPx()
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // Both instances are fetched once per onCreate and captured by the button's onClick
        // lambda.
        val auth = FirebaseAuth.getInstance()
        val db = FirebaseFirestore.getInstance()
        val tutorialUrl = "https://www.youtube.com/watch?v=DRoh7RHrS1M"

        setContent {
            // Plain remember keeps these values across recompositions but not across configuration
            // changes such as rotation.
            var name by remember { mutableStateOf("") }
            var email by remember { mutableStateOf("") }
            var phone by remember { mutableStateOf("") }
            var pass by remember { mutableStateOf("") }
            var cPass by remember { mutableStateOf("") }
            // Only createAccount's setLoading callback changes this flag; it becomes true once
            // validation passes and false when a Firebase step finishes.
            var isLoading by remember { mutableStateOf(false) }

            // ✨ ANIMATION TRIGGER
            var startAnim by remember { mutableStateOf(false) }
            // With key Unit, this runs once when the content enters composition. The short delay
            // lets AnimatedVisibility first see false, so the flip to true plays the enter
            // animations.
            LaunchedEffect(Unit) {
                kotlinx.coroutines.delay(100)
                startAnim = true
            }

            Box(Modifier.fillMaxSize().background(Color.Black), contentAlignment = Alignment.TopStart) {

                SignupAnimatedGridBackground()
                FloatingEmbers()

                Column(
                    modifier = Modifier.fillMaxSize().padding(24.dp).verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(Modifier.height(50.dp))

                    // --- 🚀 DROP-DOWN BANNER ---
                    AnimatedVisibility(
                        visible = startAnim,
                        enter = slideInVertically(initialOffsetY = { -it }) + fadeIn()
                    ) {
                        TacticalBanner()
                    }

                    Spacer(Modifier.height(20.dp))

                    // --- 📝 SIGNUP CARD ---
                    AnimatedVisibility(
                        visible = startAnim,
                        enter = slideInVertically(initialOffsetY = { it / 2 }) + fadeIn()
                    ) {
                        HoloGraphicCard {
                            Text("NEW REGISTRATION", color = Color.White, fontSize = 24.sp, fontFamily = goldmanFont)
                            Text("Start Your Nova Arena Journey !", color = Color.White.copy(0.6f), fontSize = 11.sp, fontFamily = goldmanFont, modifier = Modifier.padding(top = 4.dp))
                            Spacer(Modifier.height(15.dp))

                            TacticalInput(name, { name = it }, "Name")
                            TacticalInput(email, { email = it }, "Email Address", keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email))
                            // Input longer than 10 characters is ignored, but non-digits still get
                            // through here; createAccount rejects them.
                            TacticalInput(phone, { if (it.length <= 10) phone = it }, "Mobile Number", keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone))
                            TacticalInput(pass, { pass = it }, "Password", isPass = true)
                            TacticalInput(cPass, { cPass = it }, "Confirm Password", isPass = true)

                            Spacer(Modifier.height(30.dp))

                            TacticalButton(
                                text = "Create Account",
                                isLoading = isLoading,
                                onClick = {
                                    createAccount(auth, db, name, email, phone, pass, cPass) { loading ->
                                        isLoading = loading
                                    }
                                }
                            )
                        }
                    }

                    Spacer(Modifier.height(8.dp))
                    Text(
                        "BACK TO LOGIN",
                        modifier = Modifier.clickable {
                            triggerVibe(this@Signup)
                            // finish() drops Signup from the back stack, so pressing back from
                            // Login does not return here.
                            startActivity(Intent(this@Signup, Login::class.java)); finish()
                        },
                        color = neonOrange
                    )

                    // --- 🖐️ TUTORIAL SECTION ---
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = "*Watch How to Create Account ?",
                        modifier = Modifier.clickable {
                            triggerVibe(this@Signup)
                            openVideoInApp(this@Signup, tutorialUrl)
                        },
                        color = neonOrange
                    )

                    Spacer(Modifier.height(20.dp))
                }
            }
        }
    }

    // ✨ LOGIC: CREATE ACCOUNT
    private fun createAccount(
        auth: FirebaseAuth, db: FirebaseFirestore, name: String, email: String, phone: String,
        pass: String, cPass: String, setLoading: (Boolean) -> Unit
    ) {
        // The vibration fires before validation, so rejected taps also vibrate.
        triggerVibe(this@Signup)
        // Each check returns early with a Toast. This works because show() returns Unit, matching
        // the function's return type. Only the first failing check's message appears; for example,
        // a bad email with a short password reports just the email.
        if (name.isBlank() || name.any { it.isDigit() }) return Toast.makeText(this, "Valid name dalo — numbers allowed nahi!", Toast.LENGTH_SHORT).show()
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) return Toast.makeText(this, "Valid email address dalo!", Toast.LENGTH_SHORT).show()
        // The phone must be exactly 10 characters, all digits. The input filter only caps the
        // length, so this is where letters or symbols are rejected.
        if (phone.length != 10 || !phone.all { it.isDigit() }) return Toast.makeText(this, "Valid 10 digit phone number dalo!", Toast.LENGTH_SHORT).show()
        if (pass.length < 6) return Toast.makeText(this, "Password kam se kam 6 characters ka hona chahiye!", Toast.LENGTH_SHORT).show()
        if (pass != cPass) return Toast.makeText(this, "Passwords match nahi kar rahe!", Toast.LENGTH_SHORT).show()

        // Loading starts only after every local check has passed, so invalid input never shows the
        // loading state.
        setLoading(true)
        auth.createUserWithEmailAndPassword(email, pass).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // After a successful create, the new user is the current user, so its uid serves
                // both as the document id and as the stored UID field.
                val uid = auth.currentUser?.uid ?: ""
                // createdAt comes from the device clock in milliseconds, not from server time, so
                // it follows any clock skew on the phone.
                val userMap = hashMapOf("Name" to name, "Email" to email, "Phone" to phone, "UID" to uid, "createdAt" to System.currentTimeMillis())
                // set() replaces any existing document with this id rather than merging into it.
                db.collection("Users").document(uid).set(userMap)
                    .addOnSuccessListener { setLoading(false); startActivity(Intent(this, HomeMainActivity::class.java)); finish() }
                    .addOnFailureListener { e -> auth.currentUser?.delete(); setLoading(false); Toast.makeText(this, "Registration fail ho gayi, dobara try karo!", Toast.LENGTH_LONG).show(); Log.e("NOVA_SIGNUP", "Firestore save failed: ${e.message}") }
            } else { setLoading(false); Toast.makeText(this, "Failed: ${task.exception?.message}", Toast.LENGTH_LONG).show() }
        }
    }
}
