/*
 * Builds the combos screen: a category sidebar, a header with a video guide card, and a list of
 * expandable combo cards for the chosen category. SkillCombScreen owns the shared state, which is
 * the selected category, the expanded card id and the unlocked skill and combo lists, and passes
 * it down to the cards, which report back through onExpandToggle and by adding to those lists.
 * Picking a category first runs a sync through the view model while a scanner placeholder shows,
 * and only then shows the filtered list. The remaining composables are drawing pieces: animated
 * background lines, badges, labelled boxes and skill connectors.
 */
package com.seldevan.app

import android.app.Activity
import android.content.ContextWrapper
import android.view.WindowManager
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.EaseInOutQuart
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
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
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.delay

/**
 * Composable главного экрана комбинаций.
 */
@Composable
fun SkillCombScreen(viewModel: MainViewModel) {
    val context = LocalContext.current
    // Walks the ContextWrapper chain down to the hosting Activity. The result is null if the chain
    // ends without one, and it is recomputed only when the context changes.
    val activity = remember(context) {
        var ctx = context
        while (ctx is ContextWrapper && ctx !is Activity) {
            ctx = ctx.baseContext
        }
        ctx as? Activity
    }

    // Запрет скриншотов, пока экран открыт
    DisposableEffect(Unit) {
        val window = (context as? Activity)?.window
        window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // Cleared on dispose so the flag is held only while this screen is in composition.
        onDispose {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    // Read on every recomposition. The initial selection is taken from it only at first
    // composition, so a later change in this list does not reset selectedCategoryName.
    val allCategoriesNames = SkillRepo.getAllCategoriesNames()
    // Each new emission of combos refilters the list below and recomputes the sidebar's new-item
    // dots.
    val combos by viewModel.allCombos.collectAsState()

    // Both lists are state lists, so cards that read them recompose when an id is added. They are
    // remembered here, not in the cards, so unlocks survive a card scrolling out of the list but
    // are lost when this screen leaves composition.
    val unlockedSkills = remember { mutableStateListOf<String>() }
    val unlockedComboIds = remember { mutableStateListOf<String>() }
    // Falls back to an empty string when the repository returns no categories.
    var selectedCategoryName by remember { mutableStateOf(allCategoriesNames.firstOrNull() ?: "") }
    // True from the start of a category's sync until the 600 ms hold ends, and it decides whether
    // the content area shows the scanner or the list.
    var isCategoryChanging by remember { mutableStateOf(false) }
    // At most one card is expanded at a time: expanding another card replaces the id, and null
    // means all are collapsed, which also brings the sidebar back.
    var expandedCardId by remember { mutableStateOf<String?>(null) }

    // Category names from combos are trimmed and compared ignoring case; the selected name is not
    // trimmed. Newest combos come first. The list is rebuilt only when the category or the combo
    // list changes.
    val filteredCombos = remember(selectedCategoryName, combos) {
        combos.filter { it.category.trim().equals(selectedCategoryName, ignoreCase = true) }
            .sortedByDescending { it.timestamp }
    }

    // Keyed on the category, so a new selection cancels a running sync-and-wait and starts
    // another. Re-clicking the current category does not restart it because the state does not
    // change.
    LaunchedEffect(selectedCategoryName) {
        // The empty name is the fallback when there are no categories, so nothing is synced for
        // it.
        if (selectedCategoryName.isNotEmpty()) {
            // If a newer category cancels this run during the delay, the reset below is skipped,
            // but the new run sets the flag to true again anyway. While the flag is true the
            // LazyColumn leaves composition, so its scroll position starts at the top for the new
            // category.
            isCategoryChanging = true
            viewModel.syncSpecificCategorySkills(selectedCategoryName)
            // Keeps the scanner on screen for at least 600 ms after the sync call returns, even
            // when the sync finishes instantly.
            delay(600)
            isCategoryChanging = false
        }
    }

    // Children stack in order, so the circuit lines drawn first sit behind the sidebar and content
    // row.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF030303))
    ) {
        SkillScreen_AmbientCircuitLines()

        Row(modifier = Modifier.fillMaxSize()) {
            // The sidebar slides out to the left while any card is expanded and returns when all
            // are collapsed.
            AnimatedVisibility(
                visible = expandedCardId == null,
                enter = slideInHorizontally(tween(1000, easing = EaseInOutQuart)) { -it } + fadeIn(tween(1000)),
                exit = slideOutHorizontally(tween(1000, easing = EaseInOutQuart)) { -it } + fadeOut(tween(1000))
            ) {
                // The sidebar has a fixed width of 110 dp; the content column takes the rest of
                // the row.
                Column(
                    modifier = Modifier
                        .width(110.dp)
                        .fillMaxHeight()
                ) {
                    // Each capsule scans the whole combo list for its dot, so this work grows with
                    // categories times combos on every recomposition.
                    allCategoriesNames.forEach { name ->
                        SkillScreen_SidebarCapsule(
                            name = name,
                            isSelected = name == selectedCategoryName,
                            hasNew = combos.any {
                                // 86,400,000 ms is 24 hours. The dot marks a category holding at
                                // least one combo younger than a day, checked against the clock at
                                // each recomposition.
                                it.category.trim().equals(name, ignoreCase = true) &&
                                    System.currentTimeMillis() - it.timestamp < 86_400_000L
                            },
                            onClick = { selectedCategoryName = name }
                        )
                    }
                }
            }

            // Weight 1 makes this column take whatever width the sidebar leaves, and
            // animateContentSize eases its change over the same 1000 ms as the sidebar's slide.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .animateContentSize(tween(1000, easing = EaseInOutQuart))
                    .padding(16.dp)
            ) {
                // The new category name slides in from the right while the old one slides out to
                // the left.
                AnimatedContent(
                    targetState = selectedCategoryName,
                    transitionSpec = {
                        (slideInHorizontally { it } + fadeIn()) togetherWith
                            (slideOutHorizontally { -it } + fadeOut())
                    },
                    label = ""
                ) { categoryName ->
                    Text(
                        text = categoryName,
                        color = Color.White,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = goldmanFont
                    )
                }

                Spacer(modifier = Modifier.height(8.dp))
                // A 1 dp divider under the title, fading from neon orange at the left to
                // transparent at the right.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(Brush.horizontalGradient(listOf(neonOrange, Color.Transparent)))
                )
                Spacer(modifier = Modifier.height(16.dp))

                // --- ИНТЕГРАЦИЯ ВИДЕО-КАРТОЧКИ ---
                SkillScreen_InfoVideoCard(
                    viewModel = viewModel,
                    videoUrl = "https://www.youtube.com/watch?v=qP1skv7JT5c",
                    activity = activity
                )

                Spacer(modifier = Modifier.height(16.dp))

                // Because the scanner replaces the list here, the previous category's combos never
                // show under the new title while its sync runs.
                if (isCategoryChanging) {
                    SkillScreen_HudScanner()
                } else {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(bottom = 100.dp)
                    ) {
                        // Items have no keys, but expansion is tracked by combo id, so the
                        // expanded card stays expanded if the list is reordered.
                        itemsIndexed(filteredCombos) { _, combo ->
                            SkillScreen_ComboCard(
                                combo = combo,
                                isExpanded = expandedCardId == combo.id,
                                unlockedSkills = unlockedSkills,
                                unlockedComboIds = unlockedComboIds,
                                activity = activity,
                                viewModel = viewModel,
                                onExpandToggle = {
                                    expandedCardId = if (expandedCardId == combo.id) null else combo.id
                                }
                            )
                        }
                        // The empty-state text appears only after the scanner phase, because this
                        // list is not composed while a category is changing.
                        if (filteredCombos.isEmpty()) {
                            // A single extra item after the (empty) combos, so the message scrolls
                            // with the list and keeps its bottom padding.
                            item {
                                Text(
                                    text = "No combos in $selectedCategoryName",
                                    color = Color.Gray,
                                    fontSize = 12.sp,
                                    fontFamily = goldmanFont
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws slanted lines across the whole area at low opacity and scrolls them sideways without end,
 * as a background behind the screen.
 */
@Composable
fun SkillScreen_AmbientCircuitLines() {
    // One full sweep of the lines takes 15 s at constant speed, then restarts.
    val flow by rememberInfiniteTransition(label = "circuit").animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(15000, easing = LinearEasing)),
        label = "flow"
    )
    // The 0.12 alpha applies to the whole canvas layer, so every line is drawn faint whatever
    // colour it uses.
    Canvas(
        modifier = Modifier
            .fillMaxSize()
            .alpha(0.12f)
    ) {
        val color = neonOrange
        val step = 150.dp.toPx()
        // Draws enough lines to cover the width, plus spare ones for the slant and the shift. Each
        // line is shifted right by up to one step and its bottom end sits 300 px further left.
        // Example: a width of 1080 px with step 393.75 px (150 dp at density 2.625) gives 2 + 3 =
        // 5, so i runs from -1 to 5 and draws 7 lines.
        val count = (size.width / step).toInt() + 3
        for (i in -1..count) {
            // Lines are one step apart and each moves by exactly one step per cycle, so the jump
            // from flow = 1 back to 0 lands every line on its neighbour's old spot.
            val x = i * step + flow * step
            // The 300 offset is in pixels, not dp, so the angle of the lines depends on the
            // screen's density and height.
            drawLine(
                color = color,
                start = Offset(x, 0f),
                end = Offset(x - 300f, size.height),
                strokeWidth = 1.dp.toPx()
            )
        }
    }
}

/**
 * One combo: a header with its title, an optional NEW badge and an arrow, and its details below
 * while expanded. The parent owns expandedCardId, so this card only reports taps through
 * onExpandToggle and writes to the shared unlock lists.
 */
@Composable
fun SkillScreen_ComboCard(
    combo: SkillScreen_Combo,
    isExpanded: Boolean,
    unlockedSkills: MutableList<String>,
    unlockedComboIds: MutableList<String>,
    activity: Activity?,
    viewModel: MainViewModel,
    onExpandToggle: () -> Unit
) {
    // The arrow turns 180° to point up while the card is expanded.
    val rotation by animateFloatAsState(if (isExpanded) 180f else 0f, label = "")
    // Passed on to the expanded content below.
    val context = LocalContext.current

    // Parsed once per JSON string. Null or malformed JSON yields an empty list, so an expanded
    // card then shows no skills.
    val skillsList: List<SkillScreen_Detail> = remember(combo.skillsJson) {
        try {
            // The anonymous TypeToken subclass carries the full List<SkillScreen_Detail> type,
            // which Gson needs to build typed elements from the JSON array.
            val type = object : TypeToken<List<SkillScreen_Detail>>() {}.type
            Gson().fromJson<List<SkillScreen_Detail>>(combo.skillsJson, type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    // A damping ratio of 1 is critical damping, so the card grows and shrinks without bouncing
    // past its final height.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp)
            .animateContentSize(spring(dampingRatio = 1f, stiffness = 400f))
            .clickable {
                BBGSoundManager.play("click2")
                // The contains check keeps each id in the shared list at most once, however often
                // the card is tapped.
                if (!unlockedComboIds.contains(combo.id)) {
                    unlockedComboIds.add(combo.id)
                }
                // Sound and unlock are recorded before the toggle, on every tap, whether the card
                // is opening or closing.
                onExpandToggle()
            },
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFF111111)),
        border = BorderStroke(1.dp, if (isExpanded) neonOrange else Color.White.copy(alpha = 0.1f))
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The weight gives the title and subtitle all the width left of the arrow icon, so
                // the arrow stays at the card's right edge.
                Column(modifier = Modifier.weight(1f)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = combo.title,
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = goldmanFont
                        )
                        // Отметка для комбинаций младше суток
                        if (System.currentTimeMillis() - combo.timestamp < 86_400_000L) {
                            SkillScreen_PulsingNewBadge()
                        }
                    }
                    Text(
                        text = combo.subtitle,
                        color = Color.Gray,
                        fontSize = 10.sp,
                        fontFamily = goldmanFont,
                        lineHeight = 12.sp
                    )
                }
                // A null contentDescription keeps screen readers from announcing the arrow; the
                // card itself is the clickable element.
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowDown,
                    contentDescription = null,
                    modifier = Modifier.rotate(rotation),
                    tint = neonOrange
                )
            }
            // Expanded: the skills (a tap unlocks one), then how to use the combo and its pro tip.
            AnimatedVisibility(visible = isExpanded) {
                // The call returns a function, which is then invoked with this AnimatedVisibility
                // scope as its argument.
                SkillComboCardContent(skillsList, combo, unlockedSkills, context)(this)
            }
        }
    }
}

