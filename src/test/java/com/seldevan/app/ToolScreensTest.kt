/*
 * Each test resets FirebaseStandIn, empties the Room database, signs in and seeds Firestore with
 * HUD layouts, hidden spots and skill combos. It then opens a tool from the Home dashboard and
 * waits for rows to reach the screen. The seeded timestamps drive the checks: rows that are
 * minutes old come first and carry the single NEW label, and rows over a day old do not. The last
 * two tests change or reset Firestore after a first load to show that later syncs fetch only newer
 * rows and that stored rows still show without Firestore.
 */
package com.seldevan.app

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.google.firebase.FirebaseStandIn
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
import kotlin.concurrent.thread

/** Custom HUD, Hidden Places and Skill Combos: Firestore -> Room -> screen, opened from the Home dashboard tiles. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class ToolScreensTest {
    @get:Rule val rule = createEmptyComposeRule()
    /**
     * Captured once per test instance, so all seeds share the same reference time.
     */
    private val now = System.currentTimeMillis()
    /**
     * 86 400 000 ms plus 3 600 000 ms is 25 hours, so these rows are more than a day old and must
     * not carry NEW.
     */
    private val dayOld = now - 86_400_000L - 3_600_000L

    /**
     * Splits the path at its last slash: huds/h1 writes document h1 of collection huds.
     */
    private fun put(path: String, vararg fields: Pair<String, Any>) =
        db.collection(path.substringBeforeLast('/')).document(path.substringAfterLast('/')).set(mapOf(*fields))

    @Before fun setUp() {
        FirebaseStandIn.reset()
        // Room's clearAllTables may not run on the main thread, so it runs on a worker and join
        // waits for it before seeding. Otherwise rows stored by an earlier test would show up.
        thread { BBGDatabase.getDatabase(app).clearAllTables() }.join()
        signIn("asha@example.com", "Asha")
        // h1 and h2 share the 2_finger category and differ in age. h3 is newer than both but in
        // 3_finger, so it stays hidden until that tab is chosen.
        put("huds/h1", "title" to "Claw Pro", "subtitle" to "4 fingers", "videoId" to "vid1", "categoryId" to "2_finger", "timestamp" to now - 60_000)
        put("huds/h2", "title" to "Old Claw", "videoId" to "vid2", "categoryId" to "2_finger", "timestamp" to dayOld)
        put("huds/h3", "title" to "Three Way", "videoId" to "vid3", "categoryId" to "3_finger", "timestamp" to now)
        // Only s3 is CS MODE on BERMUDA, the combination shown when the screen opens. s1 and s2
        // are BR on BERMUDA, and s4 sits on another map and never appears.
        put("hidden_places/s1", "title" to "Peak Vent", "videoId" to "sv1", "mode" to "BR MODE", "mapName" to "BERMUDA", "timestamp" to now - 60_000)
        put("hidden_places/s2", "title" to "Crane Top", "videoId" to "sv2", "mode" to "BR MODE", "mapName" to "BERMUDA", "timestamp" to dayOld)
        put("hidden_places/s3", "title" to "Roof Gap", "videoId" to "sv3", "mode" to "CS MODE", "mapName" to "BERMUDA", "timestamp" to now)
        put("hidden_places/s4", "title" to "Hangar", "videoId" to "sv4", "mode" to "BR MODE", "mapName" to "PURGATORY", "timestamp" to now)
        // c1 carries two skills plus a reason and a tip, shown only after it is expanded. c2 is
        // never expanded, so its one skill must stay hidden.
        put("skill_combos/c1", "title" to "Double Vector", "category" to "BR Rank Special", "whyCombo" to "Rush in", "proTip" to "Heal first",
            "timestamp" to now - 60_000, "skills" to listOf(mapOf("name" to "Alok", "desc" to "Heals"), mapOf("name" to "Kelly", "desc" to "Runs")))
        put("skill_combos/c2", "title" to "Slow Burn", "category" to "BR Rank Special", "timestamp" to dayOld, "skills" to listOf(mapOf("name" to "Moco")))
    }

    private var home: ActivityScenario<HomeMainActivity>? = null
    @After fun closeApp() = closeActivities()

    private fun open(tile: String) {
        // Closes the previous launch so that reopening gives a fresh activity instead of two
        // stacked ones.
        home?.close()
        home = launch(HomeMainActivity::class.java)
        // Scrolls the tile into view before clicking it.
        rule.onNodeWithText(tile).performScrollTo().performClick()
    }

    /**
     * Rows arrive asynchronously from Firestore through Room, so this polls for up to 10 s until
     * the text exists.
     */
    private fun waitFor(text: String) = rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    /**
     * A smaller top means higher on the screen.
     */
    private fun top(text: String) = rule.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top
    private fun gone(vararg texts: String) = texts.forEach { rule.onNodeWithText(it).assertDoesNotExist() }

    /** The texts appear newest first and the only NEW sits above the first of them. */
    private fun assertNewestFirstWithNewOnFirst(first: String, second: String) {
        assertTrue(top(first) < top(second))
        // Exactly one NEW exists anywhere, and it sits at or above the top of the newest row.
        assertEquals(1, rule.onAllNodesWithText("NEW").fetchSemanticsNodes().size)
        assertTrue(top("NEW") <= top(first))
    }

    /** Taps the play / target button beside this title: the toast, and the video opened. */
    private fun unlock(title: String, toast: String, videoId: String) {
        // Finds the clickable node that has the title as a sibling, which is the button in that
        // row.
        rule.onNode(hasClickAction() and hasAnySibling(hasText(title))).performClick()
        assertEquals(toast, ShadowToast.getTextOfLatestToast())
        assertEquals("https://www.youtube.com/watch?v=$videoId", nextStartedActivity()?.dataString)
    }

    @Test
    fun customHudListsTheCategoryAndUnlocksALayout() {
        open("Custom HUD")
        // HUD titles are matched in upper case, as that screen shows them. Spot and combo titles
        // keep their case.
        waitFor("CLAW PRO")
        assertNewestFirstWithNewOnFirst("CLAW PRO", "OLD CLAW")
        // Three Way belongs to 3 FINGER, not the 2 FINGER tab shown first.
        gone("THREE WAY")
        unlock("CLAW PRO", "HUD Unlocked! ⚡", "vid1")

        rule.onNodeWithText("3 FINGER").performClick()
        waitFor("THREE WAY")
        gone("CLAW PRO", "OLD CLAW")
    }

    @Test
    fun hiddenPlacesListsTheModeAndMapAndUnlocksASpot() {
        open("Hidden Places")
        waitFor("Roof Gap")
        gone("Peak Vent", "Hangar")

        // Switching to BR keeps BERMUDA, so s1 and s2 appear while s3 and s4 do not.
        rule.onNodeWithText("BR").performClick()
        waitFor("Peak Vent")
        assertNewestFirstWithNewOnFirst("Peak Vent", "Crane Top")
        gone("Roof Gap", "Hangar")
        unlock("Peak Vent", "Location Unlocked ✅", "sv1")
    }

    @Test
    fun skillCombosListTheCategoryAndExpandToTheirSkills() {
        open("Skill Combos")
        waitFor("Double Vector")
        assertNewestFirstWithNewOnFirst("Double Vector", "Slow Burn")
        gone("Alok")

        // Tapping the title expands that combo to show its skills and tip.
        rule.onNodeWithText("Double Vector").performClick()
        waitFor("Alok")
        rule.onNodeWithText("Kelly").assertExists()
        rule.onNodeWithText("Heal first").assertExists()
        gone("Moco")
    }

    @Test
    fun nextSyncFetchesOnlyWhatIsNewerThanTheStoredRows() {
        open("Custom HUD")
        waitFor("CLAW PRO")
        // Same id and timestamp as before but a new title. A sync that fetches only rows newer
        // than the stored ones must skip it.
        put("huds/h1", "title" to "Claw Renamed", "videoId" to "vid1", "categoryId" to "2_finger", "timestamp" to now - 60_000)
        // Newer than every stored row, so the next sync must bring it in.
        put("huds/h5", "title" to "Fresh Drop", "videoId" to "vid5", "categoryId" to "2_finger", "timestamp" to now)

        // Switching tabs away and back starts the next sync here.
        rule.onNodeWithText("3 FINGER").performClick()
        waitFor("THREE WAY")
        rule.onNodeWithText("2 FINGER").performClick()
        waitFor("FRESH DROP")
        // CLAW PRO still showing and CLAW RENAMED absent show that the changed row was not fetched
        // again.
        rule.onNodeWithText("CLAW PRO").assertExists()
        gone("CLAW RENAMED")
    }

    @Test
    fun reopeningTheAppShowsTheStoredRowsWithoutFirestore() {
        open("Skill Combos")
        waitFor("Double Vector")

        // Resets FirebaseStandIn but not Room, then signs in again as setUp does.
        FirebaseStandIn.reset()
        signIn("asha@example.com", "Asha")
        open("Skill Combos")
        // Slow Burn and Double Vector can only come from the stored rows here.
        waitFor("Slow Burn")
        rule.onNodeWithText("Double Vector").assertExists()
    }
}
