/*
 * Renders the tournament browser: a horizontal chip row of categories above a vertical list that
 * shows either one discovery card per category or the active tournaments of the chosen category.
 * TournamentScreen reads its state from MainViewModel flows and writes back only through
 * updateCategory and refreshData. The selected category therefore lives in the view model, and the
 * chips, the back handler, the discovery cards and the scroll effects all react to that one value.
 * The card composables below take plain data and callbacks, derive their colors and labels
 * locally, and drive their glow, shimmer and pulse from infinite transitions. An offline dialog is
 * layered on top whenever the network status is Lost.
 */
package com.seldevan.app

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * Filters and orders tournaments for the selected category, keeps the chip row and the list scroll
 * in step with that selection, and asks for a data refresh whenever the network becomes available.
 * Tournament taps go through the click action objects built from the view model and
 * onTournamentClick. The leaderboard badge calls onLeaderboardClick directly, after its sound and
 * vibration.
 */
@Composable
fun TournamentScreen(
    viewModel: MainViewModel,
    onTournamentClick: () -> Unit,
    onLeaderboardClick: () -> Unit
) {
    // Read during composition because the click and back lambdas are not composable and cannot
    // read LocalContext themselves.
    val context = LocalContext.current

    // --- STATE COLLECTIONS ---
    val tournamentList by viewModel.allTournaments.collectAsState()
    // Network status drives both the refresh effect and the offline dialog at the end of this
    // screen.
    val netStatus by viewModel.networkStatus.collectAsState()
    // Every chip, discovery card and back press changes this value only through
    // viewModel.updateCategory.
    val selectedCategory by viewModel.selectedCategory.collectAsState()
    val dynamicCategories by viewModel.dynamicCategories.collectAsState()
    // Chip keys are "All" followed by each dynamic category's targetCategory, in the order the
    // view model supplies them. The list is remembered per dynamicCategories, so it stays the same
    // object between recompositions; the auto-scroll effect below looks indices up in it.
    val categories = remember(dynamicCategories) { listOf("All") + dynamicCategories.map { it.targetCategory } }

    // When false, the leaderboard badge is left out of the chip row entirely.
    val isLeaderboardEnabled by viewModel.isLeaderboardEnabled.collectAsState()

    // Scroll state of the horizontal chip row.
    val listState = rememberLazyListState()
    // Scroll state of the vertical card list, reset to the top on every category change.
    val mainListState = rememberLazyListState()

    // Back returns to the "All" category first
    BackHandler(enabled = selectedCategory != "All") {
        // Returns the screen to discovery mode. Once the category is "All" this handler is
        // disabled, so the next back press reaches whatever handler sits below this screen.
        viewModel.updateCategory("All")
        BBGSoundManager.play("click2")
        BBGVibrator.lightClick(context)
    }

    // --- SMART AUTO-SCROLL LOGIC ---
    LaunchedEffect(selectedCategory) {
        // The effect restarts whenever the selection changes and also runs once on first
        // composition. indexOf gives -1 when the selected value is not among the chips, for
        // example after dynamicCategories stops listing it; then only the list reset happens.
        val currentIndex = categories.indexOf(selectedCategory)
        if (currentIndex >= 0) {
            // Suspends while the chip row animates, so the list reset below waits until this
            // scroll finishes. A new selection cancels the whole effect, including that reset.
            listState.animateScrollToItem(currentIndex)
        }
        // Jumps without animation, so a newly chosen category opens at its first card.
        mainListState.scrollToItem(0)
    }

    // --- FILTERING ENGINE ---
    val filteredList = remember(selectedCategory, tournamentList) {
        // Drops completed and cancelled tournaments first; any other status, including an unknown
        // one, stays in. In "All" every remaining tournament is kept; otherwise only those whose
        // category contains the selected value are kept.
        val active = tournamentList.filter { it.status != "COMPLETED" && it.status != "CANCELLED" }
            .let { if (selectedCategory == "All") it else it.filter { t -> t.category.contains(selectedCategory) } }
        // Ascending by priority, so a smaller value comes first and becomes the highlight card.
        // sortedWith is stable, so equal priorities keep their order from tournamentList. Example:
        // priorities 3, 1, 2 are shown as 1, 2, 3.
        active.sortedWith { a, b -> a.priority.compareTo(b.priority) }
    }

    // Keyed on netStatus, so the refresh fires on each change into Available, and also on first
    // composition when the network is already available. Lost or any other status does nothing
    // here.
    LaunchedEffect(netStatus) {
        if (netStatus == NetworkObserver.Status.Available) viewModel.refreshData()
    }

    // Children draw in order: the grid and embers first as a backdrop, then the chip row and list
    // column on top of them.
    Box(modifier = Modifier.fillMaxSize().background(Color(0xFF050505))) {
        // Grid drawn at 2 percent white behind everything else.
        BBG_Universal_Grid(Color.White.copy(alpha = 0.02f))
        // Alpha on this parent dims all embers to 40 percent at once.
        Box(modifier = Modifier.fillMaxSize().alpha(0.4f)) {
            FloatingEmbers()
        }

        // ==========================================================
        // MAIN VIEW LOGIC
        // ==========================================================
        Column(modifier = Modifier.fillMaxSize()) {
            // Chip row: the optional leaderboard badge first, then one chip per entry in
            // categories.
            LazyRow(
                modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                state = listState,
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (isLeaderboardEnabled) {
                    item {
                        LeaderboardPillBadge(
                            onClick = {
                                BBGSoundManager.play("click2")
                                BBGVibrator.lightClick(context)
                                onLeaderboardClick()
                            }
                        )
                    }
                }

                // Each chip animates toward 1.05 scale when it becomes the selection, and back to
                // 1 when it stops being selected.
                items(categories) { category ->
                    val isSelected = selectedCategory == category
                    val chipScale by animateFloatAsState(
                        targetValue = if (isSelected) 1.05f else 1f,
                        label = "chipScale"
                    )
                    // Shows the matching dynamic category's shortName. "All", and any key without
                    // a match, fall back to the key itself.
                    val chipLabel = dynamicCategories.firstOrNull { it.targetCategory == category }?.shortName ?: category

                    // Scale comes before clip and background, so the whole selected pill grows
                    // visually while its 38dp layout height stays fixed and neighbours do not
                    // shift.
                    Box(
                        modifier = Modifier
                            .height(38.dp)
                            .scale(chipScale)
                            .clip(CircleShape)
                            .background(if (isSelected) neonOrange else Color(0xFF1A1A1A))
                            .clickable {
                                BBGSoundManager.play("click2")
                                BBGVibrator.lightClick(context)
                                // Re-tapping the current chip passes an equal key to the
                                // LaunchedEffect, so the scroll effects do not restart.
                                viewModel.updateCategory(category)
                            }
                            .padding(horizontal = 16.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // Uppercased for display only; the stored category key keeps its case.
                        Text(
                            text = chipLabel.uppercase(),
                            fontFamily = goldmanFont,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Black,
                            color = if (isSelected) Color.Black else Color.White
                        )
                    }
                }
            }

            // The 120dp bottom padding lets the last card scroll that far above the bottom edge.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = mainListState,
                contentPadding = PaddingValues(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 120.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                // In "All" the list shows one discovery card per dynamic category instead of
                // tournaments, and tapping a card selects its targetCategory.
                if (selectedCategory == "All") {
                    items(dynamicCategories) { category ->
                        CategoryDiscoveryCard(
                            categoryData = category,
                            matchCount = tournamentList.count {
                                // The same substring match as the filtered list, so the number on
                                // a card is the length of the list that opens when it is tapped.
                                it.category.contains(category.targetCategory) &&
                                    it.status != "COMPLETED" && it.status != "CANCELLED"
                            },
                            onClick = { viewModel.updateCategory(category.targetCategory) }
                        )
                    }
                } else {
                    // filteredList is already sorted, so its first element is the one drawn as the
                    // highlight.
                    items(filteredList) { tournament ->
                        // JOIN selects the match before the route switches.
                        if (tournament == filteredList.firstOrNull()) {
                            // Only the first entry gets the large highlight card, and its button
                            // forwards the tap without playing a sound itself.
                            PremiumHighlightTournamentCard(match = tournament, onJoinClick = MatchClickAction(viewModel, tournament, onTournamentClick))
                        } else {
                            // Every other entry uses the compact card, which plays click2 and a
                            // light vibration before invoking the action.
                            PremiumTournamentCard(match = tournament, onJoinClick = PremiumMatchClickAction(viewModel, tournament, onTournamentClick))
                        }
                    }
                }
            }
        }

        // Shown only while the status is exactly Lost; when the status changes, the dialog leaves
        // composition and closes.
        if (netStatus == NetworkObserver.Status.Lost) NoInternetDialog(onRetry = {})
    }
}

/**
 * Draws one category tile with the category's short name, title, description and open-match count,
 * styled from the category's own hex colors. Press feedback is a slight shrink tied to the card's
 * interaction source instead of a ripple. A tap plays the click sound, vibrates, then calls
 * onClick.
 */
@Composable
fun CategoryDiscoveryCard(
    categoryData: DiscoveryCategoryModel,
    matchCount: Int,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    // Shared with clickable below, so isPressed reflects this card's press state and drives the
    // shrink in graphicsLayer.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Used to convert the 15dp shadow into pixels, the unit graphicsLayer elevation takes.
    val density = LocalDensity.current

    // --- SHORT NAME ---
    val shortName = categoryData.shortName

    // --- COLOR PARSING ---
    val brandColors = remember(categoryData.hexColors) {
        // Any hex string that android.graphics.Color.parseColor rejects becomes neonOrange. One
        // bad entry therefore keeps its slot, and the index meanings below hold.
        val parsed = categoryData.hexColors.map { hex ->
            try {
                Color(android.graphics.Color.parseColor(hex))
            } catch (e: Exception) {
                neonOrange
            }
        }
        // Pads short lists so that an accent exists. One parsed color becomes [that color,
        // neonOrange, Red], so index 2 is Red. Two become four entries, with neonOrange at index
        // 2. An empty list becomes [neonOrange, Red], still short, so accentColor falls back to
        // neonOrange.
        if (parsed.size < 3) parsed + listOf(neonOrange, Color.Red) else parsed
    }

    // Index 2 is the accent for the glow, border, dot and count text. Indices 0 and 1 form the
    // left-to-right gradient of the short name.
    val accentColor = brandColors.getOrElse(2) { neonOrange }
    val mainBrandColor = brandColors.getOrElse(0) { Color.White }
    val accentBrandColor = brandColors.getOrElse(1) { Color.Gray }
    val textGradient = Brush.horizontalGradient(listOf(mainBrandColor, accentBrandColor))

    // --- ANIMATIONS ---
    val infiniteTransition = rememberInfiniteTransition(label = "eliteFlow")
    // Sweeps the shimmer band's x position linearly from -500 to 2000 pixels every 3.5 seconds,
    // then jumps back. The band enters from beyond the left edge and leaves past the right.
    val shimmerProgress by infiniteTransition.animateFloat(
        initialValue = -500f, targetValue = 2000f,
        animationSpec = infiniteRepeatable(tween(3500, easing = LinearEasing), RepeatMode.Restart),
        label = ""
    )

    // Breathes between 0.2 and 0.6 over 2 seconds each way and feeds the accent end of the card
    // border.
    val borderGlowAlpha by infiniteTransition.animateFloat(
        initialValue = 0.2f, targetValue = 0.6f,
        animationSpec = infiniteRepeatable(tween(2000), RepeatMode.Reverse),
        label = ""
    )

    // A faint white band on transparent that runs diagonally 200 pixels right and 200 down from
    // the animated x position. It is rebuilt on every frame the shimmer value changes.
    val silkShimmerBrush = Brush.linearGradient(
        colors = listOf(Color.Transparent, Color.White.copy(alpha = 0.06f), Color.Transparent),
        start = Offset(shimmerProgress, 0f),
        end = Offset(shimmerProgress + 200f, 200f)
    )

    // Pulses the dot beside the count from 0.2 to full opacity every 0.8 seconds, eased, then
    // back.
    val liveDotAlpha by infiniteTransition.animateFloat(
        initialValue = 0.2f, targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(800, easing = FastOutSlowInEasing), RepeatMode.Reverse),
        label = "liveDot"
    )

    val premiumShape = RoundedCornerShape(24.dp)
    val view = LocalView.current

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(120.dp)
            .padding(vertical = 4.dp)
            .graphicsLayer {
                // Scale and shadow live in graphicsLayer, so the press shrink to 98 percent
                // changes only drawing, not layout, and neighbouring cards do not move.
                scaleX = if (isPressed) 0.98f else 1f
                scaleY = if (isPressed) 0.98f else 1f
                shape = premiumShape
                shadowElevation = with(density) { 15.dp.toPx() }
                ambientShadowColor = accentColor.copy(alpha = 0.4f)
            }
            .clickable(interactionSource = interactionSource, indication = null) {
                // Turns off the host view's platform click sound before the app's own click2 sound
                // plays.
                view.isSoundEffectsEnabled = false
                BBGSoundManager.play("click2")
                BBGVibrator.lightClick(context)
                onClick()
            },
        shape = premiumShape,
        colors = CardDefaults.cardColors(containerColor = Color(0xFF0A0A0A)),
        border = BorderStroke(
            1.2.dp,
            Brush.linearGradient(listOf(Color.White.copy(alpha = 0.1f), accentColor.copy(alpha = borderGlowAlpha)))
        )
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // Layers stack in order: a faint accent glow centred near the top-left, the moving
            // shimmer, the grid, and then the content row on top.
            Box(
                modifier = Modifier.fillMaxSize().background(
                    Brush.radialGradient(
                        colors = listOf(accentColor.copy(alpha = 0.05f), Color.Transparent),
                        center = Offset(100f, 100f),
                        radius = 500f
                    )
                )
            )
            Box(modifier = Modifier.fillMaxSize().background(silkShimmerBrush))
            BBG_Universal_Grid(Color.White.copy(alpha = 0.02f))

            Row(
                modifier = Modifier.fillMaxSize().padding(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Fixed 88dp badge holding the short name, with a neon orange wash and an accent
                // outline.
                Box(
                    modifier = Modifier
                        .size(88.dp)
                        .clip(RoundedCornerShape(20.dp))
                        .background(
                            Brush.horizontalGradient(
                                listOf(neonOrange.copy(alpha = 0.15f), neonOrange.copy(alpha = 0.02f))
                            )
                        )
                        .border(1.dp, accentColor.copy(alpha = 0.3f), RoundedCornerShape(20.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    // An oversized, almost transparent copy of the short name sits behind the
                    // gradient one as a watermark; both are centred in the same box.
                    Text(
                        text = shortName,
                        style = TextStyle(
                            color = Color.White.copy(alpha = 0.015f),
                            fontSize = 55.sp,
                            fontWeight = FontWeight.Black
                        )
                    )
                    // Front copy painted with the brand gradient and given an accent blur shadow.
                    Text(
                        text = shortName,
                        style = TextStyle(
                            brush = textGradient,
                            fontSize = 30.sp,
                            fontWeight = FontWeight.Black,
                            fontFamily = goldmanFont,
                            shadow = Shadow(color = accentColor.copy(alpha = 0.5f), blurRadius = 15f)
                        )
                    )
                }

                Spacer(Modifier.width(18.dp))

                // weight(1f) gives the title column all the width left after the badge, the spacer
                // and the count pill.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = categoryData.title.uppercase(),
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Black,
                            fontFamily = goldmanFont,
                            letterSpacing = 1.2.sp,
                            shadow = Shadow(color = accentColor.copy(alpha = 0.2f), blurRadius = 10f)
                        )
                    )

                    Spacer(Modifier.height(6.dp))

                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // A 10 by 2 dp accent dash placed before the description.
                        Box(
                            modifier = Modifier
                                .size(10.dp, 2.dp)
                                .background(accentColor)
                                .shadow(5.dp, spotColor = accentColor)
                        )
                        Spacer(Modifier.width(8.dp))
                        Text(
                            text = categoryData.description.uppercase(),
                            style = TextStyle(
                                fontFamily = goldmanFont,
                                fontSize = 9.sp,
                                color = Color.Gray,
                                letterSpacing = 2.5.sp,
                                fontWeight = FontWeight.Bold
                            )
                        )
                    }
                }

                // The pill border turns to the accent only when at least one open match exists; at
                // 0 it stays a dim white outline.
                Surface(
                    shape = RoundedCornerShape(14.dp),
                    color = Color.Black.copy(alpha = 0.4f),
                    border = BorderStroke(
                        1.dp,
                        if (matchCount > 0) accentColor.copy(alpha = 0.5f) else Color.White.copy(alpha = 0.1f)
                    )
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp)
                    ) {
                        // The animated alpha is read inside the graphicsLayer block, so each pulse
                        // frame only redraws the dot instead of recomposing it.
                        Box(modifier = Modifier.size(7.dp).graphicsLayer { alpha = liveDotAlpha }.background(accentColor, CircleShape))
                        Spacer(Modifier.width(4.dp))
                        // The count comes from the caller; this card does no filtering itself.
                        Text(
                            text = "$matchCount OPEN",
                            style = TextStyle(fontSize = 9.sp, fontWeight = FontWeight.ExtraBold, color = accentColor)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Blocking offline notice. Back presses and taps outside are ignored and onDismissRequest does
 * nothing, so the dialog stays up until its caller stops composing it. RETRY only calls onRetry.
 */
@Composable
fun NoInternetDialog(onRetry: () -> Unit) {
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {
        Card(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = Color(0xFF1E1E1E)),
            border = BorderStroke(1.dp, Color.Red)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text("OFFLINE", fontFamily = goldmanFont, fontWeight = FontWeight.Black, color = Color.White)
                Spacer(Modifier.height(8.dp))
                Text("Live registry sync interrupted.", color = Color.LightGray, fontSize = 12.sp)
                Spacer(Modifier.height(16.dp))
                Button(onClick = onRetry) { Text("RETRY") }
            }
        }
    }
}

