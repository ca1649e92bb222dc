/*
 * Shows a browser of HUD layouts: a fixed sidebar of categories, a title and a list of layout
 * cards drawn from the view model's allHuds. It filters and sorts that list by the selected
 * category. Each change of category calls the view model's sync for that category and shows a
 * scanning dial in place of the list until the call returns and a further 600 ms pass. Pressing a
 * card's play button records its videoId in a list held by the screen, then opens the video
 * through openHudVideoInternal. The other composables are decoration on an infinite animation,
 * drawn under or around that content.
 */
package com.seldevan.app

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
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
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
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
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

@Composable
fun CustomHudScreen(viewModel: MainViewModel) {
    val context = LocalContext.current
    // Walks down the ContextWrapper chain until it finds an Activity, giving null if the chain
    // ends first. It is keyed on context, so it is worked out again only when the composition
    // context changes.
    val activity = remember(context) {
        var c = context
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        c as? Activity
    }

    val allHuds by viewModel.allHuds.collectAsState()
    // Holds the ids of layouts whose play button has been pressed. It is a snapshot state list
    // kept by remember, so it lasts only as long as this composition and is shared by reference
    // with every HUD_LayoutCard.
    val unlockedHudIds = remember { mutableStateListOf<String>() }

    // Built once per composition. Its ids are the strings that HUD categoryId values are matched
    // against. The items differ in id, so equality picks out exactly one row.
    val hudCategories = remember {
        listOf(
            HudCategoryUnit("2_finger", "2 FINGER", emptyList(), 2),
            HudCategoryUnit("3_finger", "3 FINGER", emptyList(), 3),
            HudCategoryUnit("4_finger", "4 FINGER", emptyList(), 4),
            HudCategoryUnit("hud_tips", "HUD TIPS", emptyList(), 0),
            HudCategoryUnit("hud_mistakes", "HUD MISTAKES", emptyList(), 0),
            HudCategoryUnit("youtubers_hud", "YOUTUBERS HUD", emptyList(), 0),
            HudCategoryUnit("handset", "HANDSET", emptyList(), 0)
        )
    }

    // Starts on the first entry, "2_finger", and always holds one of the instances from
    // hudCategories.
    var selectedCategory by remember { mutableStateOf(hudCategories[0]) }
    var isProcessing by remember { mutableStateOf(false) }

    // Is worked out again only when allHuds or the selection changes. Matching trims and ignores
    // case, so a categoryId of " 3_Finger " lands in "3_finger". Results are ordered newest
    // timestamp first.
    val currentDisplayItems = remember(allHuds, selectedCategory) {
        allHuds.filter { it.categoryId.trim().equals(selectedCategory.id, ignoreCase = true) }
            .sortedByDescending { it.timestamp }
    }

    // Keyed on the id, so tapping the category that is already selected does not rerun it.
    // Switching while it runs cancels this coroutine, and the new run sets the flag again, so the
    // flag clears only after the latest category finishes.
    LaunchedEffect(selectedCategory.id) {
        isProcessing = true
        viewModel.syncSpecificCategoryHuds(selectedCategory.id)
        // Keeps the scanner on screen for 600 ms after the sync call returns, so even a fast sync
        // shows the animation.
        delay(600)
        isProcessing = false
    }

    Box(modifier = Modifier.fillMaxSize().background(Color(0xFF020202))) {
        // Blueprint Grid background
        HUD_BlueprintGrid()

        // Children of a Box are drawn in order, so both decorative layers sit beneath the sidebar
        // and the content row.
        SkillScreen_AmbientCircuitLines()

        Row(modifier = Modifier.fillMaxSize()) {
            // A sidebar of fixed 135 dp width. The content column takes the rest of the row
            // through weight(1f).
            Box(
                modifier = Modifier
                    .width(135.dp)
                    .fillMaxHeight()
                    .background(Color.Black.copy(alpha = 0.85f))
                    .border(0.5.dp, Color.White.copy(alpha = 0.1f))
            ) {
                HUD_SidebarScanner()

                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(vertical = 12.dp)
                ) {
                    item {
                        Text(
                            "CATEGORIES",
                            modifier = Modifier.padding(start = 10.dp, bottom = 8.dp),
                            color = neonOrange, fontSize = 9.sp, fontFamily = goldmanFont
                        )
                    }
                    items(hudCategories) { unit ->
                        // A category is marked when it holds a HUD added within the last day
                        val isNew = allHuds.any {
                            // Reads the wall clock on every composition of the item. 24*60*60*1000
                            // is 86,400,000 ms and fits in an Int. A HUD stamped 2 hours ago gives
                            // 7,200,000, which is under the limit, so its category gets the red
                            // dot.
                            it.categoryId.trim().equals(unit.id, ignoreCase = true) &&
                                (System.currentTimeMillis() - it.timestamp) < (24 * 60 * 60 * 1000) &&
                                it.timestamp != 0L
                        }
                        // Tapping only replaces selectedCategory. That change restarts the sync
                        // effect and the list animation further down.
                        HUD_SidebarItem(unit, isNew, unit == selectedCategory) {
                            selectedCategory = unit
                        }
                    }
                }
            }

            Column(modifier = Modifier.weight(1f).padding(16.dp)) {
                // Keyed on the name string. The new title slides in from the right edge while the
                // old one slides out to the left, both over 400 ms.
                AnimatedContent(
                    targetState = selectedCategory.name,
                    transitionSpec = {
                        (slideInHorizontally(tween(400)) { it } + fadeIn()) togetherWith
                            (slideOutHorizontally(tween(400)) { -it } + fadeOut())
                    },
                    label = "TitleAnim"
                ) { title ->
                    Text(
                        title,
                        color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Black,
                        fontFamily = goldmanFont
                    )
                }

                Spacer(modifier = Modifier.height(8.dp))

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(Brush.horizontalGradient(listOf(neonOrange, Color.Transparent)))
                )

                Spacer(modifier = Modifier.height(16.dp))

                val youtubeVideoUrl = "https://www.youtube.com/watch?v=ZWqpWap456U"
                // The card opens this fixed URL through the composition context. The activity and
                // view model are passed but not read by it.
                HUD_InfoVideoCard(youtubeVideoUrl, activity, viewModel)
                
                Spacer(modifier = Modifier.height(16.dp))
                
                // While a sync is pending, the scanner replaces the whole list, including the
                // empty-state text.
                if (isProcessing) {
                    HUD_InternalScanner()
                } else {
                    // Keyed on selectedCategory, so each new category starts hidden. The effect
                    // below then flips it to true after composition. That flip makes
                    // AnimatedVisibility play its enter animation instead of showing the items at
                    // once.
                    var isListVisible by remember(selectedCategory) { mutableStateOf(false) }

                    LaunchedEffect(selectedCategory) {
                        isListVisible = true
                    }

                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(bottom = 100.dp)
                    ) {
                        // Each item's fade and slide is delayed by index * 80 ms, so the fourth
                        // item (index 3) starts 240 ms after the first. The slide starts from half
                        // the item's height.
                        itemsIndexed(currentDisplayItems) { index, item ->
                            this@Column.AnimatedVisibility(
                                visible = isListVisible,
                                enter = fadeIn(tween(400, delayMillis = index * 80)) +
                                    slideInVertically(tween(400, delayMillis = index * 80)) { it / 2 }
                            ) {
                                HUD_LayoutCard(item, activity, viewModel, unlockedHudIds)
                            }
                        }
                        // Shows a placeholder row only when the filtered list has nothing in it.
                        if (currentDisplayItems.isEmpty() && !isProcessing) {
                            item {
                                Text(
                                    "NO LAYOUTS FOUND",
                                    modifier = Modifier.fillMaxWidth().padding(top = 40.dp),
                                    color = Color.Gray, fontSize = 11.sp, fontFamily = goldmanFont
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun HUD_BlueprintGrid() {
    // The offset runs linearly from 0 to 100 px over 15 s, then jumps back to 0 and repeats.
    val infiniteTransition = rememberInfiniteTransition(label = "grid")
    val offset by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 100f,
        animationSpec = infiniteRepeatable(
            animation = tween(15000, easing = LinearEasing)
        ), label = "grid_offset"
    )

    Canvas(modifier = Modifier
        .fillMaxSize()
        .alpha(0.05f)
    ) {
        // Each loop draws two lines beyond the visible count, so shifting every line left or up by
        // the offset leaves no gap at the far edge. Take a width of 1080 px and a step of 110 px:
        // 1080/110 is 9, plus 2 gives lines i = 0..11, and the last one sits at 1210 - offset.
        val step = 40.dp.toPx()
        for (i in 0..(size.width / step).toInt() + 2) {
            val x = (i * step) - offset
            drawLine(neonOrange, Offset(x, 0f), Offset(x, size.height))
        }
        for (i in 0..(size.height / step).toInt() + 2) {
            val y = (i * step) - offset
            drawLine(neonOrange, Offset(0f, y), Offset(size.width, y))
        }
    }
}

@Composable
fun HUD_SidebarScanner() {
    val infiniteTransition = rememberInfiniteTransition()
    val y by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(5000, easing = LinearEasing)
        )
    )

    Canvas(modifier = Modifier
        .fillMaxSize()
        .alpha(0.1f)
    ) {
        // Wraps the animated 0..1000 value into the canvas height. With a height of 800 px and y =
        // 900, the line is drawn at 100 px.
        val lineY = y % size.height
        drawLine(neonOrange, Offset(0f, lineY), Offset(size.width, lineY), strokeWidth = 2.dp.toPx())
    }
}

@Composable
fun HUD_InfoVideoCard(videoUrl: String, activity: Activity?, viewModel: MainViewModel) {
    val context = LocalContext.current
    val infiniteTransition = rememberInfiniteTransition()
    // The border alpha pulses between 0.3 and 1 and back, each leg taking 1.5 s.
    val alpha by infiniteTransition.animateFloat(
        initialValue = 0.3f, targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(1500), RepeatMode.Reverse)
    )

    Card(
        modifier = Modifier.fillMaxWidth().height(56.dp).clickable {
            // Uses the composition context, not the activity parameter, to start the video.
            openHudVideoInternal(context, videoUrl)
        },
        shape = RoundedCornerShape(topStart = 16.dp, bottomEnd = 16.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFF1E1E1E)),
        border = BorderStroke(1.dp, neonOrange.copy(alpha = alpha))
    ) {
        Text("WATCH", color = neonOrange, fontFamily = goldmanFont)
    }
}

@Composable
fun HUD_InternalScanner() {

    val infiniteTransition = rememberInfiniteTransition()
    val angle by infiniteTransition.animateFloat(
        initialValue = 0f, targetValue = 360f,
        animationSpec = infiniteRepeatable(tween(2000, easing = LinearEasing))
    )

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Canvas(modifier = Modifier
            .size(150.dp)
            .alpha(0.2f)
        ) {
            drawCircle(neonOrange, style = Stroke(width = 1.dp.toPx()))
            // Converts the degree sweep to radians and puts the end point on a radius of half the
            // canvas. At 90° cos is 0 and sin is 1, so the line points straight down, because y
            // grows downward in canvas space.
            val rad = Math.toRadians(angle.toDouble())
            val endOffset = Offset(
                size.width / 2 * kotlin.math.cos(rad).toFloat() + center.x,
                size.height / 2 * kotlin.math.sin(rad).toFloat() + center.y
            )
            drawLine(neonOrange, center, endOffset, strokeWidth = 2.dp.toPx())
        }
        // The Box centres the text, and the top padding pushes it below the 150 dp dial.
        Text("SCANNING BLUEPRINTS...",
            modifier = Modifier.padding(top = 180.dp),
            color = neonOrange, fontSize = 10.sp, fontFamily = goldmanFont)
    }
}

