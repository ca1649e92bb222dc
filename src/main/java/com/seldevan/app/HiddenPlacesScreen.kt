/*
 * Builds a hidden-places screen that lists spots from the view model for one selected mode and
 * map, and opens each spot's video in a browser tab. HiddenPlacesScreen holds the mode, map, scan
 * flag and unlocked-id list as Compose state and derives the visible spots from allSpots by
 * filtering and sorting. Each mode or map change first requests a sync for that pair and shows the
 * radar animation for 800 ms before the list returns. Sidebar units change the map, intel cards
 * record an unlock and open a watch URL, and all video taps go through openVideoInternal, which
 * tries a custom tab and falls back to a plain view intent.
 */
package com.seldevan.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Canvas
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.HelpOutline
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import kotlin.math.cos
import kotlin.math.sin

// --- Holographic Matrix Overlay ---
@Composable
fun HP_HexagonalPattern(color: Color) {
    // Draws rings of circles at 5% opacity over the whole canvas as a background texture for the
    // intel cards.
    Canvas(modifier = Modifier
        .fillMaxSize()
        .alpha(0.05f)) {
        val step = 20.dp.toPx()
        // One extra column and row, plus the inclusive loops below, keep the last partial cell
        // filled; with width 100px and step 20px, cols is 6 and i runs 0..6, so the last circles
        // sit at x 120 and 130, past the edge.
        val cols = (size.width / step).toInt() + 1
        val rows = (size.height / step).toInt() + 1
        for (i in 0..cols) {
            for (j in 0..rows) {
                // Odd rows shift right by half a step so circles interleave like a honeycomb
                // instead of forming a square grid.
                val xOffset = if (j % 2 == 0) 0f else step / 2f
                drawCircle(
                    color, radius = step / 3,
                    center = androidx.compose.ui.geometry.Offset(i * step + xOffset, j * step),
                    style = Stroke(width = 1.dp.toPx())
                )
            }
        }
    }
}

// --- Glowing Info Video CTA ---
@Composable
fun HP_InfoVideoCard(videoUrl: String, viewModel: MainViewModel, activity: Activity?) {
    val context = LocalContext.current
    // Border alpha swings from 0.3 to 1 over 1500 ms and back, because Reverse plays each cycle
    // backwards instead of jumping to the start.
    val glowPulse by rememberInfiniteTransition(label = "border_glow").animateFloat(
        initialValue = 0.3f, targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(1500),
            repeatMode = RepeatMode.Reverse
        ), label = ""
    )
    // The whole card is the tap target and opens videoUrl through openVideoInternal; no other
    // state changes on tap.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(70.dp)
            .clickable { openVideoInternal(context, videoUrl) },
        shape = RoundedCornerShape(topStart = 16.dp, bottomEnd = 16.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFF1E1E1E)),
        border = BorderStroke(1.dp, neonOrange.copy(alpha = glowPulse))
    ) {
        Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
            Icon(Icons.Default.HelpOutline, null, tint = Color.White, modifier = Modifier.size(14.dp))
            Spacer(Modifier.width(6.dp))
            Text("INFO", color = Color.White, fontSize = 9.sp, fontFamily = goldmanFont, fontWeight = FontWeight.Bold, letterSpacing = 1.sp)
        }
    }
}