/**
 * Large featured card for one tournament: title, map and format, total and remaining slots, a fill
 * bar of joined slots and a JOIN VIP button. When slotsLeft is 0 or below, the card counts as full
 * and swaps the gold-and-cyan palette for red in the border, shadows, glow and button. The button
 * passes its tap straight to onJoinClick with no sound or vibration of its own.
 */
@Composable
fun PremiumHighlightTournamentCard(match: TournamentModel, onJoinClick: () -> Unit) {
    val context = LocalContext.current

    // Animasi 1: Pendaran Neon (Glow) Luar
    val infiniteTransition = rememberInfiniteTransition(label = "elitePremium")

    // Pulses from 0.3 to 0.8 over 2 seconds each way. It is used only after being scaled by 0.15
    // in the background glow, so that glow's alpha moves between 0.045 and 0.12.
    val borderGlowAlpha by infiniteTransition.animateFloat(
        initialValue = 0.3f,
        targetValue = 0.8f,
        animationSpec = infiniteRepeatable(animation = tween(2000), repeatMode = RepeatMode.Reverse),
        label = ""
    )

    // Animasi 2: Shimmering / Berkilau Kaustik
    val titleAlpha by infiniteTransition.animateFloat(
        initialValue = 0.4f,
        targetValue = 0.9f,
        animationSpec = infiniteRepeatable(animation = tween(1500), repeatMode = RepeatMode.Reverse),
        label = ""
    )

    // Paleta Premium Mewah
    val metallicBrush = Brush.linearGradient(
        colors = listOf(Color(0xFFFFD700), Color.White, Color(0xFF00FFFF), Color(0xFFFFD700)),
        start = Offset(0f, 0f),
        end = Offset(1000f, 1000f)
    )
    // Zero or negative remaining slots both count as full.
    val isFull = match.slotsLeft <= 0

    // Full cards use a red gradient for the outer border and the button; open cards reuse the
    // metallic brush.
    val finalBorderBrush = if (isFull) Brush.linearGradient(
        colors = listOf(Color.Red, Color.White, Color(0xFFFF4500), Color.Red),
        start = Offset(0f, 0f),
        end = Offset(1000f, 1000f)
    ) else metallicBrush

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 20.dp)
            .height(IntrinsicSize.Min)
            .graphicsLayer {
                // The graphicsLayer scope is a Density, so dp converts to pixels directly here.
                shadowElevation = 25.dp.toPx()
                ambientShadowColor = (if (isFull) Color.Red else Color(0xFFFFD700)).copy(alpha = 0.3f)
                spotShadowColor = (if (isFull) Color.Red else Color(0xFF00FFFF)).copy(alpha = 0.3f)
                shape = RoundedCornerShape(28.dp)
                // Clipping in the layer bounds its drawing to the rounded shape. The clip modifier
                // after it bounds the background and border to the same 28dp corners.
                clip = true
            }
            .clip(RoundedCornerShape(28.dp))
            .background(Color(0xFF050505))
            .border(2.dp, finalBorderBrush, RoundedCornerShape(28.dp))
    ) {
        val finalGlowColor = if (isFull) Color.Red else Color(0xFFFFD700)
        Box(
            modifier = Modifier.fillMaxSize().background(
                Brush.radialGradient(
                    colors = listOf(finalGlowColor.copy(alpha = borderGlowAlpha * 0.15f), Color.Transparent),
                    radius = 1200f
                )
            )
        )
        // Alpha on the parent Box dims the white grid to 15 percent.
        Box(modifier = Modifier.fillMaxSize().alpha(0.15f)) {
            BBG_Universal_Grid(Color.White)
        }
        // Embers drawn at 30 percent behind the card content.
        Box(modifier = Modifier.fillMaxSize().alpha(0.3f)) {
            FloatingEmbers()
        }

        Column(modifier = Modifier.fillMaxSize().background(Color.White.copy(alpha = 0.01f)).padding(4.dp)) {
            // Fixed 160dp header. The VIP tag is pinned top-centre, and the title block is centred
            // then moved 25dp down.
            Box(modifier = Modifier.fillMaxWidth().height(160.dp)) {
                Surface(
                    modifier = Modifier.padding(12.dp).align(Alignment.TopCenter),
                    shape = RoundedCornerShape(8.dp),
                    color = Color.Transparent,
                    border = BorderStroke(1.dp, metallicBrush)
                ) {
                    Text(
                        text = "EXCLUSIVE VIP MATCH",
                        modifier = Modifier.padding(horizontal = 14.dp, vertical = 5.dp),
                        style = TextStyle(
                            brush = metallicBrush,
                            fontSize = 9.sp,
                            fontWeight = FontWeight.Black,
                            fontFamily = goldmanFont,
                            letterSpacing = 1.2.sp
                        )
                    )
                }

                Column(
                    modifier = Modifier.align(Alignment.Center).padding(top = 25.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Title opacity follows titleAlpha, pulsing between 0.4 and 0.9 every 1.5
                    // seconds, applied as a layer so only drawing changes.
                    Text(
                        text = match.title.uppercase(),
                        modifier = Modifier.graphicsLayer(alpha = titleAlpha),
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            brush = Brush.horizontalGradient(listOf(Color(0xFFFFD700), Color.White)),
                            fontSize = 34.sp,
                            fontWeight = FontWeight.Black,
                            fontFamily = goldmanFont,
                            shadow = Shadow(color = Color(0xFFFFD700).copy(alpha = 0.6f), blurRadius = 15f)
                        )
                    )
                    Spacer(Modifier.height(6.dp))
                    Text(
                        text = "◈ ${match.map.uppercase()} ◈ ${match.format.uppercase()} ◈",
                        color = Color.LightGray.copy(alpha = 0.6f),
                        fontSize = 10.sp,
                        letterSpacing = 2.5.sp
                    )
                }
            }

            Surface(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                shape = RoundedCornerShape(16.dp),
                color = Color.White.copy(alpha = 0.02f),
                border = BorderStroke(0.5.dp, Color.White.copy(alpha = 0.1f))
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Both slot counts are painted with the metallic brush beside the coin icon
                    // that HighlightRewardItem always draws.
                    HighlightRewardItem(label = "TOTAL SLOTS", value = "${match.totalSlots}", valueBrush = metallicBrush)
                    HighlightRewardItem(label = "SLOTS LEFT", value = "${match.slotsLeft}", valueBrush = metallicBrush)
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth().padding(20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    // The joined count drives the fill bar. Example: totalSlots 100 and slotsLeft
                    // 25 give joined 75, so the bar fills 0.75 of its track, which itself spans 85
                    // percent of the column.
                    val joined = match.totalSlots - match.slotsLeft
                    // Red when fewer than 10 slots remain, which includes the full case.
                    Text(
                        text = "ONLY ${match.slotsLeft} SLOTS AVAILABLE!",
                        color = if (match.slotsLeft < 10) Color.Red else Color.LightGray,
                        fontSize = 9.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(Modifier.height(8.dp))
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(0.85f)
                            .height(6.dp)
                            .clip(CircleShape)
                            .background(Color.White.copy(alpha = 0.05f))
                    ) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(joined.toFloat() / match.totalSlots)
                                .fillMaxHeight()
                                .background(metallicBrush)
                        )
                    }
                }

                // The button's gradient comes from the background modifier drawn behind a
                // transparent container color, so the brush shows through.
                Button(
                    onClick = onJoinClick,
                    modifier = Modifier
                        .height(48.dp)
                        .width(115.dp)
                        .graphicsLayer {
                            // A raw pixel value here, unlike the 25dp converted for the card
                            // shadow.
                            shadowElevation = 15f
                            ambientShadowColor = if (isFull) Color.Red else Color(0xFFFFD700)
                        }
                        .border(1.dp, finalBorderBrush, RoundedCornerShape(12.dp))
                        .background(finalBorderBrush, RoundedCornerShape(12.dp)),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent)
                ) {
                    // Shows FULL at 10sp when full, otherwise JOIN VIP at 13sp.
                    Text(
                        text = if (isFull) "FULL" else "JOIN VIP",
                        color = Color.Black,
                        fontSize = if (isFull) 10.sp else 13.sp,
                        fontFamily = goldmanFont,
                        fontWeight = FontWeight.Black
                    )
                }
            }
        }
    }
}

