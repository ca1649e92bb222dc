/*
 * Renders the profile tab as one scrolling column fed by MainViewModel's state flows, together
 * with the feedback sheet and the small social, info-row and stat-tile blocks used inside the
 * cards. ProfileScreen collects the user's fields and passes them to the player card and the
 * wallet card. It keeps two local flags: whether the inline edit form is open and whether the
 * feedback sheet is shown. Saving hands a rebuilt BBGUser to the caller. Links and logout go
 * through a MainAppDrawerContent built here only for its onAction handler, except "feedback",
 * which opens the sheet locally.
 */
package com.seldevan.esports.ui.profile

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldevan.app.MainAppDrawerContent
import com.seldevan.app.MainViewModel
import com.seldevan.app.goldmanFont
import com.seldevan.app.neonOrange
import com.seldevan.app.openVideoInApp

// The profile's colours: the app's orange, an amber for the id and headings, the cards' near-black.
val BBG_Orange_Primary = neonOrange
val BBG_Amber_Secondary = Color(0xFFFFC107)
val BBG_Dark_Card = Color(0xFF0F0F0F)

/**
 * The player card, the balance, the social and info links, feedback and logout. Links and logout run
 * through the drawer's handler; rank is the user's place by wins.
 */
@Composable
fun ProfileScreen(viewModel: MainViewModel, onWallet: () -> Unit, onLeaderboard: () -> Unit, onSave: (BBGUser) -> Unit) {
    val context = LocalContext.current
    // The drawer content is created anew on every recomposition, with a closed drawer state and a
    // scope tied to this screen. It is never shown as a drawer here; it only routes action keys,
    // and URLs given to it open through openVideoInApp.
    val drawer = MainAppDrawerContent(viewModel, rememberCoroutineScope(), context, { url -> openVideoInApp(context, url) }, rememberDrawerState(DrawerValue.Closed))
    val name by viewModel.userName.collectAsState()
    val email by viewModel.userEmail.collectAsState()
    val playerId by viewModel.userPlayerId.collectAsState()
    val phone by viewModel.userPhone.collectAsState()
    val balance by viewModel.userBalance.collectAsState()
    var showFeedback by remember { mutableStateOf(false) }
    var editing by remember { mutableStateOf(false) }
    // Keyed on Unit, so the leaderboard is fetched once when the screen enters composition, not on
    // each recomposition.
    LaunchedEffect(Unit) { viewModel.fetchLeaderboard() }

    // The 110dp bottom padding leaves empty space at the end of the scroll, so the logout button
    // can be scrolled above anything overlapping the bottom edge.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(start = 16.dp, end = 16.dp, bottom = 110.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // An empty image string becomes null, so the player card gets null rather than a blank
        // value when the user has no picture.
        ProfilePlayerCard(
            viewModel.userImage.collectAsState().value.ifEmpty { null }, name, email, playerId, viewModel.rankWins.collectAsState().value,
            viewModel.streak.collectAsState().value, viewModel.playedCount.collectAsState().value, viewModel.wonCount.collectAsState().value,
            viewModel.totalEarnings.collectAsState().value, onLeaderboard, Modifier.fillMaxWidth()
        )
        if (!editing) Text("EDIT PROFILE ✏️", color = BBG_Amber_Secondary, fontSize = 11.sp, fontFamily = goldmanFont, modifier = Modifier.align(Alignment.End).clickable { editing = true })
        else Card(colors = CardDefaults.cardColors(containerColor = BBG_Dark_Card)) {
            // The drafts are seeded from the current name and phone when the form enters
            // composition and are forgotten when it leaves. Every reopen therefore starts from the
            // latest values, and Cancel needs no reset. While the form stays open, later changes
            // to name or phone do not overwrite what is typed.
            var newName by remember { mutableStateOf(name) }
            var newPhone by remember { mutableStateOf(phone) }
            val colors = OutlinedTextFieldDefaults.colors(focusedTextColor = Color.White, unfocusedTextColor = Color.White, focusedBorderColor = BBG_Orange_Primary)
            Column(Modifier.padding(16.dp)) {
                OutlinedTextField(newName, { newName = it }, Modifier.fillMaxWidth(), label = { Text("NAME") }, colors = colors)
                OutlinedTextField(newPhone, { newPhone = it }, Modifier.fillMaxWidth(), label = { Text("PHONE") }, colors = colors)
                Row(Modifier.align(Alignment.End)) {
                    TextButton({ editing = false }) { Text("CANCEL", color = Color.Gray) }
                    // Save trims both drafts, so "  Asha " becomes "Asha", and carries email,
                    // playerId and balance over unchanged. onSave runs before the form closes, and
                    // nothing here rejects an empty name or phone.
                    TextButton({ onSave(BBGUser(newName.trim(), email, newPhone.trim(), playerId, balance)); editing = false }) { Text("SAVE", color = BBG_Orange_Primary) }
                }
            }
        }
        // WalletCard returns a content block, which is invoked with the card's column scope as its
        // receiver.
        Card(colors = CardDefaults.cardColors(containerColor = BBG_Dark_Card)) { WalletCard(onWallet, balance.toString())(this) }
        Card(colors = CardDefaults.cardColors(containerColor = BBG_Dark_Card)) { SocialLinksContent(drawer::onAction)(this) }
        // Only the "feedback" key is handled here, by opening the sheet; every other key from the
        // links card is forwarded unchanged to the drawer's handler.
        Card(colors = CardDefaults.cardColors(containerColor = BBG_Dark_Card)) { ProfileLinksCard { if (it == "feedback") showFeedback = true else drawer.onAction(it) } }
        OutlinedButton({ drawer.onAction("logout") }, Modifier.fillMaxWidth(), border = BorderStroke(1.dp, Color.Red.copy(alpha = 0.5f)), content = ProfileComposableSingletons.logoutLabel)
    }
    // The sheet sits outside the scrolling column. Dismissing it clears the flag, which removes
    // the sheet and its remembered inputs with it. A submit is forwarded as category, message and
    // rating to viewModel.sendFeedback.
    if (showFeedback) FeedbackBottomSheet({ showFeedback = false }) { category, message, rating -> viewModel.sendFeedback(category, message, rating) }
}