@Composable
fun HP_SatelliteRadarScanner() {
    // The angle runs from 0 to 360 in 2500 ms with linear easing and then restarts at 0, which is
    // the default repeat mode, so the sweep turns at a steady speed.
    val angle by rememberInfiniteTransition().animateFloat(0f, 360f, infiniteRepeatable(tween(2500, easing = LinearEasing)))
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Canvas(modifier = Modifier.size(200.dp)) {
            drawCircle(neonOrange, alpha = 0.1f, style = Stroke(1.dp.toPx()))
            // The inner ring's radius is a third of the width, about 67dp for the 200dp canvas,
            // while the outer one uses the default radius of half the smaller side.
            drawCircle(neonOrange, size.width / 3, alpha = 0.2f, style = Stroke(0.5.dp.toPx()))
            // Sweep line rotating around the center
            drawLine(
                neonOrange,
                center,
                Offset(
                    size.width / 2 * cos(Math.toRadians(angle.toDouble())).toFloat() + center.x,
                    size.height / 2 * sin(Math.toRadians(angle.toDouble())).toFloat() + center.y
                ),
                strokeWidth = 4.dp.toPx()
            )
        }
        // The Box centers this column, so the 260dp top padding pushes the label well below the
        // 200dp radar circle.
        Column(modifier = Modifier.padding(top = 260.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text("HOLD...", color = neonOrange, fontSize = 11.sp, fontFamily = goldmanFont)
        }
    }
}

// --- Tactical Intel Card ---
@Composable
fun HP_TacticalIntelCard(
    spot: HP_SpotDetail, 
    activity: Activity?, 
    viewModel: MainViewModel,
    unlockedSpotIds: MutableList<String>
) {
    val context = LocalContext.current
    // Timestamps are compared in milliseconds; a spot stamped 23 hours ago shows NEW and one from
    // 25 hours ago does not, and a timestamp in the future also counts as new because the
    // difference is negative.
    val isNew = System.currentTimeMillis() - spot.timestamp < 86400000L // New if < 24 hours
    // Read at composition; when the caller passes a snapshot state list, adding an id below
    // triggers recomposition and this value updates.
    val isUnlocked = unlockedSpotIds.contains(spot.videoId)
    val videoUrl = "https://www.youtube.com/watch?v=${spot.videoId}"
    val transition = rememberInfiniteTransition(label = "glow")
    // The same alpha drives the text color and the shadow blur, so the blur radius swings between
    // 4 and 10 pixels with it.
    val glowAlpha by transition.animateFloat(
        initialValue = 0.4f,
        targetValue = 1.0f,
        animationSpec = infiniteRepeatable(
            animation = tween(800),
            repeatMode = RepeatMode.Reverse
        ),
        label = "alpha"
    )
    Card(
        modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
        shape = RoundedCornerShape(topEnd = 24.dp, bottomStart = 24.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFF0A0A0A)),
        border = BorderStroke(1.dp, Brush.horizontalGradient(listOf(neonOrange.copy(alpha = 0.4f), Color.Transparent)))
    ) { 
        Box(modifier = Modifier.fillMaxWidth()) {
            // Drawn before the Row so the faint hex rings sit behind the card text, over the
            // card's full height.
            Box(Modifier.matchParentSize()) { HP_HexagonalPattern(neonOrange) }
            Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                // Weight 1 lets the text column take all width left over after the fixed 50dp lock
                // button.
                Column(modifier = Modifier.weight(1f)) {
                    if (isNew) {
                        Text(
                            text = "NEW", 
                            color = Color.Green.copy(alpha = glowAlpha),
                            fontSize = 9.sp, 
                            fontWeight = FontWeight.Bold, 
                            fontFamily = goldmanFont,
                            style = TextStyle(
                                shadow = Shadow(
                                    color = Color.Green,
                                    offset = Offset(0f, 0f),
                                    blurRadius = glowAlpha * 10f
                                )
                            )
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                    }
                    Text(
                        spot.title, 
                        color = Color.White, 
                        fontSize = 13.sp, 
                        fontWeight = FontWeight.Bold, 
                        fontFamily = goldmanFont, 
                        lineHeight = 12.sp
                    )
                    Text(
                        spot.subtitle, 
                        color = Color.Gray, 
                        fontSize = 11.sp
                    )
                }
                
                // A first tap adds the video id once and shows a toast; every tap, unlocked or
                // not, opens the video.
                HP_TargetLockButton(onClick = {
                    if (!isUnlocked) {
                        unlockedSpotIds.add(spot.videoId)
                        Toast.makeText(context, "Location Unlocked ✅", Toast.LENGTH_SHORT).show()
                    }
                    openVideoInternal(context, videoUrl)
                })
            } 
        } 
    } 
}

