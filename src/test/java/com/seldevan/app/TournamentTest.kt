/*
 * Covers the tournament flow in HomeMainActivity: the category list, the match list by priority,
 * match detail, slot holds, joining with payment, the offline dialog and the leaderboard pill.
 * Setup seeds a user with 50 in both deposit and coins, two discovery categories and three
 * tournaments. MainViewModel is taken from the activity so that some tests can call
 * processMatchJoin, tryHoldSlot and releaseSlotHold directly. Results are read back from
 * Firestore: the user's balances and Activity, and the match's Holds, Participants, slotsLeft and
 * bookedSlots.
 */
package com.seldevan.app

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.espresso.Espresso
import com.google.firebase.FirebaseStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w392dp-h1000dp")
class TournamentTest {
    @get:Rule val rule = createEmptyComposeRule()
    @After fun close() = closeActivities()
    private lateinit var uid: String
    private lateinit var vm: MainViewModel
    /**
     * Getters, because uid is set only in seed(). Each use builds the reference again.
     */
    private val user get() = db.collection("GoogleUsers").document(uid)
    private val t1 get() = db.collection("Tournaments").document("t1")

    @Before fun seed() {
        FirebaseStandIn.reset()
        uid = signIn("asha@example.com", "Asha")
        // deposit and coins are 50 each, so a 20 entry fee leaves 30 of both.
        user.set(mapOf("name" to "Asha", "playerId" to "12345678", "deposit" to 50, "coins" to 50, "deviceId" to ""))
        // priority orders the categories, so ff with 1 comes before cs with 2.
        db.collection("DiscoveryCategories").document("ff").set(mapOf("title" to "Free Fire", "shortName" to "FF", "targetCategory" to "FF", "priority" to 1))
        db.collection("DiscoveryCategories").document("cs").set(mapOf("title" to "Clash Squad", "shortName" to "CS", "targetCategory" to "CS", "priority" to 2))
        // t1 is the only fully described match: fee 20 and 12 of 12 slots free, which the detail
        // shows as 12/12.
        t1.set(mapOf("title" to "Evening Solo", "entryFee" to 20, "format" to "SOLO", "category" to "FF", "totalSlots" to 12, "slotsLeft" to 12, "priority" to 2, "date" to "20 Dec"))
        // t2 shares t1's category with a lower priority number, so it lists above t1. t3 is the
        // only CS match.
        db.collection("Tournaments").document("t2").set(mapOf("title" to "Morning Solo", "category" to "FF", "priority" to 1))
        db.collection("Tournaments").document("t3").set(mapOf("title" to "Squad Night", "category" to "CS", "priority" to 1))
    }

    /** Launches the home and opens the list with the bottom nav's trophy button. */
    private fun openList() {
        // ViewModelProvider on the activity returns that activity's own MainViewModel instance.
        launch(HomeMainActivity::class.java).onActivity { vm = ViewModelProvider(it)[MainViewModel::class.java] }
        rule.waitForIdle()
        rule.onNodeWithContentDescription("trophy1").performClick()
        rule.waitForIdle()
    }

    /**
     * A label can also appear as plain text, so requiring a click action picks the node that can
     * be tapped.
     */
    private fun click(text: String) = rule.onNode(hasText(text) and hasClickAction()).performClick().also { rule.waitForIdle() }

    /**
     * Opens the FREE FIRE category and taps JOIN, which leads to Evening Solo's detail, as the
     * checks in the next test show.
     */
    private fun openEveningSolo() { openList(); click("FREE FIRE"); click("JOIN") }

    @Test
    fun categoryListsItsOpenMatchesByPriorityAndBackReturnsToAll() {
        openList()
        // FF has two matches, so its category card reads 2 OPEN.
        rule.onNodeWithText("2 OPEN").assertExists()
        click("CLASH SQUAD")
        rule.onNodeWithText("SQUAD NIGHT").assertExists()
        // The FF chip switches the list to that category.
        click("FF")
        val first = rule.onNodeWithText("MORNING SOLO").fetchSemanticsNode().boundsInRoot.top
        // t2, with priority 1, sits above t1, with priority 2.
        assertTrue(first < rule.onNodeWithText("Evening Solo").fetchSemanticsNode().boundsInRoot.top)
        rule.onNodeWithText("SQUAD NIGHT").assertDoesNotExist()
        // Back from a category returns to the list of all categories.
        Espresso.pressBack()
        rule.waitForIdle()
        rule.onNodeWithText("FREE FIRE").assertExists()
    }

    @Test
    fun joinOpensThatMatchAndBackReturnsToTheList() {
        openEveningSolo()
        rule.onNodeWithText("20 Dec").assertExists()
        // 12/12 is slotsLeft over totalSlots.
        rule.onNodeWithText("12/12").assertExists()
        Espresso.pressBack()
        rule.waitForIdle()
        rule.onNodeWithText("MATCHES").assertExists()
    }

