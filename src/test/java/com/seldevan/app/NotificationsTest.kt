/*
 * Each test seeds remote alerts at ages measured from one fixed now, empties the local Room
 * database, signs in and launches the home screen. It then waits on the activity's own
 * MainViewModel and on the compose tree. The waits poll with the main looper drained, because
 * alerts reach the view model and the screen only after the looper has run.
 */
package com.seldevan.app

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.google.firebase.FirebaseStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.concurrent.thread

/** The bell and the Notifications screen: Firestore "notifications" -> updates_table -> screen. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    @get:Rule val rule = createEmptyComposeRule()
    /**
     * One timestamp per test instance, so every alert age is measured from the same moment.
     */
    private val now = System.currentTimeMillis()
    private lateinit var vm: MainViewModel

    /**
     * The extra pairs are spread into the document map and add the targeting fields.
     */
    private fun alert(id: String, title: String, timestamp: Long, vararg to: Pair<String, Any>) =
        db.collection("notifications").document(id).set(mapOf("title" to title, "message" to "About $title", "timestamp" to timestamp, *to))

    @Before fun setUp() {
        FirebaseStandIn.reset()
        // Room's clearAllTables refuses the main thread, so it runs on a background thread that is
        // joined before seeding.
        thread { BBGDatabase.getDatabase(app).clearAllTables() }.join()
        signIn("asha@example.com", "Asha")
        alert("n1", "Season starts", now - 7_200_000, "isGlobal" to true)
        alert("n2", "Server update", now - 3_600_000, "isGlobal" to true)
        // Two global alerts, two hours and one hour old, and one aimed at another email, which
        // this user must never see.
        alert("n3", "Bob wins", now, "isGlobal" to false, "targetEmail" to "bob@example.com")
    }

    private var home: ActivityScenario<HomeMainActivity>? = null
    @After fun closeApp() = closeActivities()

    private fun launchHome() {
        home?.close()
        // vm is the activity's own MainViewModel instance, read through its ViewModelProvider.
        home = launch(HomeMainActivity::class.java).onActivity { vm = ViewModelProvider(it)[MainViewModel::class.java] }
    }

    /**
     * Polls for up to 10 s and drains the main looper before each check.
     */
    private fun waitUntil(condition: () -> Boolean) = rule.waitUntil(10_000) { idleMain(); condition() }
    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    private fun top(text: String) = rule.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top

    private fun openBell() {
        // The click waits for the unread dot, which shows that the alerts have loaded.
        waitUntil { vm.hasUnread.value }
        rule.onNodeWithContentDescription("Notifications").performClick()
    }

    @Test
    fun bellOpensTheUsersAlertsNewestFirstAndClearsTheDot() {
        launchHome()
        openBell()
        waitUntil { shown("Server update") }
        assertTrue(top("Server update") < top("Season starts"))
        rule.onNodeWithText("About Server update").assertExists()
        rule.onNodeWithText("Bob wins").assertDoesNotExist()
        waitUntil { !vm.hasUnread.value }
    }

    @Test
    fun backGoesHomeAndANewAlertForTheUserLightsTheBellAgain() {
        launchHome()
        openBell()
        waitUntil { !vm.hasUnread.value }
        rule.onNodeWithContentDescription("Back").performClick()
        waitUntil { shown("BBG E-SPORTS") }

        // This alert is written while the app runs; openBell then waits for the dot again, so the
        // alert must relight it.
        alert("n4", "Prize for you", now, "isGlobal" to false, "targetEmail" to "asha@example.com")
        openBell()
        waitUntil { shown("Prize for you") }
        assertTrue(top("Prize for you") < top("Server update"))
    }

    @Test
    fun readAlertsStayReadWhenTheAppOpensAgain() {
        launchHome()
        openBell()
        waitUntil { shown("Server update") && !vm.hasUnread.value }

        launchHome()
        // After a relaunch the two global alerts reload. The idle-and-sleep rounds give a late
        // unread flag time to appear before the test asserts it stays off.
        waitUntil { vm.notifications.value.size == 2 }
        repeat(5) { rule.waitForIdle(); Thread.sleep(100) }
        assertFalse(vm.hasUnread.value)
    }

    @Test
    fun alertsOlderThanAWeekAreCleanedAndNotFetched() {
        // Eight days is past the one-week limit; the same age is used for a row stored locally and
        // for a remote alert.
        val old = now - 8 * 86_400_000L
        thread { runBlocking { BBGDatabase.getDatabase(app).updatesDao().insertUpdate(Update("u0", "global", "Stored long ago", "", old)) } }.join()
        alert("n0", "Sent long ago", old, "isGlobal" to true)
        launchHome()
        openBell()
        waitUntil { shown("Server update") }
        assertFalse(shown("Stored long ago") || shown("Sent long ago"))
    }
}
