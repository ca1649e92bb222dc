/*
 * Checks where SplashActivity sends the app once its delay has run. With no signed-in user it goes
 * to Login, and it also goes to Login when the user document is bound to another device. When the
 * document's deviceId matches getDeviceId it goes to HomeMainActivity. While offline it shows a NO
 * SIGNAL screen, and RETRY moves on once a network is back.
 */
package com.seldevan.app

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.firebase.FirebaseStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @get:Rule val rule = createEmptyComposeRule()
    @After fun close() = closeActivities()

    @Before fun reset() = FirebaseStandIn.reset()

    private fun runSplash() {
        launch(SplashActivity::class.java)
        // Advances the compose clock by 5 s so the splash delay passes without real waiting.
        // waitForIdle then runs the navigation that the delay triggers.
        rule.mainClock.advanceTimeBy(5_000)
        rule.waitForIdle()
    }

    @Test
    fun noUserGoesToLogin() {
        runSplash()
        assertEquals(Login::class.java.name, nextStartedActivity()?.component?.className)
    }

    @Test
    fun userOnItsOwnDeviceGoesHome() {
        val uid = signIn("asha@example.com", "Asha")
        // This deviceId equals the device's own id, which is the case that goes home.
        db.collection("GoogleUsers").document(uid).set(mapOf("name" to "Asha", "deviceId" to getDeviceId(app)))
        runSplash()
        assertEquals(HomeMainActivity::class.java.name, nextStartedActivity()?.component?.className)
    }

    @Test
    fun userLinkedToAnotherDeviceGoesToLogin() {
        val uid = signIn("asha@example.com", "Asha")
        db.collection("GoogleUsers").document(uid).set(mapOf("name" to "Asha", "deviceId" to "another-phone"))
        runSplash()
        assertEquals(Login::class.java.name, nextStartedActivity()?.component?.className)
    }

    @Test
    fun offlineShowsNoSignalUntilRetryFindsNetwork() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Keeps the real network info so it can be restored before the retry.
        val network = cm.activeNetworkInfo
        shadowOf(cm).setActiveNetworkInfo(null)
        runSplash()
        rule.onNodeWithText("NO SIGNAL").assertExists()
        // Null means no activity was started while offline.
        assertNull(nextStartedActivity())

        shadowOf(cm).setActiveNetworkInfo(network)
        // Retry checks the network again, and with no user signed in it leads to Login.
        rule.onNodeWithText("RETRY").performClick()
        rule.waitForIdle()
        assertEquals(Login::class.java.name, nextStartedActivity()?.component?.className)
    }
}
