/*
 * Drives the wallet screen of HomeMainActivity for a user seeded with 55 coins, split into deposit
 * 10, winnings 40 and bonus 5, plus one credit and one debit in Activity. The payment tests pick
 * the 20-coin pack, which writes a PENDING document to Transactions, keyed by the uid and an
 * amount just above 19. The tests then change that document's status to act as the payment side.
 * SUCCESS must credit the deposit exactly once, while expiry, by timer or by exit, must mark the
 * document EXPIRED and credit nothing. Withdrawals are capped at the winnings and recorded in
 * WithdrawRequests.
 */
package com.seldevan.app

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.google.firebase.FirebaseStandIn
import com.google.firebase.Timestamp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w392dp-h1000dp")
class WalletTest {
    @get:Rule val rule = createEmptyComposeRule()
    @After fun close() = closeActivities()
    private lateinit var uid: String
    private val user get() = db.collection("GoogleUsers").document(uid)
    /**
     * getLong returns null for a missing field, and the equality checks then fail on that null.
     */
    private fun field(name: String) = user.get().result.getLong(name)
    /**
     * Only this user's transactions are returned, so rows seeded under other ids are not counted.
     */
    private fun myTransactions() = db.collection("Transactions").whereEqualTo("userId", uid).get().result.documents

    @Before fun seed() {
        FirebaseStandIn.reset()
        uid = signIn("asha@example.com", "Asha")
        user.set(mapOf("name" to "Asha", "deviceId" to "", "coins" to 55, "deposit" to 10, "winnings" to 40, "bonus" to 5))
        // a1 has the smaller timestamp, so it is older and must be listed below a2.
        user.collection("Activity").document("a1").set(mapOf("title" to "Added 8 Zephyr Coins", "amount" to 8, "isDebit" to false, "timestamp" to 1765800000000))
        user.collection("Activity").document("a2").set(mapOf("title" to "Match entry", "amount" to 7, "isDebit" to true, "timestamp" to 1765900000000))
    }

    private fun openWallet() {
        launch(HomeMainActivity::class.java)
        rule.onNodeWithContentDescription("Wallet").performClick()
        rule.waitForIdle()
    }

    private fun click(text: String) { rule.onNodeWithText(text).performClick(); rule.waitForIdle() }

    /** Opens the wallet, picks the 20-coin pack and pays; returns the unique amount. */
    private fun payFor20Coins(): String {
        openWallet()
        // ₹19 is the price shown for the 20-coin pack.
        click("ADD COINS"); click("20 COINS"); click("PAY ₹19")
        // single() fails unless exactly one transaction was written. Its amount, as text, is also
        // the end of the document id.
        return myTransactions().single().get("amount").toString()
    }

    @Test fun walletShowsBalancesAndHistoryNewestFirst() {
        openWallet()
        rule.onAllNodesWithText("55").assertCountEquals(2) // header and total
        // Each part of the balance is shown, along with signed history amounts: a credit with +
        // and a debit with -.
        listOf("10", "40", "5", "+8", "-7").forEach { rule.onNodeWithText(it).assertExists() }
        val top = { t: String -> rule.onNodeWithText(t).fetchSemanticsNode().boundsInRoot.top }
        // History titles are shown in upper case, and newest first puts a2 above a1.
        assertTrue(top("MATCH ENTRY") < top("ADDED 8 ZEPHYR COINS"))
    }

    @Test fun withdrawalAboveWinningsIsRefusedAndWithinIsRecorded() {
        openWallet()
        click("WITHDRAW")
        val fields = rule.onAllNodes(hasSetTextAction())
        // The first text field is the amount and the second is the UPI id.
        fields[0].performTextInput("50")
        fields[1].performTextInput("asha@upi")
        click("WITHDRAW NOW")
        // 50 is more than the 40 in winnings, so the request is refused and nothing is written.
        assertEquals("You can withdraw at most 40", ShadowToast.getTextOfLatestToast())
        assertTrue(db.collection("WithdrawRequests").get().result.isEmpty)

        // Replacing the text, rather than appending, turns the field from 50 into 30.
        fields[0].performTextReplacement("30")
        click("WITHDRAW NOW")
        val request = db.collection("WithdrawRequests").get().result.documents.single()
        assertEquals(listOf(30L, "asha@upi", uid), listOf(request.getLong("amount"), request.getString("upiId"), request.getString("userId")))
        // Worked case: winnings goes from 40 to 10 and coins from 55 to 25.
        assertEquals(listOf(10L, 25L), listOf(field("winnings"), field("coins")))
        // 40 appears nowhere any more, because winnings now reads 10.
        rule.onNodeWithText("40").assertDoesNotExist()
        rule.onNodeWithText("WITHDRAW TO ASHA@UPI").assertExists()
        // The new debit row in the history.
        rule.onNodeWithText("-30").assertExists()
    }