/**
 * Placeholder shown while a category syncs: a faint square with a sweeping line, and a Hold...
 * label centred over it.
 */
@Composable
fun SkillScreen_HudScanner() {
    // The scan line moves from top to bottom in 1200 ms and jumps back to the top each cycle.
    val scanY by rememberInfiniteTransition(label = "").animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(1200, easing = LinearEasing)),
        label = "scanner"
    )
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The 0.2 alpha applies only to the canvas, so the label drawn after it stays at full
        // opacity.
        Canvas(
            modifier = Modifier
                .size(150.dp)
                .alpha(0.2f)
        ) {
            drawRect(neonOrange, style = Stroke(width = 2.dp.toPx()))
            // The line's height follows scanY. Example: a 150 dp square at density 2 is 300 px
            // tall, so at scanY 0.5 the line is drawn at y = 150 px.
            drawLine(
                color = neonOrange,
                start = Offset(0f, size.height * scanY),
                end = Offset(size.width, size.height * scanY),
                strokeWidth = 3.dp.toPx()
            )
        }
        Text(
            text = "Hold...",
            color = neonOrange,
            fontSize = 10.sp,
            fontFamily = goldmanFont
        )
    }
}

/**
 * A labelled text panel: a faintly tinted background, a border fading from the accent colour to
 * transparent, the label prefixed with >>, and a corner mark.
 */
