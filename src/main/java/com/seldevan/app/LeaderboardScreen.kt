/*
 * Builds the leaderboard screen in Jetpack Compose from data held in MainViewModel.
 * LeaderboardScreen collects the top-wins and top-coins lists and the user's own rank and totals,
 * asks the view model to fetch the leaderboard once, and maps the raw maps for the selected tab
 * into ranked LegendUser entries. The first three entries go to PodiumDisplay, which lays out
 * PodiumColumn bars in 2-1-3 order, and the rest go to LeaderboardItemRow cards, with
 * MyRankFinalCard pinned over the bottom. LeaderboardSwitcher reports tab taps through a callback,
 * and the startAnimate flag, reset on every tab change, drives both the podium bars' rise and the
 * list rows' visibility.
 */
package com.seldevan.app

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import kotlinx.coroutines.delay

/**
 * Draws one card for a player ranked below the podium; isCoins switches the accent to gold with
 * the coin image and COINS label, and otherwise uses neonOrange with a trophy and WINS.
 */
@Composable
fun LeaderboardItemRow(user: LegendUser, isCoins: Boolean) {
    // The accent is used twice: at 40% alpha for the card border and at full strength for the
    // score text.
    val accentColor = if (isCoins) Color(0xFFFFD700) else neonOrange
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White.copy(alpha = 0.03f)),
        border = BorderStroke(0.5.dp, accentColor.copy(alpha = 0.4f))
    ) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // A fixed 40dp rank column keeps avatars and names lined up whether the rank is "#4"
            // or "#100".
            Text("#${user.rank}", modifier = Modifier.width(40.dp), color = Color.Gray, fontSize = 14.sp, fontFamily = goldmanFont)

            // Photo placeholder
            Surface(Modifier.size(42.dp), shape = CircleShape, color = Color.DarkGray) {
                LeaderboardItemRowImage(user)()
            }
            Spacer(Modifier.width(16.dp))

            // weight(1f) gives the name column all leftover width, which pushes the score column
            // to the right edge; long names wrap to two lines and then end in an ellipsis.
            Column(Modifier.weight(1f)) {
                Text(user.name, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = goldmanFont, lineHeight = 16.sp, overflow = TextOverflow.Ellipsis, maxLines = 2)
                // This subtitle is the same literal for every row and does not come from the
                // user's data.
                Text("BBG E-SPORTS", color = Color.Gray, fontSize = 10.sp, fontFamily = goldmanFont)
            }

            // Points Display
            Column(horizontalAlignment = Alignment.End) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    if (isCoins) {
                        Image(painterResource(R.drawable.bbg_coin), null, Modifier.size(18.dp))
                    } else {
                        Text("🏆", fontSize = 14.sp)
                    }
                    Spacer(Modifier.width(6.dp))
                    // The score is shown exactly as the string it was mapped to, with no number
                    // formatting.
                    Text(user.score, color = accentColor, fontSize = 18.sp, fontWeight = FontWeight.Black, fontFamily = goldmanFont)
                }
                Text(if (isCoins) "COINS" else "WINS", color = Color.Gray.copy(alpha = 0.6f), fontSize = 8.sp, fontFamily = goldmanFont)
            }
        }
    }
}
@Composable
fun LeaderboardScreen(viewModel: MainViewModel, onBack: () -> Unit) {
    // Intercepts system back so onBack runs instead of the default back behaviour.
    BackHandler { onBack() }

    // Holds either "WINS" or "COINS", and these exact strings are compared throughout; the only
    // values ever assigned come from LeaderboardSwitcher's tab list.
    var selectedTab by remember { mutableStateOf("WINS") }
    var startAnimate by remember { mutableStateOf(false) }

    // ViewModel se Live Data collect karein
    val topWins by viewModel.topWins.collectAsState()
    val topCoins by viewModel.topCoins.collectAsState()
    val rankWins by viewModel.rankWins.collectAsState()
    val rankCoins by viewModel.rankCoins.collectAsState()

    // User ka apna Data
    val myWins by viewModel.wonCount.collectAsState()
    val totalEarnings by viewModel.totalEarnings.collectAsState()
    val myCoins by viewModel.userBalance.collectAsState()

    // Data Fetch karein
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the fetch runs once when the screen enters composition and is not
        // repeated on recomposition.
        viewModel.fetchLeaderboard()
    }

    // Tab change pe animation reset
    LaunchedEffect(selectedTab) {
        // Each tab change, and also the first composition, first sets this false for 100ms so the
        // podium bars drop to 0dp and the list rows hide, then sets it true so both animate back
        // in; a second tab change within that 100ms cancels the earlier coroutine, so only the
        // latest one sets the flag true.
        startAnimate = false
        delay(100)
        startAnimate = true
    }

    // Real Data ko LegendUser format mein convert karein
    val players = remember(selectedTab, topWins, topCoins) {
        val rawList = if (selectedTab == "WINS") topWins else topCoins
        rawList.mapIndexed { index, map ->
            LegendUser(
                rank = index + 1,
                name = map["name"]?.toString() ?: "Gamer",
                score = if (selectedTab == "WINS") map["wins"]?.toString() ?: "0" else map["coins"]?.toString() ?: "0",
                imageUrl = map["image"]?.toString() ?: ""
            )
        }
    }

    if (players.isEmpty()) {
        // Drawn over the screen's background, which comes after it.
        Box(Modifier.fillMaxSize().zIndex(1f), contentAlignment = Alignment.Center) {
            Text("खिलाड़ी नहीं मिले भाई! डेटाबेस चेक करो।", color = Color.White)
        }
    }

    // Children draw in order: background grid, embers at 30% alpha, the scrolling content, then
    // the rank card overlay on top.
    Box(modifier = Modifier.fillMaxSize().background(Color(0xFF050505))) {
        BBG_Universal_Grid(Color.White.copy(alpha = 0.02f))
        Box(Modifier.fillMaxSize().alpha(0.3f)) {
            FloatingEmbers()
        }

        Column(modifier = Modifier.fillMaxSize()) {
            // Plays the click sound, then updates the tab, which restarts the animation effect and
            // remaps the players.
            LeaderboardSwitcher(selectedTab) {
                BBGSoundManager.play("click2")
                selectedTab = it
            }

            // The bottom padding, together with the trailing spacer, leaves scroll room so the
            // last rows can move up from under the overlaid rank card.
            LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(top = 10.dp, bottom = 80.dp)) {
                item {
                    // Passes at most three players; PodiumDisplay checks the size itself, so empty
                    // or short lists are fine here.
                    PodiumDisplay(players.take(3), startAnimate, selectedTab == "COINS")
                }
                // Rows start at rank 4; the displayed rank comes from user.rank, not from this
                // index.
                itemsIndexed(players.drop(3)) { index, user ->
                    this@Column.AnimatedVisibility(visible = startAnimate) {
                        LeaderboardItemRow(user, selectedTab == "COINS")
                    }
                }
                item {
                    Spacer(Modifier.height(20.dp))
                }
            }
        }

        // A full-size box aligned to BottomCenter keeps the card fixed at the bottom while the
        // list scrolls beneath it.
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            // Live User Rank aur Score pass karein
            MyRankFinalCard(
                rank = if (selectedTab == "WINS") rankWins else rankCoins,
                score = if (selectedTab == "WINS") myWins.toString() else myCoins.toString(),
                isCoins = selectedTab == "COINS"
            )
        }
    }
}
/**
 * Renders a pill with two equal tap areas and an orange slider that glides behind the selected
 * one.
 */