// --- Sidebar Item ---
@Composable
fun HP_TacticalSidebarUnit(name: String, hasSpots: Boolean, active: Boolean, onClick: () -> Unit) {
    // A 150 ms reverse cycle makes the active unit's dot blink quickly between 30% and full
    // opacity.
    val pulse by rememberInfiniteTransition().animateFloat(0.3f, 1f, infiniteRepeatable(tween(150), RepeatMode.Reverse))
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 6.dp)
            .height(60.dp)
            .clip(RoundedCornerShape(15.dp, 0.dp, 10.dp, 15.dp))
            .background(if (active) neonOrange.copy(alpha = 0.15f) else Color.White.copy(alpha = 0.02f))
            .border(
                1.dp,
                if (active) neonOrange else Color.White.copy(alpha = 0.05f),
                RoundedCornerShape(15.dp, 0.dp, 10.dp, 15.dp)
            )
            .clickable { 
                // Tapping the unit that is already active plays no sound but still calls onClick,
                // so the caller sees repeated selections.
                if (!active) BBGSoundManager.play("click2")
                onClick() 
            },
        contentAlignment = Alignment.CenterStart
    ) {
        // Corner indicator dot
        if (hasSpots) {
            Box(modifier = Modifier
                .padding(6.dp)
                .size(6.dp)
                .align(Alignment.TopEnd)
                .background(Color.Red, CircleShape)
                .border(1.dp, Color.Black, CircleShape))
        }
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(horizontal = 12.dp)) {
            if (active) { 
                Box(modifier = Modifier.size(8.dp)
                    .alpha(pulse)
                    .background(neonOrange, CircleShape))
                Spacer(Modifier.width(10.dp))
            }
            // Weight 1 with at most two lines lets long map names wrap inside the fixed sidebar
            // width instead of widening the row.
            Text(text = name.uppercase(), modifier = Modifier.weight(1f), color = if (active) Color.White else Color.Gray, fontSize = 10.sp, fontWeight = if (active) FontWeight.Bold else FontWeight.Normal, fontFamily = goldmanFont, lineHeight = 14.sp, maxLines = 2)
        }
    }
}

