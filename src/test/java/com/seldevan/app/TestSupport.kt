/*
 * Shared helpers for the Robolectric tests. They provide the application and Firestore handles, a
 * Google sign-in done without the UI, the next intent the app started, and a list of launched
 * scenarios that closeActivities empties after each test.
 */
package com.seldevan.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

val app: Application get() = ApplicationProvider.getApplicationContext()
val db: FirebaseFirestore get() = FirebaseFirestore.getInstance()

/** The result intent with which Google sign-in answers for this account. */
fun googleAccount(email: String, name: String): Intent =
    Intent().putExtra(GoogleSignIn.EXTRA_EMAIL, email).putExtra(GoogleSignIn.EXTRA_DISPLAY_NAME, name)

/** Signs in as the app does after Google sign-in; returns the uid. */
fun signIn(email: String, name: String = "Gamer"): String {
    // Runs the built intent through GoogleSignIn and takes its result at once. It then signs
    // FirebaseAuth in with the account's idToken.
    val account = GoogleSignIn.getSignedInAccountFromIntent(googleAccount(email, name)).result
    FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(account.idToken, null))
    // Throws if the sign-in left no current user.
    return FirebaseAuth.getInstance().currentUser!!.uid
}

fun idleMain() = ShadowLooper.idleMainLooper()

/**
 * Takes the earliest started intent not yet read, or null once none are left. Each call uses one
 * up.
 */
fun nextStartedActivity(): Intent? = shadowOf(app).nextStartedActivity

/**
 * Top-level, so this list is shared by every test class in the process. Emptying it after each
 * test is what keeps it from growing.
 */
private val launched = mutableListOf<ActivityScenario<*>>()

/** Launches the activity as ActivityScenario does, remembering it for closeActivities(). */
fun <A : Activity> launch(activity: Class<A>): ActivityScenario<A> = ActivityScenario.launch(activity).also { launched += it }

/** Destroys what the test launched: a screen left running would keep composing into the next test. */
fun closeActivities() {
    // Closing every scenario and then clearing the list keeps a closed scenario from being closed
    // again later.
    launched.forEach { it.close() }
    launched.clear()
}