@Composable
fun LeaderboardSwitcher(selected: String, onSelect: (String) -> Unit) {
    Box(modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp).fillMaxWidth().height(50.dp).background(Color.White.copy(alpha = 0.05f), CircleShape).border(1.dp, Color.White.copy(alpha = 0.1f), CircleShape)) {
        val transition = updateTransition(selected, label = "TabSwitch")
        // The slider targets 0dp for "WINS" and 160dp for any other value; the distance is a fixed
        // dp, not taken from the measured width.
        val sliderOffset by transition.animateDp(label = "slider") { if (it == "WINS") 0.dp else 160.dp }
        // Drawn before the Row so the labels sit on top of the slider; the slider fills half the
        // width inside 4dp padding.
        Box(Modifier.padding(4.dp).fillMaxWidth(0.5f).fillMaxHeight().offset(x = sliderOffset).background(Brush.horizontalGradient(listOf(neonOrange, Color(0xFFFF4400))), CircleShape))
        Row(Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
            listOf("WINS", "COINS").forEach { tab ->
                val isSelected = selected == tab
                // A null indication removes the ripple. A tap always calls onSelect, even on the
                // current tab, but assigning the same value to selectedTab changes nothing, so the
                // effect does not restart.
                Box(modifier = Modifier.weight(1f).fillMaxHeight().clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { onSelect(tab) }, contentAlignment = Alignment.Center) {
                    // The selected label turns black so it reads against the orange slider; the
                    // other stays gray.
                    Text(if (tab == "WINS") "VICTORIES 🏆" else "RICH LIST 💰", style = TextStyle(color = if (isSelected) Color.Black else Color.Gray, fontSize = 12.sp, fontWeight = FontWeight.Black, fontFamily = goldmanFont))
                }
            }
        }
    }
}

