/*
 * Walks the app from its launcher activity through up to 30 screens in one test. start owns the
 * loop and the current ActivityController. On each pass, settle advances the main looper and
 * answers sign-in requests, and report draws every window into one PNG and prints the on-screen
 * semantics texts. After that, either launchActivity builds the next started activity of this
 * package, or tap spends the front entry of taps. rootViews, composeRoots and nodes turn the open
 * windows into one flat list of Compose semantics nodes, which report and tap both read.
 */
package com.seldevan.host

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.time.Duration
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The host of the app here: Robolectric stands in for the phone. It launches the manifest's launcher
 * activity, follows each activity the app starts, answers Google sign-in with the account that the
 * setting google.account names ("email" or "email,Display Name"; none: the sign-in is cancelled),
 * taps the texts that the setting tap lists (comma-separated, in order, one each time the screen
 * settles; a text, else a content description) and, for each screen, prints its visible texts and
 * writes a PNG to target/start/.
 * The stand-ins in stubs/ take their own settings (README): firestore.data, firebase.auth.user.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w392dp-h850dp-xhdpi")
class AppStart {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val out = File("target/start").apply { deleteRecursively(); mkdirs() }
    /**
     * A setting of " Play , ,Wallet" gives [Play, Wallet]. The list is mutable because start
     * removes one entry from the front per settled screen.
     */
    private val taps = System.getProperty("tap", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }.toMutableList()
    private val account = System.getProperty("google.account", "").trim()

    /**
     * Each pass settles and reports one screen. A newly started activity of this package takes
     * priority, so a tap is spent only when no such activity was started.
     */
    @Test
    fun start() {
        // With the choreographer paused, frame callbacks run as the looper clock advances, one per
        // 16 ms of it. Each 100 ms idle step in settle therefore gives about six frames.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var controller = launchActivity(launch)
        var activity = controller.get()
        var screen = 0
        while (screen < 30) {
            settle(activity)
            screen++
            report(activity, screen)
            var next = shadowOf(app).nextStartedActivity
            // Sign-in requests also appear in the application's queue. Skipping them keeps them
            // from being taken for the next screen.
            while (next?.action == GoogleSignIn.ACTION_SIGN_IN) next = shadowOf(app).nextStartedActivity // answered in settle
            // A null next or one from another package fails this test, so only this app's own
            // activities are built.
            if (next?.component?.packageName == app.packageName) {
                println("== ${activity.javaClass.simpleName} started ${next.component!!.shortClassName}")
                val previous = controller
                controller = launchActivity(next)
                activity = controller.get()
                // The one it came from leaves the screen: destroyed when it finished itself, else stopped.
                if (previous.get().isFinishing) previous.pause().stop().destroy() else previous.pause().stop()
                // The new activity is settled and reported before any tap is spent.
                continue
            }
            next?.let { println("== ${activity.javaClass.simpleName} asked for $it (outside the app)") }
            if (taps.isEmpty()) break
            val text = taps.removeAt(0)
            // A tap whose text is not found is still used up. The next pass then settles and
            // reports the same activity again.
            println("== tap \"$text\": " + if (tap(text)) "done" else "no such text on screen")
        }
    }

    /**
     * Needs an explicit component: the class is loaded by name, and setup drives it through
     * create, start and resume.
     */
    private fun launchActivity(intent: Intent): ActivityController<out Activity> {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** Lets the app run for six seconds of its clock, answering the sign-in intent when it comes.
     *  Coroutine delays in composition run on real time, hence the short sleeps. */
    private fun settle(activity: Activity) {
        // 60 steps of 100 ms make six seconds of looper time, and the 30 ms sleeps add about 1.8
        // seconds of wall time.
        repeat(60) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(30)
            // This only peeks, so any other for-result request stays queued untouched. A sign-in
            // request is then taken off the queue and answered once.
            val request = shadowOf(activity).peekNextStartedActivityForResult() ?: return@repeat
            if (request.intent.action != GoogleSignIn.ACTION_SIGN_IN) return@repeat
            shadowOf(activity).nextStartedActivityForResult
            // The email is the part before the first comma, and the display name is the trimmed
            // rest or null. "user,Some Name" gives user and Some Name; "user" gives no name.
            val result = if (account.isEmpty()) null else Intent()
                .putExtra(GoogleSignIn.EXTRA_EMAIL, account.substringBefore(',').trim())
                .putExtra(GoogleSignIn.EXTRA_DISPLAY_NAME, account.substringAfter(',', "").trim().ifEmpty { null })
            println("== Google sign-in answered with " + account.ifEmpty { "no account (cancelled)" })
            shadowOf(activity).receiveResult(request.intent, if (result == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, result)
        }
    }

    private fun rootViews(): List<View> = WindowManagerGlobal.getInstance().let { wm -> wm.viewRootNames.map { wm.getRootView(it) } }

    /**
     * Depth-first. A ViewRootForTest is returned whole, and its children are not searched further.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Reads the unmerged tree, so each text stays on the node that declares it instead of merging
     * into a clickable parent. tap climbs to that parent itself.
     */
    private fun allNodes() = rootViews().flatMap { composeRoots(it) }.flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun report(activity: Activity, screen: Int) {
        println("== Screen $screen: ${activity.javaClass.simpleName}")
        val decor = activity.window.decorView
        // At least one pixel each way, because createBitmap throws on a zero size, as happens for
        // a decor that is not laid out yet.
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Each window is drawn at its own screen offset on the same canvas, later roots over
        // earlier ones, so dialogs and popups appear over the activity.
        rootViews().forEach { view ->
            val at = IntArray(2).also { view.getLocationOnScreen(it) }
            canvas.save(); canvas.translate(at[0].toFloat(), at[1].toFloat()); view.draw(canvas); canvas.restore()
        }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) // the semantics follow the frame just drawn
        rootViews().forEach { view ->
            composeRoots(view).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
                // In the activity's window only what lies on screen: not a closed drawer or a row scrolled away.
                .filter { n -> view !== decor || n.boundsInWindow.let { it.width > 0 && it.height > 0 } }
                .forEach { node ->
                    val texts = (node.config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)))
                        .map { it.text }.filter { it.isNotBlank() }
                    if (texts.isNotEmpty()) println("   " + texts.joinToString(" | "))
                }
        }
        // Screen 3 of HomeMainActivity gives 03-HomeMainActivity.png. Two digits keep the files in
        // order, and the cap of 30 keeps the number below 100.
        val file = File(out, "%02d-%s.png".format(screen, activity.javaClass.simpleName))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   (screenshot: ${file.path})")
    }

    private fun tap(text: String): Boolean {
        // An exact text match anywhere wins. Content descriptions are searched only when no text
        // matches, and there one list entry must equal the whole text.
        val node = allNodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            ?: allNodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true } ?: return false
        var target: SemanticsNode? = node
        // Climbs to the nearest node with a click action, because the text node is often inside a
        // clickable container. The result is false when there is none.
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        return target?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() == true
    }
}