    @Test
    fun holdSlotNameAndConfirmJoinsAndPays() {
        openEveningSolo()
        click("JOIN MATCH")
        // Tapping slot 3 places a hold in t1's Holds, under the slot number, holding the user's
        // uid.
        click("3")
        assertEquals(uid, t1.collection("Holds").document("3").get().result.getString("uid"))
        click("CONTINUE")
        click("CONFIRM")
        // Confirming with an empty player name is refused with this toast and joins nothing.
        assertEquals("Bhai, saare players ke naam likho!", ShadowToast.getTextOfLatestToast())
        rule.onNode(hasSetTextAction()).performTextInput("AshaFF")
        click("CONFIRM")
        rule.onNodeWithText("JOINED • SLOT 3").assertExists()
        // slotsLeft goes from 12 to 11. The fee of 20 brings deposit from 50 to 30, and coins fall
        // by the same 20.
        rule.onNodeWithText("11/12").assertExists()
        assertEquals(30L, user.get().result.getLong("deposit"))
        assertEquals(30L, user.get().result.getLong("coins"))
        val entry = user.collection("Activity").get().result.documents.single()
        assertEquals(listOf("Joined Evening Solo", 20L, true), listOf(entry.getString("title"), entry.getLong("amount"), entry.getBoolean("isDebit")))
        // Joining removes the hold that the user placed.
        assertFalse(t1.collection("Holds").document("3").get().result.exists())
        // The players section is below the visible area, so the scrollable container is scrolled
        // to it first.
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("JOINED PLAYERS"))
        click("JOINED PLAYERS")
        rule.onNodeWithText("ASHAFF").assertExists()
        // The entered player name is shown together with the user's playerId.
        rule.onNodeWithText("BBG-ID // 12345678").assertExists()
    }

    @Test
    fun dismissingTheSheetReleasesTheHold() {
        openEveningSolo()
        click("JOIN MATCH")
        click("3")
        // Back dismisses the slot sheet, and the hold must then be deleted.
        Espresso.pressBack()
        rule.waitForIdle()
        assertFalse(t1.collection("Holds").document("3").get().result.exists())
    }

    @Test
    fun feeComesFromDepositThenWinningsThenBonusAndShortBalanceIsRefused() {
        openList()
        val match = vm.allTournaments.value.first { it.id == "t1" }
        // Worked case: the fee of 20 takes 5 from deposit, 10 from winnings and the last 5 from
        // bonus. That leaves 0, 0 and 5, and coins go from 25 to 5.
        user.update(mapOf("deposit" to 5, "winnings" to 10, "bonus" to 10, "coins" to 25))
        // Joins slot 1 with player name A. The empty callback ignores the outcome.
        vm.processMatchJoin(match, "A", 1, app) {}
        rule.waitForIdle()
        assertEquals(listOf(0L, 0L, 5L, 5L), listOf("deposit", "winnings", "bonus", "coins").map { user.get().result.getLong(it) })

        // winnings is still 0 from the first join, so the user holds 10 in total, below the fee of
        // 20.
        user.update(mapOf("deposit" to 10, "bonus" to 0, "coins" to 10))
        vm.processMatchJoin(match, "B", 2, app) {}
        rule.waitForIdle()
        // The join is refused: nothing is deducted, no second Activity entry is added, and the
        // match still has 11 slots left with only slot 1 booked.
        assertEquals("Not enough coins! Entry fee is 20.", ShadowToast.getTextOfLatestToast())
        assertEquals(10L, user.get().result.getLong("deposit"))
        assertEquals(1, user.collection("Activity").get().result.size())
        assertEquals(11L, t1.get().result.getLong("slotsLeft"))
        assertEquals(listOf(1L), t1.get().result.get("bookedSlots"))
    }

    @Test
    fun slotHeldByAnotherUserCannotBeTaken() {
        // Slot 3 is held under another uid before the list loads.
        t1.collection("Holds").document("3").set(mapOf("uid" to "ravi"))
        openList()
        val match = vm.allTournaments.value.first { it.id == "t1" }
        // Trying to hold and then releasing must leave the other user's hold in place.
        vm.tryHoldSlot("t1", 3)
        vm.releaseSlotHold("t1", 3)
        vm.processMatchJoin(match, "A", 3, app) {}
        rule.waitForIdle()
        assertEquals("ravi", t1.collection("Holds").document("3").get().result.getString("uid"))
        assertEquals("Slot #3 is already taken!", ShadowToast.getTextOfLatestToast())
        assertTrue(t1.collection("Participants").get().result.isEmpty)
        // The refused join charged nothing, and no participant was added.
        assertEquals(50L, user.get().result.getLong("deposit"))
    }

    @Test
    fun offlineDialogUntilTheNetworkReturnsThenTheListLoads() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(null)
        openList()
        rule.onNodeWithText("OFFLINE").assertExists()
        rule.onNodeWithText("FREE FIRE").assertDoesNotExist()
        // Simulates the network coming back by calling onAvailable on every registered callback.
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        rule.waitForIdle()
        rule.onNodeWithText("OFFLINE").assertDoesNotExist()
        rule.onNodeWithText("FREE FIRE").assertExists()
    }

    @Test
    fun topPillOpensTheLeaderboardOnlyWhenEnabled() {
        val settings = db.collection("settings").document("app")
        settings.set(mapOf("isLeaderboardEnabled" to false))
        openList()
        rule.onNodeWithText("TOP").assertDoesNotExist()
        // The settings document changes while the list is open, and the pill must appear without
        // reopening the screen.
        settings.set(mapOf("isLeaderboardEnabled" to true))
        rule.waitForIdle()
        click("TOP")
        rule.onNodeWithText("RANKINGS").assertExists()
    }
}