// My Rank Final (Infinite transition isolated + Coin Icon logic + Dynamic Data)
@Composable
fun MyRankFinalCard(rank: Int, score: String, isCoins: Boolean) {
    // pulse runs from 0.4 to 1 over 1500ms and then reverses, so the shadow elevation of 25 ×
    // pulse swings between 10dp and 25dp.
    val inf = rememberInfiniteTransition("")
    val pulse by inf.animateFloat(0.4f, 1f, infiniteRepeatable(tween(1500), RepeatMode.Reverse), "")
    Card(
        modifier = Modifier.fillMaxWidth().padding(16.dp).height(80.dp).shadow((25 * pulse).dp, RoundedCornerShape(24.dp), spotColor = neonOrange),
        shape = RoundedCornerShape(24.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFF0D0D0D)),
        border = BorderStroke(1.5.dp, Brush.linearGradient(listOf(neonOrange, Color.Transparent, neonOrange)))
    ) {
        Row(Modifier.fillMaxSize().padding(horizontal = 24.dp), verticalAlignment = Alignment.CenterVertically) {
            Column {
                Text("YOUR STANDING", color = Color.Gray, fontSize = 9.sp, fontFamily = goldmanFont)
                // The rank is shown as the raw Int from the view model.
                Text("RANK #$rank", color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Black, fontFamily = goldmanFont)
            }
            // The weighted spacer pushes the score column to the card's right edge.
            Spacer(Modifier.weight(1f))
            Column(horizontalAlignment = Alignment.End) {
                Text("TOTAL SCORE", color = Color.Gray, fontSize = 9.sp, fontFamily = goldmanFont)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    if (isCoins) {
                        Image(painterResource(R.drawable.bbg_coin), null, Modifier.size(20.dp))
                    } else {
                        Text("🏆", fontSize = 16.sp)
                    }
                    Spacer(Modifier.width(8.dp))
                    Text(score, color = neonOrange, fontSize = 20.sp, fontWeight = FontWeight.Black, fontFamily = goldmanFont)
                }
            }
        }
    }
}

