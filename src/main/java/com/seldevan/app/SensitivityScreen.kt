/*
 * Builds a Compose screen for browsing sensitivity values by brand and RAM variant, with a
 * searchable brand list on the left that drives a detail panel on the right. SensitivityHubScreen
 * holds all the state (search text, selected brand, selected variant, scroll position) and passes
 * plain values and click lambdas down to the smaller stateless composables. Picking a brand resets
 * the variant to that brand's first one and scrolls the detail panel back to the top. Picking a
 * variant swaps in a SensiDetailCard whose bars scale each value against 200. While the screen is
 * shown, its activity window carries FLAG_SECURE, and the watch card opens a video through
 * openSensiVideoProtocol.
 */
package com.seldevan.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Canvas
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * SELECTABLE BRAND FOR HUB LEFT PANEL
 */
@Composable
fun BrandSidebarItem(name: String, isSelected: Boolean, onClick: () -> Unit) {
    // A selected row gets a faint orange wash, and an unselected one stays transparent so the
    // sidebar background shows through.
    val bgColor = if (isSelected) neonOrange.copy(alpha = 0.12f) else Color.Transparent
    val contentColor = if (isSelected) neonOrange else Color.White.copy(alpha = 0.7f)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(58.dp)
            .background(bgColor)
            .clickable {
                // The sound plays before the caller's lambda runs, so it still plays even when
                // onClick does nothing, such as tapping the brand that is already selected.
                BBGSoundManager.play("click2")
                onClick()
            },
        contentAlignment = Alignment.CenterStart
    ) {
        // The indicator is drawn only for the selected row, and it stays at the start edge because
        // of the Box's CenterStart alignment.
        if (isSelected) {
            // Selection indicator bar on the left edge
            Box(
                modifier = Modifier
                    .width(4.dp)
                    .height(24.dp)
                    .clip(RoundedCornerShape(topEnd = 4.dp, bottomEnd = 4.dp))
                    .background(neonOrange)
                    .shadow(10.dp, spotColor = neonOrange)
            )
        }

        // The 20dp start padding leaves room for the 4dp indicator bar, and maxLines = 1 keeps
        // long brand names from making rows taller than the fixed 58dp.
        androidx.compose.material3.Text(
            text = name,
            modifier = Modifier.padding(start = 20.dp),
            color = contentColor,
            fontSize = 11.sp,
            fontFamily = goldmanFont,
            maxLines = 1
        )
    }
}

/**
 * RAM TEXT CHIP: RAM variant selection
 */
@Composable
fun RamTextChip(label: String, isSelected: Boolean, onClick: () -> Unit) {
    // Animates between 1.0 and 1.05, so the chip grows by 5% when it becomes selected and shrinks
    // back when another chip is chosen.
    val scale by animateFloatAsState(targetValue = if (isSelected) 1.05f else 1.0f, label = "")
    Surface(
        modifier = Modifier
            .graphicsLayer {
                // Scaling in graphicsLayer changes only how the chip is drawn, not its measured
                // size, so the LazyRow spacing does not shift when the selection moves.
                scaleX = scale
                scaleY = scale
            }
            .clickable { onClick() },
        shape = RoundedCornerShape(8.dp),
        color = if (isSelected) neonOrange else Color(0xFF161616),
        border = androidx.compose.foundation.BorderStroke(
            1.dp,
            if (isSelected) neonOrange else Color.Gray.copy(alpha = 0.1f)
        )
    ) {
        // Drops the " RAM" suffix for display, so a label of "4GB RAM" shows as "4GB". A label
        // without that exact text is shown unchanged.
        androidx.compose.material3.Text(
            text = label.replace(" RAM", ""),
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
            color = if (isSelected) Color.Black else Color.Gray,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = goldmanFont
        )
    }
}

/**
 * AMBIENT LINES: Moving background effect
 */
@Composable
fun SensiAmbientLines() {
    // One infinite transition drives the whole background, so every line moves in step from a
    // single progress value.
    val infiniteTransition = rememberInfiniteTransition(label = "SensiCircuit")
    // Progress runs linearly from 0 to 1 over 12 seconds and then jumps back to 0. This is
    // seamless because at 1 every line sits exactly where its neighbour started.
    val flowProgress by infiniteTransition.animateFloat(
        initialValue = 0f, targetValue = 1f,
        animationSpec = infiniteRepeatable(animation = tween(12000, easing = LinearEasing), repeatMode = RepeatMode.Restart),
        label = "Flow"
    )

    Canvas(
        modifier = Modifier.fillMaxSize().alpha(0.18f)
    ) {
        // A worked example at a density of 2.75 gives a spacing of 412.5px. On a 1080px-wide
        // canvas, 1080 / 412.5 truncates to 2, plus 3 gives lines = 5, so the loop draws seven
        // lines for i = -1 through 5.
        val spacing = 150.dp.toPx()
        val lines = (size.width / spacing).toInt() + 3
        // Starting at -1 and adding extra lines past the right edge keeps the canvas covered,
        // because each line slants 400dp to the left and the whole set slides right by up to one
        // spacing.
        for (i in -1..lines) {
            // Each line's top point moves right by flowProgress times one spacing. The bottom
            // point is 400dp further left, which gives the diagonal stripes.
            val startX = (i * spacing) + (flowProgress * spacing)
            drawLine(color = neonOrange, start = Offset(startX, 0f), end = Offset(startX - 400.dp.toPx(), size.height), strokeWidth = 2.dp.toPx())
        }
    }
}

