/*
 * Routes choices made in the app's side drawer to outside actions. Content passes the view model
 * and this class's onAction to AppDrawerContent, which reports each choice as a string key.
 * onAction first starts closing the drawer, then runs the matching action at once. That action
 * opens a page through the openCustomTab callback, shares text through a chooser, opens a chat
 * link or signs the user out. A key with no matching branch only closes the drawer.
 */
package com.seldevan.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MainAppDrawerContent(
    private val viewModel: MainViewModel,
    private val scope: CoroutineScope,
    private val context: Context,
    private val openCustomTab: (String) -> Unit,
    private val drawerState: DrawerState
) {
    /**
     * Passing ::onAction as a function reference sends every drawer item through the same
     * dispatcher.
     */
    @Composable
    fun Content() { AppDrawerContent(viewModel, ::onAction) }

    /** Runs one action key; the profile's links and logout run through here too. */
    fun onAction(action: String) {
                            // The close is launched, not awaited, so the chosen action starts
                            // while the drawer is still animating shut.
                            scope.launch { drawerState.close() }

                            // Keys must match exactly and are case-sensitive. Both the privacy key
                            // and the terms key open the same page.
                            when (action) {
                                "telegram" -> {
                                    openCustomTab("https://t.me/novaarena")
                                }
                                "youtube" -> {
                                    openCustomTab("https://youtube.com/@novaarena")
                                }
                                "instagram" -> {
                                    openCustomTab("https://www.instagram.com/novaarena")
                                }
                                "whatsapp" -> {
                                    openCustomTab("https://whatsapp.com/channel/novaarena")
                                }
                                "x" -> {
                                    openCustomTab("https://x.com/novaarena")
                                }
                                "discord" -> {
                                    openCustomTab("https://discord.gg/novaarena")
                                }
                                "facebook" -> {
                                    openCustomTab("https://www.facebook.com/novaarena")
                                }
                                "privacy" -> {
                                    openCustomTab("https://novaarena.example/legal") 
                                }
                                "terms" -> {
                                    openCustomTab("https://novaarena.example/legal") 
                                }
                                "share" -> {
                                    // ACTION_SEND with the text/plain type offers the message to
                                    // any app that accepts plain text. Wrapping it in
                                    // createChooser shows the picker even when the user has set a
                                    // default app.
                                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                                        type = "text/plain"
                                        putExtra(Intent.EXTRA_TEXT, "*NOVA ARENA: Your Skill..Your Money!*\uD83D\uDCB8\n    \n    \uD83D\uDD34BEST FREE FIRE TOURNAMENT APP\n    \n    Play Daily Free/Paid Tournaments,\n    Show Your Skill & Earn Money!\n    \n    Abhi download karo and apne 7 saal ki mehnat ko Paise me badlo!\n    \n    https://novaarena.example")
                                    }
                                    context.startActivity(Intent.createChooser(shareIntent, "Share NOVA ARENA via"))
                                }
                                "about" -> {
                                    openCustomTab("https://novaarena.example/about")
                                }
                                "contact" -> {
                                    val phone = "+10000000000"
                                    // Uri.encode percent-encodes the spaces and other reserved
                                    // characters in the message, so it survives as one query
                                    // value.
                                    val url = "https://wa.me/$phone?text=${Uri.encode("Hi NOVA ARENA! I need help.")}"
                                    // startActivity throws when no installed app can handle the
                                    // link. The catch shows a short toast instead of letting the
                                    // app crash.
                                    try {
                                        val intent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) }
                                        context.startActivity(intent)
                                    } catch (e: Exception) {
                                        Toast.makeText(context, "WhatsApp nahi mila bhai!", Toast.LENGTH_SHORT).show()
                                    }
                                }
                                "logout" -> {
                                    Toast.makeText(context, "Logged out! Phir Milte hain Gamer! \uD83D\uDD25", Toast.LENGTH_SHORT).show()
                                    // Signing out comes before the login screen is started, so the
                                    // session is already cleared when that screen opens.
                                    FirebaseAuth.getInstance().signOut()
                                    val intent = Intent(context, Login::class.java)
                                    // NEW_TASK together with CLEAR_TASK starts the login screen in
                                    // a fresh task and removes the existing activities, so Back
                                    // cannot return to signed-in screens. NEW_TASK also allows the
                                    // start from a context that is not an activity.
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    context.startActivity(intent)
                                    (context as? Activity)?.finish()
                                }
                            }
                        } }