// Podium Section (Pop-in logic + rememberInfiniteTransition)
@Composable
fun PodiumColumn(user: LegendUser, height: Dp, color: Color, rank: Int, isRevealed: Boolean, isCoins: Boolean) {
    // When isRevealed is false the bar targets 0dp. Low stiffness with medium bounce makes it rise
    // slowly and overshoot before settling at the given height.
    val animatedHeight by animateDpAsState(targetValue = if (isRevealed) height else 0.dp, animationSpec = spring(dampingRatio = Spring.DampingRatioMediumBouncy, stiffness = Spring.StiffnessVeryLow))
    // Each column is 110dp wide, so three columns take 330dp inside the podium row.
    Column(Modifier.width(110.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // Only the winner gets a star, tinted with the column colour, that scales between 0.8 and
        // 1.2 every second in each direction.
        if (rank == 1) {
            val infT = rememberInfiniteTransition(label = "")
            val sc by infT.animateFloat(0.8f, 1.2f, infiniteRepeatable(tween(1000), RepeatMode.Reverse), "")
            Icon(painterResource(android.R.drawable.btn_star_big_on), null, Modifier.size(24.dp).scale(sc), color)
        }
        // Bottom-center alignment stacks the rank badge over the avatar's lower edge.
        Box(contentAlignment = Alignment.BottomCenter) {
            // The avatar is 80dp for first place and 65dp for the others, ringed in the column
            // colour.
            Surface(Modifier.size(if (rank == 1) 80.dp else 65.dp).shadow(20.dp, CircleShape, spotColor = color), shape = CircleShape, color = Color.DarkGray, border = BorderStroke(3.dp, color)) {
                PodiumItemImage(user)()
            }
            // The 10dp offset moves the badge to straddle the avatar's rim; offset does not change
            // layout size, so the spacer below is measured from the avatar.
            Surface(Modifier.size(24.dp).offset(y = 10.dp), shape = CircleShape, color = color) {
                Text(rank.toString(), modifier = Modifier.padding(top = 2.dp), color = Color.Black, fontSize = 12.sp, fontWeight = FontWeight.Black, fontFamily = goldmanFont, textAlign = TextAlign.Center)
            }
        }
        Spacer(Modifier.height(20.dp))
        // The bar's height follows animatedHeight, and its gradient fades from the column colour
        // at 30% alpha to transparent toward the base.
        Surface(
            Modifier.fillMaxWidth().height(animatedHeight).padding(horizontal = 6.dp).background(Brush.verticalGradient(listOf(color.copy(alpha = 0.3f), Color.Transparent)), RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)),
            shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
            color = Color.Transparent,
            border = BorderStroke(1.dp, color.copy(alpha = 0.5f))
        ) {
            Column(Modifier.padding(top = 12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // Podium names are kept to a single line so the text fits inside the narrow bar.
                Text(user.name, color = Color.White, fontSize = 11.sp, fontWeight = FontWeight.ExtraBold, fontFamily = goldmanFont, maxLines = 1)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    if (isCoins) {
                        Image(painterResource(R.drawable.bbg_coin), null, Modifier.size(14.dp))
                    } else {
                        Text("🏆", fontSize = 12.sp)
                    }
                    Spacer(Modifier.width(4.dp))
                    Text(user.score, color = color, fontSize = 14.sp, fontWeight = FontWeight.Black, fontFamily = goldmanFont)
                }
            }
        }
    }
}

/**
 * Places up to three PodiumColumns in 2nd, 1st, 3rd order so the tallest 175dp gold bar sits in
 * the middle, flanked by 130dp silver and 110dp bronze. Bottom alignment gives all bars a shared
 * floor.
 */
@Composable
fun PodiumDisplay(topThree: List<LegendUser>, isRevealed: Boolean, isCoins: Boolean) {
    Row(modifier = Modifier.fillMaxWidth().height(280.dp).padding(horizontal = 20.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Bottom) {
        // The size checks keep short lists from going out of bounds: two players show silver and
        // gold only, and one player shows just the centred gold column.
        if (topThree.size > 1) PodiumColumn(topThree[1], 130.dp, Color(0xFFC0C0C0), 2, isRevealed, isCoins)
        if (topThree.isNotEmpty()) PodiumColumn(topThree[0], 175.dp, Color(0xFFFFD700), 1, isRevealed, isCoins)
        if (topThree.size > 2) PodiumColumn(topThree[2], 110.dp, Color(0xFFCD7F32), 3, isRevealed, isCoins)
    }
}