    @Test fun addCoinsWhileClosedShowsTheSettingsMessage() {
        // With isAddCoinEnabled false, the settings message is expected as a toast and the pack
        // sheet must not open.
        db.collection("settings").document("app").set(mapOf("isAddCoinEnabled" to false, "addCoinMessage" to "Top-ups reopen at 6 PM"))
        openWallet()
        click("ADD COINS")
        assertEquals("Top-ups reopen at 6 PM", ShadowToast.getTextOfLatestToast())
        rule.onNodeWithText("ADD BBG COINS").assertDoesNotExist()
    }

    @Test fun packWritesPendingTransactionAndOpensPayment() {
        val amount = payFor20Coins()
        // The amount starts with 19 followed by a fractional part.
        assertTrue(amount.startsWith("19."))
        // The transaction id is the uid, an underscore, then the amount.
        val doc = db.collection("Transactions").document("${uid}_$amount").get().result
        assertEquals("PENDING", doc.getString("status"))
        rule.onNodeWithText("PAYMENT CHECKOUT").assertExists()
        rule.onNodeWithText("₹$amount").assertExists()
    }

    @Test fun amountsPendingInTheLastFiveMinutesAreNotHandedOut() {
        (11..99).filter { it % 10 != 0 }.forEach {
            db.collection("Transactions").document("other_19.$it").set(mapOf("amount" to "19.$it".toDouble(), "status" to "PENDING", "timestamp" to Timestamp.now()))
        }
        openWallet()
        click("ADD COINS"); click("20 COINS"); click("PAY ₹19")
        // With those amounts pending, the checkout refuses with this toast and writes nothing for
        // the user.
        assertEquals("Sare slots busy hain, 1 min ruko!", ShadowToast.getTextOfLatestToast())
        assertTrue(myTransactions().isEmpty())
    }

    @Test fun successfulPaymentCreditsDeposit() {
        val amount = payFor20Coins()
        // Acts as the payment side by marking the transaction SUCCESS while the checkout is open.
        db.collection("Transactions").document("${uid}_$amount").update("status", "SUCCESS")
        rule.waitForIdle()
        // The deposit goes from 10 to 30.
        assertEquals(30L, field("deposit"))
        assertEquals(listOf(20L, false), user.collection("Activity").whereEqualTo("title", "Added 20 Zephyr Coins").get().result.documents.single().let { listOf(it.getLong("amount"), it.getBoolean("isDebit")) })
        rule.onNodeWithText("PAYMENT SUCCESS!").assertExists()
    }

    @Test fun aPaymentSeenInTwoSnapshotsIsCreditedOnce() {
        val amount = payFor20Coins()
        val payment = db.collection("Transactions").document("${uid}_$amount")
        // Two updates give two snapshots that both show SUCCESS, and the credit must still land
        // only once.
        payment.update("status", "SUCCESS")
        payment.update("raw_text", "Received Rs $amount")
        rule.waitForIdle()
        assertEquals(30L, field("deposit"))
        // The deposit is 30, not 50, and there is a single Activity entry.
        assertEquals(1, user.collection("Activity").whereEqualTo("title", "Added 20 Zephyr Coins").get().result.size())
    }

    @Test fun withoutSuccessNothingIsCreditedAndTheQrExpiresAfterFiveMinutes() {
        val amount = payFor20Coins()
        rule.mainClock.advanceTimeBy(310_000) // 300 one-second steps, each a frame apart
        rule.waitForIdle()
        rule.onNodeWithText("SESSION EXPIRED").assertExists()
        // The document moves from PENDING to EXPIRED, and the deposit stays 10.
        assertEquals("EXPIRED", db.collection("Transactions").document("${uid}_$amount").get().result.getString("status"))
        assertEquals(10L, field("deposit"))
    }

    @Test fun exitExpiresTheTransactionAndReturnsToWallet() {
        val amount = payFor20Coins()
        // Back opens a confirmation, and its EXPIRE & EXIT button marks the transaction expired
        // and leaves the checkout.
        rule.onNodeWithContentDescription("Back").performClick()
        click("EXPIRE & EXIT")
        assertEquals("EXPIRED", db.collection("Transactions").document("${uid}_$amount").get().result.getString("status"))
        rule.onNodeWithText("TOTAL BALANCE").assertExists()
        // A SUCCESS that arrives after exit must credit nothing, so the deposit stays 10.
        db.collection("Transactions").document("${uid}_$amount").update("status", "SUCCESS")
        rule.waitForIdle()
        assertEquals(10L, field("deposit"))
    }
}
