package com.seldevan.app

import android.content.ComponentName
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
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

/** The DPI hub and the Sensitivity hub (issue 13). Their only way in is the dashboard's tool tiles, which
 *  this branch does not have yet, so each test shows the screen on a plain activity as its route does. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w392dp-h850dp-xhdpi")
class ToolHubsTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val shown = mutableStateOf(true)
    private lateinit var activity: ComponentActivity
    private var scenario: ActivityScenario<ComponentActivity>? = null

    @Before fun reset() = FirebaseStandIn.reset()
    @After fun close() { scenario?.close() }

    private fun open(screen: @Composable (MainViewModel) -> Unit) {
        // Robolectric reads the activities from the resource package, which lacks the test activity.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        scenario?.close()
        scenario = ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            activity = it
            val vm = MainViewModel(it.application)
            it.setContent { if (shown.value) screen(vm) }
        }
        rule.mainClock.advanceTimeBy(2_000) // the DPI hub powers on after 300 ms
        rule.waitForIdle()
    }

    private fun count(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().size
    private fun tap(text: String) { rule.onAllNodesWithText(text)[0].performClick(); rule.waitForIdle() }
    private fun search(text: String) { rule.onNode(hasSetTextAction()).performTextReplacement(text); rule.waitForIdle() }
    private fun secure() = activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0
    private fun openedVideo() = nextStartedActivity()?.data.toString()

    /** The texts on screen from the first occurrence of [first] on, in order. */
    private fun textsFrom(first: String, n: Int): List<String> {
        val texts = rule.onAllNodes(hasText("", substring = true), useUnmergedTree = true).fetchSemanticsNodes()
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        return texts.drop(texts.indexOf(first)).take(n)
    }

    private fun sensiValues(brand: String, ram: String) = SensitivityRepo.INSTANCE.allBrands.first { it.name == brand }
        .variants.first { it.label == ram }.config
        .let { listOf("GENERAL", it.general, "RED DOT", it.redDot, "2X SCOPE", it.x2, "4X SCOPE", it.x4, "SNIPER", it.sniper, "FREE LOOK", it.freeLook) }
        .map { it.toString() }

    @Test
    fun dpiHubSearchesBrandAndShowsVariantDpi() {
        open { DpiHubScreen(it) }
        search("vivo")
        assertEquals(1, count("VIVO"))
        assertEquals(0, count("ASUS"))
        tap("VIVO")
        tap("6GB")
        val variant = DpiRepo.INSTANCE.allBrands.first { it.name == "VIVO" }.variants.first { it.ramLabel == "6GB RAM" }
        assertEquals(listOf(variant.labelType, variant.dpiValue), textsFrom(variant.labelType, 2))
    }

    @Test
    fun dpiHubSearchWithoutMatchKeepsValueAndClearingListsAll() {
        open { DpiHubScreen(it) }
        tap("6GB")
        search("zzz")
        assertEquals(0, count("ASUS"))
        assertEquals(1, count("APPLE")) // the title of the selected brand
        assertEquals(1, count("110"))
        rule.onNodeWithContentDescription("Clear").performClick()
        rule.waitForIdle()
        assertEquals(1, count("ASUS"))
        assertEquals(1, count("110"))
    }

    @Test
    fun dpiHubOpensTheBrandVideo() {
        open { DpiHubScreen(it) }
        tap("Only use when playing FF not for normal Device use..Watch *Imp. Info. before apply. ")
        assertEquals("https://www.youtube.com/watch?v=jfEg7r1zK-k", openedVideo())
        tap("ASUS")
        tap("[ WATCH ]")
        assertEquals("https://www.youtube.com/watch?v=CLglaJtbJ_o", openedVideo())
    }

    @Test
    fun sensitivityHubSearchesBrandAndShowsVariantValues() {
        open { SensitivityHubScreen(it) }
        search("vivo")
        assertEquals(1, count("VIVO"))
        assertEquals(0, count("ASUS"))
        tap("VIVO")
        tap("6GB")
        assertEquals(sensiValues("VIVO", "6GB RAM"), textsFrom("GENERAL", 12))
    }

    @Test
    fun sensitivityHubSearchWithoutMatchKeepsValuesAndClearingListsAll() {
        open { SensitivityHubScreen(it) }
        tap("8GB")
        search("zzz")
        assertEquals(0, count("ASUS"))
        assertEquals(sensiValues("APPLE", "8GB RAM"), textsFrom("GENERAL", 12))
        tap("✕")
        assertEquals(1, count("ASUS"))
        assertEquals(sensiValues("APPLE", "8GB RAM"), textsFrom("GENERAL", 12))
    }

    @Test
    fun sensitivityHubOpensTheImpInfoVideo() {
        open { SensitivityHubScreen(it) }
        tap("[ WATCH ]")
        assertEquals("https://www.youtube.com/watch?v=KCue80ZrU0Q", openedVideo())
    }

    @Test
    fun bothHubsBlockScreenshotsOnlyWhileShown() {
        for (screen in listOf<@Composable (MainViewModel) -> Unit>({ DpiHubScreen(it) }, { SensitivityHubScreen(it) })) {
            shown.value = true
            open(screen)
            assertTrue(secure())
            rule.runOnIdle { shown.value = false }
            rule.waitForIdle()
            assertFalse(secure())
        }
    }
}
