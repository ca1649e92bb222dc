package com.seldevan.app

import android.app.Activity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.FirebaseStandIn
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginSignupTest {
    @get:Rule val rule = createEmptyComposeRule()
    @After fun close() = closeActivities()

    @Before fun reset() = FirebaseStandIn.reset()

    /** Taps the Google button and answers the picker with this account (null: cancelled). */
    private fun signInWithGoogle(email: String?, name: String = "Gamer") {
        val scenario = launch(Login::class.java)
        rule.onNodeWithText("CONTINUE WITH GOOGLE").performScrollTo().performClick()
        // Draining the main looper makes sure the click's launch of the picker is recorded before
        // it is read.
        idleMain()
        scenario.onActivity { activity ->
            val request = shadowOf(activity).nextStartedActivityForResult
            assertEquals(GoogleSignIn.ACTION_SIGN_IN, request.intent.action)
            val result = email?.let { googleAccount(it, name) }
            // A null email sends RESULT_CANCELED with no data; otherwise RESULT_OK carries the
            // built account.
            shadowOf(activity).receiveResult(request.intent, if (result == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, result)
        }
        idleMain()
    }

    /**
     * Drains the started-activity queue until it is empty, stopping early at the first
     * HomeMainActivity. It consumes what it reads, so a later call sees only later starts.
     */
    private fun startedHome() = generateSequence { nextStartedActivity() }.any { it.component?.className == HomeMainActivity::class.java.name }

    @Test
    fun firstGoogleSignInRegistersTheUserAndGoesHome() {
        signInWithGoogle("asha@example.com", "Asha")
        val doc = db.collection("GoogleUsers").document("asha_example_com").get().result
        assertEquals("Asha", doc.getString("name"))
        assertEquals("asha@example.com", doc.getString("email"))
        // A new user gets an eight-digit player id, 5 coins, 5 bonus and a streak of 0, and is
        // bound to this device's id.
        assertTrue(doc.getString("playerId")!!.matches(Regex("\\d{8}")))
        assertEquals(5L, doc.getLong("coins")); assertEquals(5L, doc.getLong("bonus")); assertEquals(0L, doc.getLong("streak"))
        assertEquals(getDeviceId(app), doc.getString("deviceId"))
        assertTrue(startedHome())
    }

    @Test
    fun knownAccountOnANewDeviceMovesItsLock() {
        // An account locked to another device is moved to this one rather than refused.
        db.collection("GoogleUsers").document("asha_example_com").set(mapOf("uid" to "asha_example_com", "deviceId" to "old-phone"))
        signInWithGoogle("asha@example.com", "Asha")
        assertEquals(getDeviceId(app), db.collection("GoogleUsers").document("asha_example_com").get().result.getString("deviceId"))
        assertTrue(startedHome())
    }

    @Test
    fun aSecondAccountOnTheSameDeviceIsRefused() {
        // A different account already bound to this device blocks the sign-in. The toast shows,
        // the Auth user is signed out again, no document is made for the new account and Home
        // never starts.
        db.collection("GoogleUsers").document("ravi_example_com").set(mapOf("uid" to "ravi_example_com", "deviceId" to getDeviceId(app)))
        signInWithGoogle("asha@example.com", "Asha")
        assertEquals("🚫Ye phone pehle se dusre account se linked hai!", ShadowToast.getTextOfLatestToast())
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertFalse(db.collection("GoogleUsers").document("asha_example_com").get().result.exists())
        assertFalse(startedHome())
    }

    @Test
    fun aFailedUserReadEndsTheWaitWithItsToast() {
        // A denied read of the user's document ends with its toast, and the login button is back
        // on screen.
        FirebaseStandIn.deny("GoogleUsers/asha_example_com")
        signInWithGoogle("asha@example.com", "Asha")
        assertEquals("Security Error: Check Internet!", ShadowToast.getTextOfLatestToast())
        rule.onNodeWithText("CONTINUE WITH GOOGLE").assertExists()
        assertFalse(startedHome())
    }

    @Test
    fun aCancelledPickerShowsItsToast() {
        signInWithGoogle(null)
        assertEquals("Sign-In Cancelled", ShadowToast.getTextOfLatestToast())
        assertFalse(startedHome())
    }

    @Test
    fun aSignedInUserIsLetInAutomatically() {
        // An already signed-in user goes on to Home without tapping anything, and a user document
        // still exists afterwards.
        signIn("asha@example.com", "Asha")
        launch(Login::class.java)
        rule.waitForIdle()
        assertTrue(db.collection("GoogleUsers").document("asha_example_com").get().result.exists())
        assertTrue(startedHome())
    }

    private fun fillSignup(phone: String) {
        launch(Signup::class.java)
        rule.mainClock.advanceTimeBy(1_000)
        rule.onNodeWithText("Name").performTextInput("Asha")
        rule.onNodeWithText("Email Address").performTextInput("asha@example.com")
        rule.onNodeWithText("Mobile Number").performTextInput(phone)
        rule.onNodeWithText("Password").performTextInput("secret1")
        rule.onNodeWithText("Confirm Password").performTextInput("secret1")
        rule.onNodeWithText("CREATE ACCOUNT").performScrollTo().performClick()
        rule.waitForIdle()
    }

    @Test
    fun signupWritesTheUserAndGoesHome() {
        fillSignup("9876543210")
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val doc = db.collection("Users").document(uid).get().result
        // Sign-up writes to "Users", not "GoogleUsers", under the Auth uid with capitalised keys.
        // createdAt is left out of the comparison because its value depends on the time.
        assertEquals(mapOf("Name" to "Asha", "Email" to "asha@example.com", "Phone" to "9876543210", "UID" to uid), doc.data!! - "createdAt")
        assertTrue(startedHome())
    }

    @Test
    fun signupRefusesANineDigitMobile() {
        // Nine digits fail the ten-digit check before any Auth account is created.
        fillSignup("987654321")
        assertEquals("Valid 10 digit phone number dalo!", ShadowToast.getTextOfLatestToast())
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertFalse(startedHome())
    }

    @Test
    fun signupLinksGoBackToLoginAndToTheTutorial() {
        launch(Signup::class.java)
        rule.mainClock.advanceTimeBy(1_000)
        rule.onNodeWithText("*Watch How to Create Account ?").performScrollTo().performClick()
        assertEquals("https://www.youtube.com/watch?v=DRoh7RHrS1M", nextStartedActivity()?.data.toString())
        rule.onNodeWithText("BACK TO LOGIN").performScrollTo().performClick()
        assertEquals(Login::class.java.name, nextStartedActivity()?.component?.className)
    }
}
