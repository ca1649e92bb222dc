/*
 * Drives the profile screen of HomeMainActivity under Robolectric. Each test resets
 * FirebaseStandIn, signs in, seeds a user document, opens the profile from the bottom nav, taps
 * through the screen and then checks the results in Firestore, the clipboard, toasts and started
 * intents. closeActivities runs after every test so that a screen left running does not compose
 * into the next one.
 */
package com.seldevan.app

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.google.firebase.FirebaseStandIn
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w392dp-h850dp-xhdpi")
class ProfileTest {
    @get:Rule val rule = createEmptyComposeRule()
    @After fun close() = closeActivities()

    /**
     * These tests seed and read the user under a document id built from the email, with '@' and
     * '.' written as underscores, not under the uid that signIn returns. It is a getter, so each
     * use builds the reference against the current Firestore instance.
     */
    private val user get() = db.collection("GoogleUsers").document("asha_example_com")

    @Before fun reset() = FirebaseStandIn.reset()

    /** Asha (3 wins of 5 played, 40 earned, 35 coins) signed in, on her profile from the bottom nav. */
    private fun openProfile() {
        signIn("asha@example.com", "Asha")
        // The seeded numbers come back in the assertions: wins 3 and played 5 show as WON and
        // PLAYED, earnings 40 shows as EARNED, coins 35 shows in two places, and playerId is the
        // ID that gets copied.
        user.set(mapOf("name" to "Asha", "email" to "asha@example.com", "playerId" to "12345678", "wins" to 3, "played" to 5,
            "earnings" to 40, "coins" to 35, "deposit" to 10, "winnings" to 20, "bonus" to 5))
        launch(HomeMainActivity::class.java)
        // Opens the profile through the bottom-nav image described as profile_img. waitForIdle
        // lets the screen settle on the seeded document before the tests query it.
        rule.onNodeWithContentDescription("profile_img").performClick()
        rule.waitForIdle()
    }

    /** Taps a text as the host does (by its click action: the bottom nav floats over the list's end). */
    private fun tap(text: String) {
        rule.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForIdle()
    }

    @Test
    fun playerCardShowsUserStatsAndBalanceAndCopiesTheId() {
        openProfile()
        // Each text must match exactly one node, because onNodeWithText fails on zero or several
        // matches. The name is checked in upper case, as the screen shows it.
        listOf("ASHA", "asha@example.com", "GLOBAL RANK: #1", "1", "5", "PLAYED", "3", "WON", "40", "EARNED", "CHECK WALLET")
            .forEach { rule.onNodeWithText(it).assertExists() }
        rule.onAllNodesWithText("35").assertCountEquals(2) // the header's balance and the wallet card's
        tap("Nova ID: 12345678")
        // Copying puts the bare ID, without its label, into the first clip item.
        assertEquals("12345678", (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.getItemAt(0)?.text)
        assertEquals("ID Copied!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun rankPillOpensTheLeaderboard() {
        openProfile()
        tap("GLOBAL RANK: #1")
        rule.onNodeWithText("RANKINGS").assertExists()
    }

    @Test
    fun checkWalletOpensTheWallet() {
        openProfile()
        tap("CHECK WALLET")
        rule.onNodeWithText("MY WALLET").assertExists()
    }

    @Test
    fun linksOpenAsTheDrawersDo() {
        openProfile()
        rule.onNodeWithContentDescription("youtube").performSemanticsAction(SemanticsActions.OnClick)
        // The link is not opened inside the app. The intent it started is read back from the
        // shadow application, and its data must be the channel address.
        assertEquals("https://youtube.com/@novaarena", nextStartedActivity()?.dataString)
        tap("About Nova Arena")
        assertEquals("https://novaarena.example/about", nextStartedActivity()?.dataString)
    }

    @Test
    fun feedbackIsSentWithTheUsersDataUnlessBlank() {
        openProfile()
        tap("Send Feedback / Bug Report")
        // The face choice is stored as rating 4 and the chip as category Bug, as the assertion
        // below expects.
        tap("🙂")
        tap("Bug 🪲")
        rule.onNode(hasSetTextAction()).performTextInput("Crash on join")
        tap("Submit")
        // single() fails unless exactly one feedback document exists, and !! fails if that
        // document has no data.
        val sent = db.collection("Feedback").get().result.single().data!!
        assertEquals(listOf("Asha", "asha@example.com", "12345678", "Bug", "Crash on join", 4L, "NEW"),
            listOf("userName", "userEmail", "bbgId", "category", "message", "rating", "status").map { sent[it] })
        assertEquals("Feedback sent! Shukriya bhai 🔥", ShadowToast.getTextOfLatestToast())

        tap("Send Feedback / Bug Report")
        // A message made only of spaces counts as blank.
        rule.onNode(hasSetTextAction()).performTextInput("   ")
        tap("Submit")
        // There is still only one document, so the blank submit wrote nothing.
        assertEquals(1, db.collection("Feedback").get().result.size())
        // Submit still being on screen shows that the form stayed open.
        rule.onNodeWithText("Submit").assertExists()
    }

    @Test
    fun editedNameIsSavedAndShown() {
        openProfile()
        tap("EDIT PROFILE ✏️")
        // Picks the text field that holds the current name and replaces its whole content.
        rule.onNode(hasSetTextAction() and hasText("Asha")).performTextReplacement("Neha")
        tap("SAVE")
        // The new name reaches the Firestore document.
        assertEquals("Neha", user.get().result.getString("name"))
        // The header shows the new name in upper case.
        rule.onNodeWithText("NEHA").assertExists()
    }

    @Test
    fun logoutReturnsToLogin() {
        openProfile()
        tap("LOGOUT ACCOUNT")
        // Logout starts Login and leaves FirebaseAuth with no current user.
        assertEquals(Login::class.java.name, nextStartedActivity()?.component?.className)
        assertNull(FirebaseAuth.getInstance().currentUser)
    }
}