@Composable
fun HUD_LayoutCard(
    layout: HudLayoutDetail,
    activity: Activity?,
    viewModel: MainViewModel,
    unlockedHudIds: MutableList<String>
) {
    val context = LocalContext.current
    // දත්තවල timestamp එක 0 නම් අපි අලුත් ලෙස සලකන්නේ නැත
    val isNew = (System.currentTimeMillis() - layout.timestamp) < (24 * 60 * 60 * 1000) && layout.timestamp != 0L
    // Read from the shared snapshot list, so a card recomposes once its id is added.
    val isUnlocked = unlockedHudIds.contains(layout.videoId)
    
    val infiniteTransition = rememberInfiniteTransition(label = "pulse")
    // The glow alpha, running from 0.5 to 1 and back each second, drives the NEW label and the
    // border gradient together.
    val glowAlpha by infiniteTransition.animateFloat(
        initialValue = 0.5f, targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(1000), RepeatMode.Reverse),
        label = "glow"
    )

    // New layouts get a 140 dp card instead of 125 dp, which leaves room for the NEW label and its
    // spacer.
    Card(
        modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp).height(if (isNew) 140.dp else 125.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.Transparent)
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // The layers stack in order: gradient fill, then a 6 dp accent strip on the left, then
            // the pulsing border, then the text row. The row's 22 dp start padding clears the
            // strip.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Brush.linearGradient(listOf(Color(0xFF1A1F2C), Color(0xFF3A2A1A))))
            )
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(6.dp)
                    .background(Brush.verticalGradient(listOf(neonOrange, Color(0xFFFFD700))))
            )
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .border(
                        1.5.dp,
                        Brush.horizontalGradient(listOf(neonOrange.copy(alpha = glowAlpha), Color.Transparent)),
                        RoundedCornerShape(16.dp)
                    )
            )
            Row(
                modifier = Modifier.fillMaxSize().padding(start = 22.dp, end = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    if (isNew) {
                        Text("NEW", color = Color.Green.copy(alpha = glowAlpha), fontSize = 9.sp, fontWeight = FontWeight.Bold, fontFamily = goldmanFont,
                            style = TextStyle(shadow = Shadow(color = Color.Green, blurRadius = 10f)))
                        Spacer(modifier = Modifier.height(4.dp))
                    }
                    Text(layout.title.uppercase(), color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Black, fontFamily = goldmanFont,
                        style = TextStyle(shadow = Shadow(color = neonOrange.copy(alpha = 0.8f), blurRadius = 15f)))
                    Text(layout.subtitle, color = Color.LightGray, fontSize = 12.sp, lineHeight = 14.sp)
                }

                // The first press adds the videoId, opens the video and shows a toast. Later
                // presses while the id is in the list only open the video.
                HUD_PlayButton {
                    // The layout's videoId is put as-is into the query of a watch URL.
                    val videoUrl = "https://www.youtube.com/watch?v=${layout.videoId}"
                    if (isUnlocked) {
                        openHudVideoInternal(context, videoUrl)
                    } else {
                        unlockedHudIds.add(layout.videoId)
                        openHudVideoInternal(context, videoUrl)
                        android.widget.Toast.makeText(context, "HUD Unlocked! ⚡", android.widget.Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}

@Composable
fun HUD_PlayButton(onClick: () -> Unit) {
    val infiniteTransition = rememberInfiniteTransition()
    // Scales the bracket frame between 0.9 and 1.1 and back, each leg taking 800 ms. The play icon
    // is outside the scaled Canvas, so it keeps its size.
    val scale by infiniteTransition.animateFloat(
        initialValue = 0.9f, targetValue = 1.1f,
        animationSpec = infiniteRepeatable(tween(800), RepeatMode.Reverse)
    )

    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier.size(50.dp).clickable {
            // The click sound plays before the caller's action runs.
            BBGSoundManager.play("click")
            onClick()
        }
    ) {
        Canvas(modifier = Modifier
            .size(35.dp)
            .scale(scale)
        ) {
            // Draws two lines of cornerLength from each corner, eight in all, forming bracket
            // corners instead of a full box outline.
            val strokeWidth = 2.dp.toPx()
            val cornerLength = 8.dp.toPx()
            val color = neonOrange
            // Corner brackets
            drawLine(color, Offset(0f, 0f), Offset(cornerLength, 0f), strokeWidth)
            drawLine(color, Offset(0f, 0f), Offset(0f, cornerLength), strokeWidth)
            drawLine(color, Offset(size.width, 0f), Offset(size.width - cornerLength, 0f), strokeWidth)
            drawLine(color, Offset(size.width, 0f), Offset(size.width, cornerLength), strokeWidth)
            drawLine(color, Offset(0f, size.height), Offset(cornerLength, size.height), strokeWidth)
            drawLine(color, Offset(0f, size.height), Offset(0f, size.height - cornerLength), strokeWidth)
            drawLine(color, Offset(size.width, size.height), Offset(size.width - cornerLength, size.height), strokeWidth)
            drawLine(color, Offset(size.width, size.height), Offset(size.width, size.height - cornerLength), strokeWidth)
        }
        Icon(
            imageVector = Icons.Filled.PlayArrow,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = neonOrange
        )
    }
}

@Composable
fun HUD_SidebarItem(category: HudCategoryUnit, isNew: Boolean, isActive: Boolean, onClick: () -> Unit) {
    val infiniteTransition = rememberInfiniteTransition()
    val pulse by infiniteTransition.animateFloat(
        initialValue = 0.3f, targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(1000), RepeatMode.Reverse)
    )

    // The minimum height lets long category names wrap to a second line without the item shrinking
    // below 65 dp. Active items get an orange tint and border.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 6.dp)
            .defaultMinSize(minHeight = 65.dp)
            .clip(RoundedCornerShape(bottomEnd = 15.dp))
            .background(if (isActive) neonOrange.copy(alpha = 0.15f) else Color.White.copy(alpha = 0.02f))
            .border(
                1.dp,
                if (isActive) neonOrange else Color.White.copy(alpha = 0.05f),
                RoundedCornerShape(bottomEnd = 15.dp)
            )
            .clickable { onClick() }
    ) {
        // A 3 dp bar on the left edge pulses between 0.3 and 1 alpha only on the active item.
        if (isActive) {
            Box(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .fillMaxHeight()
                    .width(3.dp)
                    .alpha(pulse)
                    .background(neonOrange)
            )
        }
        // A 6 dp red dot in the top-end corner appears when the category holds a HUD from the last
        // day.
        if (isNew) {
            Box(
                modifier = Modifier
                    .padding(8.dp)
                    .size(6.dp)
                    .align(Alignment.TopEnd)
                    .background(Color.Red, CircleShape)
                    .border(1.dp, Color.Black, CircleShape)
            )
        }
        Column(modifier = Modifier.padding(start = 12.dp, top = 12.dp, end = 8.dp, bottom = 12.dp)) {
            Text(category.name,
                color = if (isActive) Color.White else Color.Gray,
                fontSize = 11.sp, fontWeight = FontWeight.Bold, fontFamily = goldmanFont, lineHeight = 14.sp)
            Spacer(modifier = Modifier.height(4.dp))
            // The status line switches between "ACTIVE" and "READY", so the selected row is marked
            // by text as well as colour.
            Text(if(isActive) "ACTIVE" else "READY",
                color = if(isActive) Color.White else Color.DarkGray,
                fontSize = 7.sp, fontFamily = goldmanFont, letterSpacing = 1.sp)
        }
    }
}

/**
 * Builds a Custom Tabs intent with the page title shown and a black toolbar. It restricts that
 * intent to one browser package, so launchUrl throws when no activity in that package can handle
 * it. Any exception from the try block sends the URL through a plain ACTION_VIEW intent for the
 * system to resolve.
 */
private fun openHudVideoInternal(context: Context, videoUrl: String) {
    try {
        // The toolbar colour is the Compose black converted to an ARGB Int, since the builder
        // takes a platform colour value.
        val customTabsIntent = CustomTabsIntent.Builder()
            .setShowTitle(true)
            .setToolbarColor(Color.Black.toArgb())
            .build()

        // ලින්කේජ් එක Chrome එක මගින්ම විවෘත කිරීමට අවශ්‍ය නම්:
        customTabsIntent.intent.setPackage("com.android.chrome")
        customTabsIntent.launchUrl(context, Uri.parse(videoUrl))
    } catch (e: Exception) {
        // Chrome එක නැතිනම් සාමාන්‍ය Intent එකක් භාවිතා කරයි
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)))
    }
}
