/*
 * Drives the leaderboard from the profile's rank pill and checks the podium, the ranked rows and
 * the user's own card on both tabs. Positions come from semantics bounds: x centres give the
 * podium order. card collects the texts of a node's siblings, so a name can be checked together
 * with its score and rank.
 */
package com.seldevan.app

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.google.firebase.FirebaseStandIn
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Every test runs at one fixed width, height and density.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w392dp-h850dp-xhdpi")
class LeaderboardTest {
    @get:Rule val rule = createEmptyComposeRule()
    @After fun close() = closeActivities()

    @Before fun reset() = FirebaseStandIn.reset()

    /** Signs Asha in, opens the home and goes to the leaderboard by the profile's rank pill. */
    private fun openLeaderboard(rank: Int): ActivityScenario<HomeMainActivity> {
        signIn("asha@example.com", "Asha")
        val home = launch(HomeMainActivity::class.java)
        rule.onNodeWithContentDescription("profile_img").performClick()
        rule.waitForIdle()
        // The pill's text carries the rank, so finding it also checks the rank the profile
        // computed.
        rule.onNodeWithText("GLOBAL RANK: #$rank").performClick()
        rule.waitForIdle()
        return home
    }

    /** The node of this text on the screen (the closed drawer holds the user's name too). */
    private fun node(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().single { it.boundsInRoot.left >= 0 }

    /** The texts beside the given one in its card or podium bar. */
    private fun card(text: String) = node(text).parent!!.children.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun x(text: String) = node(text).boundsInRoot.center.x

    /** Podium 2nd, 1st, 3rd from left to right, each bar with its score; then the rows from #4. */
    private fun assertBoard(vararg ranked: Pair<String, String>) {
        assertTrue(x(ranked[1].first) < x(ranked[0].first) && x(ranked[0].first) < x(ranked[2].first))
        ranked.forEachIndexed { i, (name, score) ->
            val expected = if (i < 3) listOf(name, score) else listOf("#${i + 1}", name, score)
            assertTrue("$name: ${card(name)}", card(name).containsAll(expected))
        }
    }

    @Test
    fun podiumListAndOwnCardFollowEachTab() {
        db.collection("GoogleUsers").document("asha_example_com").set(mapOf("name" to "Asha", "wins" to 13, "coins" to 250, "deposit" to 200, "bonus" to 50))
        // By wins the order is Ravi 19, Meera 17, Zoya 15, Asha 13 and Kabir 11, so Asha is
        // fourth. By coins it is Meera 400, Kabir 300, Asha 250, Zoya 60 and Ravi 40, which puts
        // her third. The other players have no deposit or bonus, yet the rich list shows their
        // coins.
        listOf(Triple("Ravi", 19, 40), Triple("Meera", 17, 400), Triple("Kabir", 11, 300), Triple("Zoya", 15, 60)).forEachIndexed { i, (name, wins, coins) ->
            db.collection("GoogleUsers").document("u$i").set(mapOf("name" to name, "wins" to wins, "coins" to coins))
        }
        openLeaderboard(rank = 4)
        assertBoard("Ravi" to "19", "Meera" to "17", "Zoya" to "15", "Asha" to "13", "Kabir" to "11")
        assertTrue(card("RANK #4").containsAll(listOf("TOTAL SCORE", "13")))

        rule.onNodeWithText("RICH LIST 💰").performClick()
        rule.waitForIdle()
        assertBoard("Meera" to "400", "Kabir" to "300", "Asha" to "250", "Zoya" to "60", "Ravi" to "40")
        assertTrue(card("RANK #3").containsAll(listOf("TOTAL SCORE", "250")))
    }

    @Test
    fun noPlayersShowsEmptyState() {
        // With no user documents at all, the pill reads #1 and the board shows its empty-state
        // text.
        openLeaderboard(rank = 1)
        rule.onNodeWithText("खिलाड़ी नहीं मिले भाई! डेटाबेस चेक करो।").assertExists()
    }

    @Test
    fun backReturnsToMatches() {
        // Back from the leaderboard lands on the matches screen, not on the profile it was opened
        // from.
        openLeaderboard(rank = 1).onActivity { it.onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
        rule.onNodeWithText("MATCHES").assertExists()
    }
}