/**
 * Compact card for each non-highlight tournament: a shimmering title, a colored format tag, the
 * rewards block and a pulsing JOIN button. A full card (slotsLeft 0 or below) switches the brand
 * color from neonOrange to red for the border, shadow and button gradient. Its button plays click2
 * and a light vibration before calling onJoinClick.
 */
@Composable
fun PremiumTournamentCard(match: TournamentModel, onJoinClick: () -> Unit) {
    val context = LocalContext.current

    // --- ANIMATIONS ---
    val infiniteTransition = rememberInfiniteTransition(label = "master")

    // Alpha of the border's colored ends, from 0.4 to 0.9 over 1.5 seconds each way.
    val glowAlpha by infiniteTransition.animateFloat(
        0.4f, 0.9f,
        infiniteRepeatable(animation = tween(1500), repeatMode = RepeatMode.Reverse),
        label = ""
    )

    // Scales the JOIN button between 95 and 105 percent, 2 seconds each way.
    val scaleAnim by infiniteTransition.animateFloat(
        0.95f, 1.05f,
        infiniteRepeatable(animation = tween(2000), repeatMode = RepeatMode.Reverse),
        label = ""
    )

    val borderGlowAlpha by infiniteTransition.animateFloat(
        0.3f, 0.8f,
        infiniteRepeatable(animation = tween(1500), repeatMode = RepeatMode.Reverse),
        label = ""
    )

    // Moves the title gradient linearly from 0 to 2000 pixels every 2 seconds, then restarts.
    val shimmerMove by infiniteTransition.animateFloat(
        0f, 2000f,
        infiniteRepeatable(animation = tween(2000, easing = LinearEasing), repeatMode = RepeatMode.Restart),
        label = "shimmerX"
    )

    // The gradient runs diagonally from (m - 500, m - 500) to (m, m), where m is shimmerMove. At m
    // = 1000 it spans (500, 500) to (1000, 1000), and the gold end colors extend beyond that
    // segment, so the title sees a moving white and orange band on gold.
    val shimmerBrush = Brush.linearGradient(
        colors = listOf(
            Color(0xFFFFD700).copy(alpha = 0.8f),
            Color.White.copy(alpha = 0.9f),
            Color(0xFFFFA500).copy(alpha = 0.8f),
            Color(0xFFFFD700).copy(alpha = 0.8f)
        ),
        start = Offset(shimmerMove - 500f, shimmerMove - 500f),
        end = Offset(shimmerMove, shimmerMove)
    )

    val isFull = match.slotsLeft <= 0

    // --- COLOR EXTENSIONS LOGIC ---
    val brandColor = if (isFull) Color.Red else neonOrange

    // Brand color at both ends and transparent in the middle, so the border glows at the sides and
    // fades toward the horizontal centre.
    val borderBrush = Brush.horizontalGradient(
        colors = listOf(brandColor.copy(alpha = glowAlpha), Color.Transparent, brandColor.copy(alpha = glowAlpha))
    )

    // Vertical button gradient: red into dark red when full, neonOrange into a deeper orange
    // otherwise.
    val actionBrush = if (isFull) {
        Brush.verticalGradient(listOf(Color.Red, Color(0xFF7F0000)))
    } else {
        Brush.verticalGradient(listOf(neonOrange, Color(0xFFFF4500)))
    }

    // Tambahan warna premium berdasarkan Format Game
    val formatAccent = remember(match.format) {
        // Case-insensitive, so "Squad", "SQUAD" and "squad" all map to the same accent; any other
        // format falls back to neonOrange. Remembered per format, so the when runs again only when
        // the format changes.
        when (match.format.lowercase()) {
            "solo" -> Color(0xFF00E5FF) // Cyan Futuristik
            "duo" -> Color(0xFFD500F9) // Ungu Elegan
            "squad" -> Color(0xFF00FF9D) // Hijau Elit
            else -> neonOrange
        }
    }

    // The shadow uses the card's own 28dp shape, so it follows the rounded corners.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp)
            .shadow(15.dp, RoundedCornerShape(28.dp), spotColor = brandColor.copy(alpha = 0.2f)),
        shape = RoundedCornerShape(28.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFF0F0F0F)),
        border = BorderStroke(1.2.dp, borderBrush)
    ) {
        // PAKSA SEMUA KONTEN UNTUK BERADA DI TENGAH (CENTER)
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // --- 1. HEADER (TITLE & FORMAT BADGE) ---
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp, start = 20.dp, end = 20.dp, bottom = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // Title painted with the moving shimmer brush and allowed to wrap onto several
                // lines.
                Text(
                    text = match.title,
                    style = TextStyle(brush = shimmerBrush),
                    fontFamily = goldmanFont,
                    fontSize = 11.sp,
                    softWrap = true,
                    modifier = Modifier.padding(16.dp)
                )

                // The raw format text, unchanged in case, tinted with the accent chosen above.
                Text(
                    text = match.format,
                    color = formatAccent,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.ExtraBold
                )
            }

            // Rewards block for this match, placed between the header and the button.
            PremiumTournamentCardRewards(match)

            Button(
                onClick = {
                    BBGSoundManager.play("click2")
                    BBGVibrator.lightClick(context)
                    onJoinClick()
                },
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .scale(scaleAnim)
                    .background(actionBrush, RoundedCornerShape(14.dp)),
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent)
            ) {
                Text(
                    text = if (isFull) "FULL" else "JOIN",
                    fontFamily = goldmanFont,
                    fontWeight = FontWeight.Black,
                    color = Color.White
                )
            }
        }
    }
}

