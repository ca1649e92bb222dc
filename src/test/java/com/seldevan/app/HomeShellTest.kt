/*
 * Checks the home shell around the screens: the header's live balance, the header and bottom-nav
 * buttons, the side drawer's player info and links, and drawer logout. Every test starts signed in
 * with a user document holding a name, a player id and three balance parts, and with
 * HomeMainActivity already launched. Activities started by taps are read back through
 * nextStartedActivity.
 */
package com.seldevan.app

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.test.core.app.ActivityScenario
import com.google.firebase.FirebaseStandIn
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeShellTest {
    @get:Rule val rule = createEmptyComposeRule()
    @After fun close() = closeActivities()
    private lateinit var scenario: ActivityScenario<HomeMainActivity>

    @Before fun signedInHome() {
        FirebaseStandIn.reset()
        val uid = signIn("asha@example.com", "Asha")
        // The header total is deposit + winnings + bonus, which here is 10 + 40 + 5 = 55.
        db.collection("GoogleUsers").document(uid).set(mapOf("name" to "Asha", "playerId" to "12345678", "deposit" to 10, "winnings" to 40, "bonus" to 5))
        scenario = launch(HomeMainActivity::class.java)
        rule.waitForIdle()
    }

    private fun openDrawer() {
        // A right swipe across the root pulls the drawer in from the left edge.
        rule.onRoot().performTouchInput { swipeRight() }
        rule.waitForIdle()
    }

    @Test
    fun headerShowsTheLiveTotalOfTheUsersBalances() {
        rule.onNodeWithText("55").assertExists()
        // Raising deposit to 30 on the same document makes the total 30 + 40 + 5 = 75, so the
        // header follows the live document.
        db.collection("GoogleUsers").document("asha_example_com").update("deposit", 30)
        rule.waitForIdle()
        rule.onNodeWithText("75").assertExists()
    }

    @Test
    fun headerAndBottomNavSwitchScreens() {
        rule.onNodeWithText("BBG E-SPORTS").assertExists()
        rule.onNodeWithContentDescription("Notifications").performClick()
        rule.onNodeWithText("ALERTS").assertExists()
        rule.onNodeWithContentDescription("Wallet").performClick()
        rule.onNodeWithText("MY WALLET").assertExists()
        // The nav buttons are found by their content descriptions as they stand.
        rule.onNodeWithContentDescription("trophy1").performClick()
        rule.onNodeWithText("MATCHES").assertExists()
        rule.onNodeWithContentDescription("profile_img").performClick()
        rule.onNodeWithText("MY PROFILE").assertExists()
        rule.onNodeWithContentDescription("home3").performClick()
        rule.onNodeWithText("BBG E-SPORTS").assertExists()
    }

    @Test
    fun drawerShowsThePlayerAndOpensItsLinks() {
        openDrawer()
        rule.onNodeWithText("Asha").assertExists()
        rule.onNodeWithText("ID: 12345678").assertExists()
        rule.onNodeWithText("Telegram").performClick()
        assertEquals("https://t.me/novaarena", nextStartedActivity()?.data.toString())
        // The drawer is swiped open again before each following link.
        openDrawer()
        rule.onNodeWithText("Share App").performScrollTo().performClick()
        // Share App starts a chooser rather than a single target.
        assertEquals(Intent.ACTION_CHOOSER, nextStartedActivity()?.action)
        openDrawer()
        rule.onNodeWithText("Contact Support").performScrollTo().performClick()
        assertTrue(nextStartedActivity()?.data.toString().startsWith("https://wa.me/+10000000000"))
    }

    @Test
    fun drawerLogoutSignsOutAndReturnsToLogin() {
        openDrawer()
        rule.onNodeWithText("Logout").performScrollTo().performClick()
        rule.waitForIdle()
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals("Logged out! Phir Milte hain Gamer! \uD83D\uDD25", ShadowToast.getTextOfLatestToast())
        assertEquals(Login::class.java.name, nextStartedActivity()?.component?.className)
        // After logout the Auth user is gone, Login has been started and the home activity is
        // finishing.
        scenario.onActivity { assertTrue(it.isFinishing) }
    }
}
