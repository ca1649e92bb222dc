/*
 * Holds the styling shared across the app's files and the activity that hosts the signed-in home.
 * MainAppContainer collects the ViewModel's flows into State. It passes those, with its own
 * remembered holders, down to MainAppContainerContent, the drawer's MainAppDrawerContent and the
 * story overlay. The shell and the overlay receive the same showStoryViewer and currentStoryIndex
 * holders, so a write by either is seen by the other. A viewed story goes back to the ViewModel by
 * id.
 */
package com.seldevan.app

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldevan.app.ui.theme.BBGESPORTSTheme

// The look that the screens share: one font, one accent colour and the grid behind the screens.
val goldmanFont = FontFamily(Font(R.font.goldman_bold))

/**
 * Fully opaque; other files derive faint variants with copy(alpha = ...).
 */
val neonOrange = Color(0xFFF0781F)

/** A frosted-glass look: a faint white wash over what lies behind, with corners of the given radius. */
fun Modifier.glassEffect(radius: Float): Modifier =
    background(Brush.verticalGradient(listOf(Color.White.copy(alpha = 0.10f), Color.White.copy(alpha = 0.03f))), RoundedCornerShape(radius.dp))

/** A square grid of thin lines over the whole screen, in the given colour. */
@Composable
fun BBG_Universal_Grid(color: Color) {
    // Lines are spaced 40 dp apart, converted to pixels at draw time, starting at 0 and stopping
    // before the far edge. At xhdpi, 40 dp is 80 px, so a 784 px width gets vertical lines at 0,
    // 80, ..., 720, ten in all. Strokes are 1 px wide.
    Canvas(modifier = Modifier.fillMaxSize()) {
        val step = 40.dp.toPx()
        var x = 0f
        while (x < size.width) { drawLine(color, Offset(x, 0f), Offset(x, size.height), 1f); x += step }
        var y = 0f
        while (y < size.height) { drawLine(color, Offset(0f, y), Offset(size.width, y), 1f); y += step }
    }
}

/** The signed-in home: the drawer around the shell (header, screens, bottom nav), and the story viewer over it. */
class HomeMainActivity : ComponentActivity() {
    /**
     * Scoped to this activity, so the same ViewModel survives a configuration change.
     */
    private val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the content draw behind the system bars.
        enableEdgeToEdge()
        // Runs before setContent, so it is done before any composable below is first composed.
        BBGSoundManager.init(this)
        setContent { BBGESPORTSTheme { MainAppContainer(viewModel) } }
    }
}

/**
 * Owns the shell's state. The drawer, the shell and the overlay get the same holders, so a write
 * by one shows in the others.
 */
@Composable
fun MainAppContainer(viewModel: MainViewModel) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // rememberSaveable keeps the current screen and the pay fields across recreation. The story
    // index and viewer flag use remember, so a recreated activity starts with the viewer closed.
    val currentScreen = rememberSaveable { mutableStateOf("Home") }
    val currentStoryIndex = remember { mutableIntStateOf(0) }
    val showStoryViewer = remember { mutableStateOf(false) }
    val payPackName = rememberSaveable { mutableStateOf("") }
    val payCoins = rememberSaveable { mutableStateOf("") }
    val payAmount = rememberSaveable { mutableStateOf("") }
    val totalBalance = viewModel.userBalance.collectAsState()
    val hasUnread = viewModel.hasUnread.collectAsState()
    // stories is read into a plain list here, so this function recomposes when it changes. The
    // other flows pass down as State and are read where they are used.
    val stories = viewModel.stories.collectAsState().value
    val banners = viewModel.banners.collectAsState()
    val currentPoll = viewModel.currentPoll.collectAsState()
    val tickerText = viewModel.tickerText.collectAsState()
    val isTickerActive = viewModel.isTickerActive.collectAsState()

    // The drawer gets a video opener that calls openVideoInApp with this composable's context.
    ModalNavigationDrawer(
        drawerState = drawerState,
        drawerContent = { MainAppDrawerContent(viewModel, scope, context, { url -> openVideoInApp(context, url) }, drawerState).Content() }
    ) {
        Box(Modifier.fillMaxSize()) {
            // The trailing () invokes what MainAppContainerContent builds from these arguments.
            MainAppContainerContent(
                currentScreen, totalBalance, hasUnread, stories, viewModel, banners, currentPoll, tickerText,
                isTickerActive, currentStoryIndex, showStoryViewer, payPackName, payCoins, payAmount
            )()
            // Placed after the shell in the Box, so the viewer lies over it. It fades in and out
            // with showStoryViewer.
            AnimatedVisibility(visible = showStoryViewer.value, enter = fadeIn(), exit = fadeOut()) {
                // getOrNull ignores an index outside the list. The story is marked seen by its id,
                // not by its position.
                val overlay = MainAppStoryOverlay(stories, currentStoryIndex, showStoryViewer) { index ->
                    stories.getOrNull(index)?.let { viewModel.markStorySeen(it.id) }
                }
                with(overlay) { Content() }
            }
        }
    }
}