/**
 * CARD ENGINE: Sensitivity list
 */
@Composable
fun SensiDetailCard(variant: RamVariant) {
    // The border's top alpha pulses between 0.3 and 0.8 and back every 1.5 seconds, repeating
    // indefinitely for as long as the card is composed.
    val infiniteTransition = rememberInfiniteTransition(label = "CardPulse")
    val alpha by infiniteTransition.animateFloat(
        initialValue = 0.3f,
        targetValue = 0.8f,
        animationSpec = infiniteRepeatable(tween(1500), RepeatMode.Reverse),
        label = "alpha"
    )

    // The border gradient fades from the pulsing orange at the top to transparent at the bottom,
    // so only the upper edge visibly glows.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFF111111),),
        border = androidx.compose.foundation.BorderStroke(
                width = 1.5.dp,brush = Brush.verticalGradient(listOf(neonOrange.copy(alpha = alpha), Color.Transparent)))
    ) {
        // Shows one row per field of variant.config in a fixed order. Each row receives the raw
        // Int and does its own scaling.
        Column(modifier = Modifier.padding(20.dp)) {
            SensiSliderRow("GENERAL", variant.config.general)
            SensiSliderRow("RED DOT", variant.config.redDot)
            SensiSliderRow("2X SCOPE", variant.config.x2)
            SensiSliderRow("4X SCOPE", variant.config.x4)
            SensiSliderRow("SNIPER", variant.config.sniper)
            SensiSliderRow("FREE LOOK", variant.config.freeLook)
        }
    }
}

/**
 * Draws one labelled value with a bar whose filled width is value / 200 of the track. A value of
 * 100 fills half the track, and a value of 200 fills all of it. animateFloatAsState starts at its
 * target on first composition, so the bar only animates when the value changes for an existing
 * row. A row created fresh by AnimatedContent appears at its final width.
 */
@Composable
fun SensiSliderRow(label: String, value: Int) {
    val animatedValue by animateFloatAsState(
        targetValue = value / 200f,
        animationSpec = tween(1000, easing = FastOutSlowInEasing),
        label = ""
    )

    // The numeric value is printed as given, while the bar shows its scaled fraction, so the text
    // and the bar can be compared directly.
    Column(modifier = Modifier.padding(vertical = 10.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {
            androidx.compose.material3.Text(label, color = Color.White, fontSize = 10.sp, fontFamily = goldmanFont)
            androidx.compose.material3.Text(
                text = value.toString(),
                color = Color.Gray,
                fontSize = 14.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = goldmanFont
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The track is a 6dp pill with a nearly invisible grey fill. The inner Box fills a
        // fraction of its width, measured from the start edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(6.dp)
                .clip(CircleShape)
                .background(Color.Gray.copy(alpha = 0.04f))
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(animatedValue)
                    .fillMaxHeight()
                    .background(
                        Brush.horizontalGradient(listOf(neonOrange, Color(0xFFFFB74D)))
                    )
                    .shadow(8.dp, spotColor = neonOrange)
            )
        }
    }
}
/**
 * Renders a pulsing green call-to-action row and hands all tap handling to the caller's onClick.
 * glowAlpha runs from 0.3 to 0.8 and back. Scaled by 0.15, the container alpha moves between 0.045
 * and 0.12; the border uses glowAlpha directly, and the icon circle uses it scaled by 0.2.
 */
@Composable
fun SensiWatchCard(onClick: () -> Unit) {

    val infiniteTransition = rememberInfiniteTransition(label = "GreenPulse")

    val glowAlpha by infiniteTransition.animateFloat(
        initialValue = 0.3f,
        targetValue = 0.8f,
        animationSpec = infiniteRepeatable(
            animation = tween(1500),
            repeatMode = RepeatMode.Reverse
        ),
        label = "glowAlpha"
    )

    val neonGreen = Color(0xFF00E676)

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .clickable { onClick() },

        shape = RoundedCornerShape(10.dp),

        colors = CardDefaults.cardColors(
            containerColor = neonGreen.copy(alpha = glowAlpha * 0.15f)
        ),

        border = androidx.compose.foundation.BorderStroke(
            1.dp,
            neonGreen.copy(alpha = glowAlpha)
        )
    ){

        Row(
            modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Box(
                modifier = Modifier
                    .size(26.dp)
                    .background(neonGreen.copy(alpha = glowAlpha * 0.2f), CircleShape),
                contentAlignment = Alignment.Center
            ) {

                androidx.compose.material3.Text(
                    "▶",
                    color = neonGreen,
                    fontSize = 10.sp
                )
            }

            Spacer(modifier = Modifier.width(12.dp))

            // weight(1f) lets the two text lines take whatever width is left, which keeps the "[
            // WATCH ]" label pinned to the end of the row.
            Column(Modifier.weight(1f)) {

                androidx.compose.material3.Text(
                    text = "*Imp Info.",
                    color = neonGreen,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = goldmanFont
                )

                androidx.compose.material3.Text(
                    text = "before apply..",
                    color = Color.White,
                    fontSize = 8.sp,
                    fontFamily = goldmanFont
                )
            }

            androidx.compose.material3.Text(
                text = "[ WATCH ]",
                color = neonGreen,
                fontSize = 9.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = goldmanFont
            )
        }
    }
}
/**
 * Expects the repository to return at least one brand, each with at least one variant, because
 * both selections start from index 0. The chosen brand stays selected even when the search filters
 * it out of the sidebar.
 */