/** The feedback sheet: its rating, category and message start afresh each time it opens. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeedbackBottomSheet(onDismiss: () -> Unit, onSubmit: (String, String, Int) -> Unit) {
    val context = LocalContext.current
    // The state holders themselves, not their values, are handed to the content, so it can both
    // read and write rating, category and message.
    val rating = remember { mutableIntStateOf(5) }
    val category = remember { mutableStateOf("Suggestion") }
    val message = remember { mutableStateOf("") }
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = BBG_Dark_Card) {
        FeedbackBottomSheetContent(listOf("😡", "😕", "😐", "🙂", "😍"), rating, context, category, message, onSubmit, onDismiss)(this)
    }
}

/** A round social button; label names it for accessibility. */
@Composable
fun PremiumSocialBtn(iconRes: Int, label: String, onClick: () -> Unit) {
    // A fixed 48dp circle with a faint white fill and an amber ring; clickable comes last, so the
    // whole circle is the tap target.
    Box(
        Modifier.size(48.dp).background(Color.White.copy(alpha = 0.05f), CircleShape).border(1.dp, BBG_Amber_Secondary.copy(alpha = 0.3f), CircleShape).clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Image(painterResource(iconRes), contentDescription = label, modifier = Modifier.size(26.dp))
    }
}

/** One row of the info links: icon and label. */
@Composable
fun InfoLinkItem(icon: ImageVector, label: String, onClick: () -> Unit) {
    // clickable is applied before padding, so the 16dp padding lies inside the tappable area and
    // the whole row responds, not just the text.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // No content description, because the label beside the icon already names the row.
        Icon(icon, contentDescription = null, tint = BBG_Orange_Primary, modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(14.dp))
        Text(label, color = Color.White, fontSize = 13.sp, fontFamily = goldmanFont)
    }
}

/** One stat of the player card: StatItem (value over label) on a tile tinted with its colour. */
@Composable
fun StatTile(modifier: Modifier, label: String, value: String, accentColor: Color, isCoin: Boolean = false, centered: Boolean = false) {
    // Fill and border come from the same accent at 8% and 30% alpha on one 12dp rounded shape;
    // centered switches the content between centre and start alignment.
    Box(
        modifier.background(accentColor.copy(alpha = 0.08f), RoundedCornerShape(12.dp)).border(0.5.dp, accentColor.copy(alpha = 0.3f), RoundedCornerShape(12.dp)).padding(horizontal = 10.dp),
        contentAlignment = if (centered) Alignment.Center else Alignment.CenterStart
    ) {
        StatItem(label, isCoin, value, accentColor)()
    }
}