@Composable
fun SkillScreen_IndustrialBox(label: String, content: String, isHighlighted: Boolean = false) {
    // Highlighted boxes use gold, all others green.
    val accentColor = Color(if (isHighlighted) 0xFFFFD700 else 0xFF00E676)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(accentColor.copy(alpha = 0.05f), RoundedCornerShape(8.dp))
            .border(
                1.dp,
                Brush.linearGradient(listOf(accentColor.copy(alpha = 0.4f), Color.Transparent)),
                RoundedCornerShape(8.dp)
            )
    ) {
        // Padding is set on the column, not the Box, so the corner mark drawn later still sits at
        // the Box's very corner.
        Column(modifier = Modifier.padding(14.dp)) {
            Text(
                text = ">> $label",
                color = accentColor,
                fontSize = 13.sp,
                fontWeight = FontWeight.Black,
                fontFamily = goldmanFont
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = content,
                color = Color.White.copy(alpha = 0.9f),
                fontSize = 13.sp,
                lineHeight = 18.sp
            )
        }
        // Small rounded corner mark drawn over the top-left of the box in the accent colour.
        Box(
            modifier = Modifier
                .size(10.dp)
                .align(Alignment.TopStart)
                .border(1.dp, accentColor, RoundedCornerShape(topStart = 10.dp))
        )
    }
}