@Composable
fun HP_TargetLockButton(onClick: () -> Unit) {
    // Only the bracket canvas is scaled by this pulse, between 90% and 110%, while the pin icon
    // below keeps its size.
    val pulse by rememberInfiniteTransition().animateFloat(0.9f, 1.1f, infiniteRepeatable(tween(800), RepeatMode.Reverse))
    Box(
        modifier = Modifier
            .size(50.dp)
            .clickable { 
                // The sound plays before onClick, so it is heard even if the handler opens another
                // screen.
                BBGSoundManager.play("click")
                onClick()
            }, 
        contentAlignment = Alignment.Center
    ) {
        // Drawing brackets directly without container or fill
        Canvas(modifier = Modifier
            .size(35.dp)
            .scale(pulse)) {
            val strokeWidth = 2.dp.toPx()
            // Each corner gets two 8dp lines, one along each edge, meeting at the canvas corner.
            val bracketLength = 8.dp.toPx()
            val color = neonOrange
            
            // Top Left Bracket
            drawLine(color, Offset(0f, 0f), Offset(bracketLength, 0f), strokeWidth)
            drawLine(color, Offset(0f, 0f), Offset(0f, bracketLength), strokeWidth)
            
            // Top Right Bracket
            drawLine(color, Offset(size.width, 0f), Offset(size.width - bracketLength, 0f), strokeWidth)
            drawLine(color, Offset(size.width, 0f), Offset(size.width, bracketLength), strokeWidth)
            
            // Bottom Left Bracket
            drawLine(color, Offset(0f, size.height), Offset(bracketLength, size.height), strokeWidth)
            drawLine(color, Offset(0f, size.height), Offset(0f, size.height - bracketLength), strokeWidth)
            
            // Bottom Right Bracket
            drawLine(color, Offset(size.width, size.height), Offset(size.width - bracketLength, size.height), strokeWidth)
            drawLine(color, Offset(size.width, size.height), Offset(size.width, size.height - bracketLength), strokeWidth)
        }

        // The pin is built as a vector in a 24 by 24 viewport, matching its 24dp size, so one
        // viewport unit maps to one dp.
        Icon(
            imageVector = ImageVector.Builder(
                name = "",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                // GPS pin icon path
                path(
                    fill = SolidColor(neonOrange),
                    strokeLineWidth = 0f
                ) {
                    // Outer outline: a teardrop from the top point at (12,2) out to x 4 and 20 at
                    // y 10, narrowing to a tip at (12,22).
                    moveTo(12f, 2f)
                    curveTo(7.58f, 2f, 4f, 5.58f, 4f, 10f)
                    curveTo(4f, 16f, 12f, 22f, 12f, 22f)
                    curveTo(12f, 22f, 20f, 16f, 20f, 10f)
                    curveTo(20f, 5.58f, 16.42f, 2f, 12f, 2f)
                    close()
                    // The inner circle of radius 3 around (12,10) is wound opposite to the outer
                    // outline, so the default non-zero fill leaves it as a hole.
                    moveTo(12f, 13f)
                    curveTo(10.34f, 13f, 9f, 11.66f, 9f, 10f)
                    curveTo(9f, 8.34f, 10.34f, 7f, 12f, 7f)
                    curveTo(13.66f, 7f, 15f, 8.34f, 15f, 10f)
                    curveTo(15f, 11.66f, 13.66f, 13f, 12f, 13f)
                    close()
                }
            }.build(),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = neonOrange
        )
    }
}