/** The shell's header: the screen's title, the bell (red dot while alerts are unread) and the balance. */
@Composable
fun TopHeaderRow(title: String, balance: Int, hasUnread: Boolean, onBellClick: () -> Unit, onWalletClick: () -> Unit) {
    // The weighted title pushes the bell and the wallet to the right edge.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(title, color = Color.White, fontFamily = goldmanFont, fontSize = 18.sp, letterSpacing = 2.sp, modifier = Modifier.weight(1f))
        Box(Modifier.size(40.dp).clickable(onClick = onBellClick), contentAlignment = Alignment.Center) {
            Icon(Icons.Filled.Notifications, contentDescription = "Notifications", tint = Color.White)
            if (hasUnread) Box(Modifier.align(Alignment.TopEnd).padding(8.dp).size(8.dp).background(Color.Red, CircleShape))
        }
        Spacer(Modifier.width(8.dp))
        Row(
            modifier = Modifier.background(Color(0xFF141414), RoundedCornerShape(20.dp))
                .border(1.dp, neonOrange.copy(alpha = 0.5f), RoundedCornerShape(20.dp))
                .clickable(onClick = onWalletClick).padding(horizontal = 12.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painterResource(R.drawable.bbg_coin), contentDescription = "Wallet", modifier = Modifier.size(18.dp))
            Spacer(Modifier.width(6.dp))
            Text(balance.toString(), color = Color.White, fontFamily = goldmanFont, fontSize = 14.sp)
        }
    }
}

/** One button of the bottom nav: its icon, full and underlined in activeTint while selected. */
@Composable
fun NavIconItem(iconRes: Int, isSelected: Boolean, activeTint: Color, isEnabled: Boolean = true, isLast: Boolean = false, onClick: () -> Unit) {
    // The icon's resource entry name becomes its content description: a drawable named nav_home
    // would be announced, and found by content description, as "nav_home". An id that is not a
    // resource throws here.
    val name = LocalContext.current.resources.getResourceEntryName(iconRes)
    Row(Modifier.fillMaxHeight(), verticalAlignment = Alignment.CenterVertically) {
        Column(
            modifier = Modifier.clickable(enabled = isEnabled, onClick = onClick).padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Unselected icons are dimmed to 45 percent.
            Image(painterResource(iconRes), contentDescription = name, modifier = Modifier.size(28.dp).alpha(if (isSelected) 1f else 0.45f))
            Spacer(Modifier.height(4.dp))
            // The underline is always laid out, transparent when unselected, so selecting an item
            // does not shift its icon.
            Box(Modifier.width(16.dp).height(2.dp).background(if (isSelected) activeTint else Color.Transparent, CircleShape))
        }
        // No trailing spacer follows the last item.
        if (!isLast) Spacer(Modifier.width(8.dp))
    }
}

/** The drawer's sheet: the player, then one row per action that MainAppDrawerContent handles. */
@Composable
fun AppDrawerContent(viewModel: MainViewModel, onAction: (String) -> Unit) {
    // An empty name shows as Gamer, and the ID line is left out while the player id is empty.
    val name = viewModel.userName.collectAsState().value
    val playerId = viewModel.userPlayerId.collectAsState().value
    // The first of each pair is the key that onAction receives, and the second is the shown label.
    // Only logout is drawn in red.
    val items = listOf(
        "telegram" to "Telegram", "youtube" to "YouTube", "instagram" to "Instagram", "whatsapp" to "WhatsApp Channel",
        "x" to "X", "discord" to "Discord", "facebook" to "Facebook", "privacy" to "Privacy Policy",
        "terms" to "Terms & Conditions", "share" to "Share App", "about" to "About Us", "contact" to "Contact Support",
        "logout" to "Logout"
    )
    ModalDrawerSheet(drawerContainerColor = Color(0xFF0C0C0C)) {
        // Scrolls, because the thirteen rows plus the header can be taller than the sheet.
        Column(Modifier.fillMaxHeight().verticalScroll(rememberScrollState()).padding(20.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(name.ifEmpty { "Gamer" }, color = Color.White, fontFamily = goldmanFont, fontSize = 20.sp)
            if (playerId.isNotEmpty()) Text("ID: $playerId", color = neonOrange, fontSize = 12.sp)
            Spacer(Modifier.height(16.dp))
            items.forEach { (key, label) ->
                Text(
                    label,
                    color = if (key == "logout") Color(0xFFFF5252) else Color.White,
                    fontSize = 15.sp,
                    modifier = Modifier.fillMaxWidth().clickable { onAction(key) }.padding(vertical = 12.dp)
                )
            }
        }
    }
}