/**
 * A label above a coin icon and value, all centred in a column. The caller's modifier decides the
 * item's size or weight in its parent.
 */
@Composable
fun RewardItem(modifier: Modifier, label: String, value: String, valueColor: Color) {
    // SELURUH KOLOM DIPAKSA DI TENGAH
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = label, color = Color.Gray, fontSize = 8.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.sp)
        Spacer(modifier = Modifier.height(6.dp))

        // 2. Baris Nilai
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The coin image is drawn before the value, whatever that value is.
            Image(
                painter = painterResource(R.drawable.bbg_coin),
                contentDescription = null,
                modifier = Modifier.size(18.dp)
            )
            Spacer(modifier = Modifier.width(6.dp))
            Text(
                text = value,
                color = valueColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = goldmanFont
            )
        }
    }
}

/**
 * Same layout as RewardItem, but the value is painted with a brush over a dark blur shadow, at a
 * larger size and with tighter spacing.
 */
@Composable
fun HighlightRewardItem(label: String, value: String, valueBrush: Brush) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = label,
            color = Color.LightGray,
            fontSize = 8.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 1.sp
        )
        Spacer(modifier = Modifier.height(4.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(R.drawable.bbg_coin),
                contentDescription = null,
                modifier = Modifier.size(17.dp)
            )
            Spacer(modifier = Modifier.width(6.dp))
            Text(
                text = value,
                style = TextStyle(
                    brush = valueBrush,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Black,
                    fontFamily = goldmanFont,
                    shadow = Shadow(color = Color.Black, blurRadius = 5f)
                )
            )
        }
    }
}

