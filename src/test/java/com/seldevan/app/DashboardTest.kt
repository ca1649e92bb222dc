package com.seldevan.app

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import com.google.firebase.FirebaseStandIn
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Tall enough that the whole dashboard lies above the floating bottom nav.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w392dp-h1400dp")
class DashboardTest {
    @get:Rule val rule = createEmptyComposeRule()
    @After fun close() = closeActivities()

    @Before fun reset() = FirebaseStandIn.reset()

    /**
     * A getter, so each use builds a fresh reference after the per-test reset.
     */
    private val poll get() = db.collection("polls").document("live_poll")

    /** Two banners, three stories (the third a redeem one), the ticker on and, unless told, a three-option poll. */
    private fun seed(votes: Any? = listOf(3, 1, 0), tickerOn: Boolean = true) {
        val uid = signIn("asha@example.com", "Asha")
        db.collection("GoogleUsers").document(uid).set(mapOf("name" to "Asha", "deviceId" to ""))
        db.collection("settings").document("app").set(mapOf("tickerText" to "Scrims on Friday", "isTickerActive" to tickerOn))
        listOf("b1", "b2").forEach { db.collection("banners").document(it).set(mapOf("imageUrl" to "https://img.example/$it.png")) }
        db.collection("stories").document("s1").set(mapOf("title" to "Patch", "text" to "Patch is live"))
        db.collection("stories").document("s2").set(mapOf("title" to "Scrims", "text" to "Scrims at 8 PM"))
        db.collection("stories").document("s3").set(mapOf("title" to "Gift", "text" to "A code", "isRedeem" to true, "redeemCode" to "BBG-2025"))
        // Votes may be a list or a map keyed by option index, the two shapes the vote tests cover;
        // null leaves the poll document out entirely.
        if (votes != null) poll.set(mapOf("question" to "Best map?", "options" to listOf("Bermuda", "Purgatory", "Kalahari"), "votes" to votes))
    }

    private fun launchHome() {
        launch(HomeMainActivity::class.java)
        rule.waitForIdle()
    }

    /**
     * Matches nodes whose state description equals the given text, which is how a story exposes
     * being seen or new.
     */
    private fun seen(state: String) = SemanticsMatcher.expectValue(SemanticsProperties.StateDescription, state)

    @Test
    fun showsBannersTickerStoriesAndPoll() {
        seed()
        launchHome()
        rule.onAllNodesWithContentDescription("Banner").assertCountEquals(2)
        // "Kalahari" is listed even though its count is zero.
        listOf("Scrims on Friday", "Patch", "Scrims", "Gift", "Best map?", "Kalahari").forEach { rule.onNodeWithText(it).assertExists() }
    }

    @Test
    fun withoutPollDocumentOrTickerFlagTheirPartsAreAbsent() {
        seed(votes = null, tickerOn = false)
        launchHome()
        rule.onNodeWithText("Best map?").assertDoesNotExist()
        rule.onNodeWithText("Scrims on Friday").assertDoesNotExist()
        rule.onAllNodesWithContentDescription("Banner").assertCountEquals(2)
        listOf("Scrims", "Custom HUD").forEach { rule.onNodeWithText(it).assertExists() }
    }

    @Test
    fun storyViewerOpensOnTappedStoryStepsAndMarksItSeen() {
        seed()
        launchHome()
        // "Scrims" is the second story, and the steps below show the viewer opens on it rather
        // than on the first. A tap at 90% of the width moves to the next story and one at 10% goes
        // back. After closing with ✕, only the two viewed stories are Seen, while "Patch" stays
        // New.
        rule.onNodeWithText("Scrims").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("Scrims at 8 PM").assertExists()
        rule.onRoot().performTouchInput { click(Offset(width * 0.9f, centerY)) }
        rule.waitForIdle()
        rule.onNodeWithText("A code").assertExists()
        rule.onNodeWithText("BBG-2025").assertExists()
        rule.onRoot().performTouchInput { click(Offset(width * 0.1f, centerY)) }
        rule.waitForIdle()
        rule.onNodeWithText("Scrims at 8 PM").assertExists()
        rule.onNodeWithText("✕").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("Scrims at 8 PM").assertDoesNotExist()
        rule.onNodeWithText("Scrims").assert(seen("Seen"))
        rule.onNodeWithText("Gift").assert(seen("Seen"))
        rule.onNodeWithText("Patch").assert(seen("New"))
    }

    @Test
    fun storiesPlayOnAndTheViewerClosesAfterTheLast() {
        seed()
        launchHome()
        // With the clock frozen, time moves only by hand: after 5.5 s the viewer has left "Scrims"
        // for "Gift", and 6 s more carry it past the last story, which closes the viewer.
        rule.mainClock.autoAdvance = false
        rule.onNodeWithText("Scrims").performClick()
        rule.mainClock.advanceTimeBy(5_500)
        rule.onNodeWithText("A code").assertExists()
        rule.mainClock.advanceTimeBy(6_000)
        rule.onNodeWithText("A code").assertDoesNotExist()
    }

    @Test
    fun voteCountsInListVotesAndCardShowsShares() {
        seed()
        launchHome()
        rule.onNodeWithText("Purgatory").performClick()
        rule.waitForIdle()
        // Starting from [3, 1, 0], a vote for "Purgatory" increments index 1, giving [3, 2, 0]
        // read back as Longs. The total of 5 shows as 60%, 40% and 0%, and PollManager also keeps
        // the chosen index locally.
        assertEquals(listOf(3L, 2L, 0L), poll.get().result.get("votes"))
        assertEquals(1, PollManager.getVotedIndex(app, "live_poll"))
        listOf("60%", "40%", "0%", "5 gamers voted").forEach { rule.onNodeWithText(it).assertExists() }
    }

    @Test
    fun voteCountsInMapVotes() {
        // The map has no key "2"; voting for "Kalahari" adds it with 1, so counts of 3, 1 and 1
        // out of 5 show as 60% and two 20%s.
        seed(votes = mapOf("0" to 3, "1" to 1))
        launchHome()
        rule.onNodeWithText("Kalahari").performClick()
        rule.waitForIdle()
        assertEquals(mapOf("0" to 3L, "1" to 1L, "2" to 1L), poll.get().result.get("votes"))
        listOf("60%", "5 gamers voted").forEach { rule.onNodeWithText(it).assertExists() }
        rule.onAllNodesWithText("20%").assertCountEquals(2)
    }

    @Test
    fun eachToolTileOpensItsScreen() {
        seed()
        // Each tile gets its own activity, which use closes before the next launch, so every check
        // starts from the dashboard.
        mapOf("Sensitivity" to "SENSI HUB", "DPI Settings" to "DPI HUB", "Skill Combos" to "SKILL COMBS",
            "Hidden Places" to "HIDDEN PLACES", "Custom HUD" to "CUSTOM HUDS").forEach { (tile, header) ->
            launch(HomeMainActivity::class.java).use {
                rule.onNodeWithText(tile).performClick()
                rule.waitForIdle()
                rule.onNodeWithText(header).assertExists()
            }
        }
    }
}
