/*
 * Exercises the DPI and Sensitivity hubs opened from HomeMainActivity's dashboard tiles: brand
 * search, choosing a RAM variant, the values shown for it, the video links and the screenshot
 * block. The expected values are read from DpiRepo and SensitivityRepo instead of being written
 * out here. The activity is captured at launch so that secure() can read its window flags.
 */
package com.seldevan.app

import android.view.WindowManager
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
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
import org.robolectric.annotation.Config

/** The DPI hub and the Sensitivity hub, opened from the dashboard's tool tiles. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w392dp-h1400dp")
class ToolHubsTest {
    @get:Rule val rule = createEmptyComposeRule()
    @After fun close() = closeActivities()
    /**
     * Set only inside open(). Reading it before any open() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: HomeMainActivity

    @Before fun signedIn() {
        FirebaseStandIn.reset()
        val uid = signIn("asha@example.com", "Asha")
        db.collection("GoogleUsers").document(uid).set(mapOf("name" to "Asha"))
    }

    private fun open(tile: String) {
        // onActivity runs on the main thread and keeps the activity for secure().
        launch(HomeMainActivity::class.java).onActivity { activity = it }
        rule.waitForIdle()
        tap(tile)
        rule.mainClock.advanceTimeBy(2_000) // the DPI hub powers on after 300 ms
        rule.waitForIdle()
    }

    private fun count(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().size
    /**
     * Clicks the first match, because a label can appear in a list and also as a title.
     */
    private fun tap(text: String) { rule.onAllNodesWithText(text)[0].performClick(); rule.waitForIdle() }
    /**
     * The search box is the only text field. Replacing its text, rather than appending, sets the
     * query exactly.
     */
    private fun search(text: String) { rule.onNode(hasSetTextAction()).performTextReplacement(text); rule.waitForIdle() }
    /**
     * This parses as (flags and FLAG_SECURE) != 0, because named infix calls bind tighter than !=.
     */
    private fun secure() = activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0
    /**
     * If there is no intent or no data, the result is the text "null", so the comparison fails
     * instead of throwing.
     */
    private fun openedVideo() = nextStartedActivity()?.data.toString()

    /** The texts on screen from the first occurrence of [first] on, in order. */
    private fun textsFrom(first: String, n: Int): List<String> {
        // Matches every node with any text, in the unmerged tree so that labels inside merged rows
        // stay separate. It then flattens each node's Text list in tree order.
        val texts = rule.onAllNodes(hasText("", substring = true), useUnmergedTree = true).fetchSemanticsNodes()
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        // If first is absent, indexOf gives -1 and drop throws, so a missing label fails loudly.
        // Example: for the texts A, GENERAL, 1, RED DOT, calling with GENERAL and n 2 returns
        // GENERAL, 1.
        return texts.drop(texts.indexOf(first)).take(n)
    }

    /**
     * Builds the 12 expected texts as six label-and-value pairs in screen order, with the values
     * as strings. For example, GENERAL is followed by the variant's general value.
     */
    private fun sensiValues(brand: String, ram: String) = SensitivityRepo.INSTANCE.allBrands.first { it.name == brand }
        .variants.first { it.label == ram }.config
        .let { listOf("GENERAL", it.general, "RED DOT", it.redDot, "2X SCOPE", it.x2, "4X SCOPE", it.x4, "SNIPER", it.sniper, "FREE LOOK", it.freeLook) }
        .map { it.toString() }

    @Test
    fun dpiHubSearchesBrandAndShowsVariantDpi() {
        open("DPI Settings")
        search("vivo")
        // After filtering, exactly one VIVO is left and a brand that does not match is gone.
        assertEquals(1, count("VIVO"))
        assertEquals(0, count("ASUS"))
        tap("VIVO")
        tap("6GB")
        val variant = DpiRepo.INSTANCE.allBrands.first { it.name == "VIVO" }.variants.first { it.ramLabel == "6GB RAM" }
        // The two texts shown together must be the variant's label type followed by its DPI value.
        assertEquals(listOf(variant.labelType, variant.dpiValue), textsFrom(variant.labelType, 2))
    }

    @Test
    fun dpiHubSearchWithoutMatchKeepsValueAndClearingListsAll() {
        open("DPI Settings")
        tap("6GB")
        // A search that matches nothing hides every brand in the list but keeps the selected
        // brand's card and its value.
        search("zzz")
        assertEquals(0, count("ASUS"))
        assertEquals(1, count("APPLE")) // the title of the selected brand
        assertEquals(1, count("110"))
        // Clearing the search brings back the full list and leaves the selection as it was.
        rule.onNodeWithContentDescription("Clear").performClick()
        rule.waitForIdle()
        assertEquals(1, count("ASUS"))
        assertEquals(1, count("110"))
    }

    @Test
    fun dpiHubOpensTheBrandVideo() {
        open("DPI Settings")
        // The hint line can be tapped and opens the general info video. After ASUS is chosen, the
        // WATCH button opens that brand's video.
        tap("Only use when playing FF not for normal Device use..Watch *Imp. Info. before apply. ")
        assertEquals("https://www.youtube.com/watch?v=jfEg7r1zK-k", openedVideo())
        tap("ASUS")
        tap("[ WATCH ]")
        assertEquals("https://www.youtube.com/watch?v=CLglaJtbJ_o", openedVideo())
    }

    @Test
    fun sensitivityHubSearchesBrandAndShowsVariantValues() {
        open("Sensitivity")
        search("vivo")
        assertEquals(1, count("VIVO"))
        assertEquals(0, count("ASUS"))
        tap("VIVO")
        tap("6GB")
        assertEquals(sensiValues("VIVO", "6GB RAM"), textsFrom("GENERAL", 12))
    }

    @Test
    fun sensitivityHubSearchWithoutMatchKeepsValuesAndClearingListsAll() {
        open("Sensitivity")
        // 8GB picks APPLE's 8GB RAM variant. Its values must stay on screen through the failed
        // search and the clear.
        tap("8GB")
        search("zzz")
        assertEquals(0, count("ASUS"))
        assertEquals(sensiValues("APPLE", "8GB RAM"), textsFrom("GENERAL", 12))
        // ✕ is this hub's clear button.
        tap("✕")
        assertEquals(1, count("ASUS"))
        assertEquals(sensiValues("APPLE", "8GB RAM"), textsFrom("GENERAL", 12))
    }

    @Test
    fun sensitivityHubOpensTheImpInfoVideo() {
        open("Sensitivity")
        tap("[ WATCH ]")
        assertEquals("https://www.youtube.com/watch?v=KCue80ZrU0Q", openedVideo())
    }

    @Test
    fun bothHubsBlockScreenshotsOnlyWhileShown() {
        open("DPI Settings")
        for (tile in listOf("DPI Settings", "Sensitivity")) {
            // The first pass uses the hub that open() already showed. The second goes home through
            // the home3 button and then opens the Sensitivity tile.
            if (tile != "DPI Settings") { rule.onNodeWithContentDescription("home3").performClick(); tap(tile) }
            assertTrue(secure())
            // Moving to Notifications leaves the hub, and FLAG_SECURE must be cleared.
            rule.onNodeWithContentDescription("Notifications").performClick()
            rule.waitForIdle()
            assertFalse(secure())
        }
    }
}