/**
 * A tappable card with a pulsing orange border and a play label; a tap opens videoUrl through
 * openVideoInApp with the current context.
 */
@Composable
fun SkillScreen_InfoVideoCard(viewModel: MainViewModel, videoUrl: String, activity: Activity?) {
    val context = LocalContext.current
    // The border alpha swings between 0.3 and 1, taking 1500 ms each way.
    val glowAlpha by rememberInfiniteTransition(label = "border_glow").animateFloat(
        initialValue = 0.3f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(1500), RepeatMode.Reverse),
        label = ""
    )
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { openVideoInApp(context, videoUrl) },
        shape = RoundedCornerShape(topStart = 16.dp, bottomEnd = 16.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFF1E1E1E)),
        border = BorderStroke(1.dp, neonOrange.copy(alpha = glowAlpha))
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Filled.PlayArrow,
                contentDescription = null,
                tint = neonOrange
            )
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = "WATCH VIDEO GUIDE",
                color = Color.White,
                fontSize = 12.sp,
                fontFamily = goldmanFont
            )
        }
    }
}

/**
 * A small red NEW label whose background fades in and out; the text stays solid white.
 */
@Composable
fun SkillScreen_PulsingNewBadge() {
    // The badge fades between half and full opacity, 600 ms each way.
    val alpha by rememberInfiniteTransition().animateFloat(
        initialValue = 0.5f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(600), RepeatMode.Reverse)
    )
    // The 4 dp start padding separates the badge from the title it follows in the header row.
    Surface(
        modifier = Modifier.padding(start = 4.dp),
        shape = RoundedCornerShape(10.dp),
        color = Color.Red.copy(alpha = alpha)
    ) {
        Text(
            text = "NEW",
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            color = Color.White,
            fontSize = 8.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * One skill in a vertical chain: a round icon with a line down to the next skill, and its name and
 * description to the right. isLast leaves out the line, so the chain stops at the final skill.
 */
@Composable
fun SkillScreen_RowConnector(skill: SkillScreen_Detail, isLast: Boolean) {
    // IntrinsicSize.Min gives the row a fixed height set by its tallest child, the text column.
    // Without it the weighted connector line in the left column would have no bounded height to
    // fill.
    Row(modifier = Modifier.height(IntrinsicSize.Min)) {
        Column(
            modifier = Modifier.width(55.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .size(45.dp)
                    .border(1.5.dp, neonOrange, CircleShape)
                    .padding(4.dp)
            ) {
                // Coil shows the placeholder drawable while the icon URL loads.
                AsyncImage(
                    model = skill.iconUrl,
                    contentDescription = null,
                    modifier = Modifier.clip(CircleShape),
                    placeholder = painterResource(R.drawable.logomain)
                )
            }
            // Соединительная линия до следующего навыка
            if (!isLast) {
                Box(
                    modifier = Modifier
                        .width(2.dp)
                        .weight(1f)
                        .background(Brush.verticalGradient(listOf(neonOrange, Color.Transparent)))
                )
            }
        }
        // The 26 dp bottom padding sets the vertical gap between skills, and with it the length of
        // the connector line.
        Column(modifier = Modifier.padding(start = 16.dp, bottom = 26.dp)) {
            Text(
                text = skill.name,
                color = neonOrange,
                fontSize = 14.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = goldmanFont
            )
            Text(
                text = skill.desc,
                color = Color.LightGray,
                fontSize = 11.sp,
                lineHeight = 16.sp
            )
        }
    }
}

/**
 * One category button in the sidebar. Selection is shown only by colour: a tinted background, a
 * neon border and white text; a red dot marks new combos.
 */
@Composable
fun SkillScreen_SidebarCapsule(name: String, isSelected: Boolean, hasNew: Boolean, onClick: () -> Unit) {
    // Padding comes before height, so each capsule takes 6 + 55 + 6 = 67 dp of sidebar height.
    // Clip and border use the same asymmetric shape so the fill and outline match, and clickable
    // comes after clip, so the touch ripple stays inside that shape.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 6.dp)
            .height(55.dp)
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 0.dp, bottomEnd = 10.dp, bottomStart = 20.dp))
            .background(
                if (isSelected) neonOrange.copy(alpha = 0.2f) else Color.White.copy(alpha = 0.04f)
            )
            .border(
                1.dp,
                if (isSelected) neonOrange else Color.White.copy(alpha = 0.08f),
                RoundedCornerShape(topStart = 20.dp, topEnd = 0.dp, bottomEnd = 10.dp, bottomStart = 20.dp)
            )
            .clickable { onClick() },
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight lets the name take the space left of the new-items dot. Long names wrap
            // to at most two lines.
            Text(
                text = name,
                modifier = Modifier.weight(1f),
                color = if (isSelected) Color.White else Color.Gray,
                fontSize = 10.sp,
                fontFamily = goldmanFont,
                lineHeight = 12.sp,
                maxLines = 2
            )
            // A 6 dp red dot after the name, shown only when hasNew is true.
            if (hasNew) {
                Box(
                    modifier = Modifier
                        .size(6.dp)
                        .background(Color.Red, CircleShape)
                )
            }
        }
    }
}