/**
 * Pill-shaped trophy and TOP badge whose glow breathes with glowAlpha. A tap only calls onClick;
 * the sound and vibration come from the caller.
 */
@Composable
fun LeaderboardPillBadge(onClick: () -> Unit) {
    // Berkedip layaknya sistem hidup
    val infiniteTransition = rememberInfiniteTransition(label = "badgeGlow")
    // Moves between 0.5 and 1.0 every 1.2 seconds each way, eased.
    val glowAlpha by infiniteTransition.animateFloat(
        initialValue = 0.5f,
        targetValue = 1.0f,
        animationSpec = infiniteRepeatable(
            animation = tween(1200, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ), label = "glowAlpha"
    )

    // Shadow elevation follows the pulse: 8 times glowAlpha gives 4dp at the dim end and 8dp at
    // the bright end.
    Surface(
        modifier = Modifier
            .wrapContentWidth()
            .height(38.dp)
            .shadow(elevation = (8 * glowAlpha).dp, shape = CircleShape, spotColor = Color(0xFFFFD700))
            .clip(CircleShape)
            .clickable { onClick() },
        shape = CircleShape,
        color = Color(0xFF1A1A1A),
        border = BorderStroke(1.dp, Brush.linearGradient(listOf(Color(0xFFFFD700), Color(0xFFFF8C00))))
    ) {
        // Gold wash from the left whose alpha is 0.15 times glowAlpha, so between 0.075 and 0.15,
        // fading to transparent on the right.
        Row(
            modifier = Modifier
                .background(
                    Brush.horizontalGradient(
                        listOf(Color(0xFFFFD700).copy(alpha = glowAlpha * 0.15f), Color.Transparent)
                    )
                )
                .padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Ikon Trophy
            Icon(
                painter = painterResource(R.drawable.trophy),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = Color.Unspecified
            )
            Spacer(modifier = Modifier.width(6.dp))

            // Teks TOP
            Text(
                text = "TOP",
                style = TextStyle(
                    color = Color.White,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Black,
                    fontFamily = goldmanFont,
                    letterSpacing = 1.sp
                )
            )
        }
    }
}