@Composable
fun HiddenPlacesScreen(viewModel: MainViewModel) {
    val context = LocalContext.current
    // Walks the ContextWrapper chain through baseContext until an Activity turns up, and yields
    // null if the chain ends without one; it recomputes only when the context changes.
    val activity = remember<Activity?>(context) {
        var curr = context
        while (curr is android.content.ContextWrapper) {
            if (curr is Activity) return@remember curr
            curr = curr.baseContext
        }
        null
    }
    val allSpots by viewModel.allSpots.collectAsState()
    // Unlock ids live only in this remembered list, so they start empty each time the screen
    // enters composition again.
    val unlockedSpotIds = remember { mutableStateListOf<String>() }
    val mapOptions = listOf("BERMUDA", "PURGATORY", "KALAHARI", "ALPINE", "NEXTERRA", "SOLARA")
    var selectedModeName by remember { mutableStateOf("CS MODE") }
    var selectedMapName by remember { mutableStateOf("BERMUDA") }
    
    // Recomputed only when the spots, mode or map change; a spot with mode " cs mode " matches CS
    // MODE because both sides are trimmed and compared ignoring case, and the newest spots come
    // first.
    val currentSpots = remember(allSpots, selectedModeName, selectedMapName) {
        allSpots.filter {
            it.mode.trim().equals(selectedModeName, ignoreCase = true) &&
                it.mapName.trim().equals(selectedMapName, ignoreCase = true)
        }
            .sortedByDescending { it.timestamp }
    }

    var isScanning by remember { mutableStateOf(false) }
    
    // Runs on first composition and again whenever the mode or map changes; a change during the
    // 800 ms delay cancels this run before it clears the flag, and the new run sets it again.
    LaunchedEffect(selectedModeName, selectedMapName) {
        isScanning = true
        // The sync is requested before the delay, so the radar stays up for at least 800 ms after
        // this call returns.
        viewModel.syncMapSpecificSpots(selectedModeName, selectedMapName)
        delay(800)
        isScanning = false
    }

    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color(0xFF020202))) {
        SkillScreen_AmbientCircuitLines()
        Row(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier
                .width(130.dp)
                .fillMaxHeight()
                .background(Color.Black.copy(alpha = 0.85f))
                .border(0.5.dp, Color.White.copy(alpha = 0.05f))) {
                Row(modifier = Modifier
                    .padding(8.dp)
                    .background(Color.White.copy(alpha = 0.05f), RoundedCornerShape(8.dp))) { 
                    listOf("CS", "BR").forEach { mode -> 
                        val fullName = if (mode == "CS") "CS MODE" else "BR MODE"
                        val isSelected = selectedModeName == fullName
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .height(35.dp)
                                .clip(RoundedCornerShape(6.dp))
                                .background(if (isSelected) neonOrange else Color.Transparent)
                                .clickable { 
                                    // Tapping the mode that is already selected does nothing, so
                                    // the effect does not restart and no sound plays.
                                    if (!isSelected) {
                                        selectedModeName = fullName
                                        BBGSoundManager.play("click")
                                    }
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Text(mode, color = if (isSelected) Color.Black else Color.Gray, fontSize = 10.sp, fontWeight = FontWeight.Bold, fontFamily = goldmanFont)
                        }
                    } 
                }
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    item { Spacer(Modifier.height(8.dp)) }
                    // hiddenPlacesMapsItem is passed as the content of a single lazy item placed
                    // above the map list.
                    item(content = hiddenPlacesMapsItem)
                    items(mapOptions) { map ->
                        HP_TacticalSidebarUnit(
                            name = map,
                            hasSpots = allSpots.any { it.mapName.trim().equals(map, ignoreCase = true) },
                            active = map == selectedMapName,
                            onClick = { selectedMapName = map }
                        )
                    }
                }
            }
            Column(modifier = Modifier
                .weight(1f)
                .padding(16.dp)) {
                // The title animates whenever selectedMapName changes, with hiddenPlacesTitle
                // drawing each state.
                AnimatedContent(targetState = selectedMapName, label = "", content = hiddenPlacesTitle)
                Spacer(Modifier.height(8.dp))
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(Brush.horizontalGradient(listOf(neonOrange, Color.Transparent))))
                Spacer(Modifier.height(16.dp))
                // The info card always opens this fixed URL, whatever mode or map is selected.
                HP_InfoVideoCard("https://www.youtube.com/watch?v=ZWqpWap456U", viewModel, activity)
                Spacer(Modifier.height(16.dp))
        
                // While scanning, the radar replaces the list completely, so stale cards from the
                // previous map are never shown during a sync.
                if (isScanning) {
                    HP_SatelliteRadarScanner()
                } else {
                    // The 100dp bottom padding lets the last card scroll clear of the screen's
                    // bottom edge.
                    LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = 100.dp)) {
                        itemsIndexed(currentSpots) { _, spot -> 
                            HP_TacticalIntelCard(spot, activity, viewModel, unlockedSpotIds)
                        } 
                        // An empty filter result still gives the list one item, a message naming
                        // the selected map.
                        if (currentSpots.isEmpty()) {
                            item { Text("NO INTEL: $selectedMapName") }
                        }
                    }
                }
            }
        }
    }
}

private fun openVideoInternal(context: Context, videoUrl: String) { 
    try { 
        // Builds a titled tab with a black toolbar and pins it to one browser package, so it does
        // not fall back to another browser.
        CustomTabsIntent.Builder()
            .setShowTitle(true)
            .setToolbarColor(android.graphics.Color.BLACK)
            .build()
            .apply { intent.setPackage("com.android.chrome") }
            .launchUrl(context, Uri.parse(videoUrl))
    } catch (e: Exception) { 
        // Any exception from the custom tab, such as no activity found for the pinned package,
        // falls back to a plain view intent that lets the system choose a handler; an exception
        // here is not caught.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl))) 
    } 
}