@Composable
fun SensitivityHubScreen(viewModel: MainViewModel) {
    val context = LocalContext.current

    // Calls the repository on every recomposition. The filtered list below is remembered only by
    // query, so it keeps the brand list from when the query last changed.
    val allBrands = SensitivityRepo.INSTANCE.getAllBrands()
    var searchQuery by remember { mutableStateOf("") }
    // The search is a case-insensitive substring match on the name. An empty query matches every
    // brand, because every string contains "".
    val filteredBrands = remember(searchQuery) { allBrands.filter { it.name.contains(searchQuery, ignoreCase = true) } }

    // 🔥 STATE MANAGEMENT
    var selectedBrand by remember { mutableStateOf(allBrands[0]) }
    // This is not keyed on selectedBrand, so it keeps its value across brand changes until the
    // LaunchedEffect below replaces it.
    var selectedRam by remember { mutableStateOf(selectedBrand.variants[0]) }

    // Har baar naye brand pe jane par scroll top pe le jao
    val scrollState = rememberScrollState()

    // The effect runs on first composition and again whenever selectedBrand changes. Each time, it
    // picks the new brand's first variant and smoothly scrolls the detail panel back to the top.
    LaunchedEffect(selectedBrand) {
        selectedRam = selectedBrand.variants[0]
        scrollState.animateScrollTo(0) // Scroll position reset logic
    }

    // Block screenshots while this screen is shown
    DisposableEffect(Unit) {
        // When the context is not an Activity, there is no window, and both the add and the clear
        // below do nothing.
        val window = (context as? Activity)?.window
        window?.addFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE)
        // Clearing the flag on dispose limits screenshot blocking to the time this screen is in
        // composition.
        onDispose {
            window?.clearFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    Box(modifier = Modifier.fillMaxSize().background(Color(0xFF030303))) {
        // Drawn first inside the Box, so the moving lines sit behind both panels.
        SensiAmbientLines()
        Row(modifier = Modifier.fillMaxSize()) {
            // LEFT PANEL: BRANDS
            Column(
                modifier = Modifier
                    .weight(0.38f)
                    .fillMaxHeight()
                    .background(Color(0xFF0A0A0A))
                    .border(1.dp, Color.Gray.copy(alpha = 0.03f))
            ) {
                TextField(
                    value = searchQuery,
                    onValueChange = { searchQuery = it },
                    modifier = Modifier.fillMaxWidth().padding(10.dp).height(48.dp),
                    textStyle = TextStyle(color = Color.Gray, fontSize = 11.sp, fontFamily = goldmanFont, textAlign = TextAlign.Center),
                    placeholder = {
                        androidx.compose.material3.Text("SEARCH", fontSize = 10.sp, fontFamily = goldmanFont)
                    },
                    trailingIcon = {
                        if (searchQuery.isNotEmpty()) {
                            androidx.compose.material3.Text(
                                "✕",
                                modifier = Modifier.clickable { searchQuery = "" },
                                color = Color.Gray
                            )
                        }
                    },
                    singleLine = true,
                    colors = TextFieldDefaults.colors(
                        focusedContainerColor = Color.Gray.copy(alpha = 0.05f),
                        unfocusedContainerColor = Color.Gray.copy(alpha = 0.05f),
                        cursorColor = neonOrange,
                        focusedIndicatorColor = neonOrange,
                        unfocusedIndicatorColor = Color.Transparent
                    ),
                    shape = RoundedCornerShape(8.dp)
                )
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // Highlighting uses ==, so the row that matches selectedBrand is marked even
                    // after the filtered list is rebuilt.
                    items(filteredBrands) { brand ->
                        BrandSidebarItem(brand.name, brand == selectedBrand) { selectedBrand = brand }
                    }
                }
            }

            // RIGHT PANEL: DETAILS
            Column(
                modifier = Modifier
                    .weight(0.62f)
                    .fillMaxSize()
                    .padding(16.dp)
                    .verticalScroll(scrollState)
            ) {
                // Keyed on the brand name. The new name slides in from half its width to the right
                // while fading in over 600ms, and the old one slides out half-width to the left
                // while fading out over 400ms.
                AnimatedContent(
                    targetState = selectedBrand.name,
                    transitionSpec = {
                        (slideInHorizontally(
                            initialOffsetX = { it / 2 }
                        ) + fadeIn(tween(600)))
                            .togetherWith(
                                slideOutHorizontally(
                                    targetOffsetX = { -it / 2 }
                                ) + fadeOut(tween(400))
                            )
                    },
                    label = "BrandAnim"
                ) {
                    androidx.compose.material3.Text(
                        text = it,
                    )
                }

                Spacer(Modifier.height(8.dp))

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.5.dp)
                        .background(Brush.horizontalGradient(listOf(neonOrange, Color.Transparent)))
                )

                Spacer(Modifier.height(20.dp))

                androidx.compose.material3.Text(
                    text = "RAM",
                    color = neonOrange.copy(alpha = 0.8f),
                    fontSize = 10.sp,
                    fontFamily = goldmanFont
                )

                Spacer(Modifier.height(8.dp))

                // Lists the current brand's variants. Tapping a chip only changes selectedRam,
                // which the detail AnimatedContent below reacts to.
                LazyRow(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    items(selectedBrand.variants) { variant ->
                        RamTextChip(variant.label, variant == selectedRam) { selectedRam = variant }
                    }
                }

                Spacer(Modifier.height(25.dp))

                // Keyed on the whole variant object, so selecting a different variant, or the
                // LaunchedEffect's reset, builds a new card that fades and slides in while the old
                // one fades out over 200ms.
                AnimatedContent(
                    targetState = selectedRam,
                    transitionSpec = {
                        fadeIn(tween(400)) + slideInHorizontally { it / 2 } togetherWith
                                fadeOut(tween(200))
                    },
                    label = "ContentAnim"
                ) { ramData ->
                    SensiDetailCard(ramData)
                }

                Spacer(Modifier.height(20.dp))

                SensiWatchCard {
                    // The URL is fixed here, so every brand and variant opens the same video.
                    openSensiVideoProtocol(
                        context,
                        "https://www.youtube.com/watch?v=KCue80ZrU0Q"
                    )
                }

                Spacer(Modifier.height(20.dp))

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .background(neonOrange.copy(alpha = 0.08f))
                        .border(1.dp, neonOrange.copy(alpha = 0.2f), RoundedCornerShape(12.dp))
                        .padding(12.dp)
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        androidx.compose.material3.Text(
                            text = "⚡",
                            fontSize = 14.sp
                        )

                        Spacer(Modifier.width(8.dp))

                        // The note interpolates the selected brand's name, so it updates along
                        // with the selection.
                        androidx.compose.material3.Text(
                            text = "OPTIMIZED FOR ${selectedBrand.name}. \nRestart FF after apply. Watch *Imp. Info before apply.",
                            color = Color(0xFFFCEBD5).copy(alpha = 0.7f),
                            fontSize = 8.sp,
                            fontFamily = goldmanFont,
                            lineHeight = 12.sp
                        )
                    }
                }

                Spacer(Modifier.height(16.dp))
            }
        }
    }
}

// Helper Functions for Video Protocol
fun openSensiVideoProtocol(context: Context, url: String) {
    // Tries to open the URL in a Custom Tab with a dark toolbar and the page title shown. On any
    // exception it falls back to a generic ACTION_VIEW intent. An exception thrown by that
    // fallback is not caught and reaches the caller.
    try {
        val builder = CustomTabsIntent.Builder()
        builder.setToolbarColor(android.graphics.Color.parseColor("#080808"))
        builder.setShowTitle(true)
        val customTabsIntent = builder.build()
        // Restricts the tab to the com.android.chrome package. If no activity in that package can
        // handle it, launchUrl throws and the catch branch takes over.
        customTabsIntent.intent.setPackage("com.android.chrome")
        customTabsIntent.launchUrl(context, Uri.parse(url))
    } catch (e: Exception) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
