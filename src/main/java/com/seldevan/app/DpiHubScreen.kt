/*
 * Builds a two-pane screen with a searchable brand list on the left. On the right it shows the
 * selected brand's name, a VariantPicker, an animated hexagonal readout of the chosen variant's
 * value, and two controls that open the brand's video link. All state lives in DpiHubScreen: the
 * search text filters the list, the chosen brand resets the chosen variant, and a power-on flag
 * set shortly after entry starts staggered entrance animations. The moving diagonal-line
 * background, hexagon plate, corner brackets and scan line are drawn with Canvas and infinite
 * transitions. Links open in a Chrome Custom Tab, with a plain view intent as the fallback.
 */
package com.seldevan.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.WindowManager
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.FastOutSlowInEasing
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
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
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
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import kotlin.math.cos
import kotlin.math.sin

/**
 * The hexagon is inscribed in the smaller side of the bounds and centred, so in a non-square box
 * it stays regular instead of stretching.
 */
val HexagonShape = GenericShape { size, _ ->
    val radius = size.minDimension / 2f
    val centerX = size.width / 2f
    val centerY = size.height / 2f
    // Six corners, the first one pointing straight up
    for (i in 0 until 6) {
        // Starting at -90° puts vertex 0 at the top. In a 200×200 box the radius is 100, so vertex
        // 0 lands at (100, 0) and vertex 1, at -30°, at about (186.6, 50).
        val angle = Math.toRadians(i * 60.0 - 90.0)
        val x = cos(angle).toFloat() * radius + centerX
        val y = sin(angle).toFloat() * radius + centerY
        if (i == 0) moveTo(x, y) else lineTo(x, y)
    }
    // close() draws the sixth edge from the last vertex back to the top one.
    close()
}

/**
 * Owns every piece of screen state and passes values and setter lambdas down to BrandList,
 * VariantPicker and DataScanningCore, so those children never hold the selection themselves.
 */
@Composable
fun DpiHubScreen(viewModel: MainViewModel) {
    val context = LocalContext.current
    // Needs at least one brand, and each brand needs at least one variant, because allBrands[0]
    // and variants[0] below throw on an empty list.
    val allBrands = DpiRepo.INSTANCE.getAllBrands()
    var isPowerOn by remember { mutableStateOf(false) }
    // Keyed on Unit, this runs once per entry into composition. After 300 ms, isPowerOn turns true
    // and every AnimatedVisibility and the core's scale below react to it, so the entrance plays
    // once rather than on each recomposition.
    LaunchedEffect(Unit) {
        delay(300)
        isPowerOn = true
    }

    // The flag is added once when the screen enters composition and cleared in onDispose when it
    // leaves. If the context is not an Activity, window is null and both calls are skipped.
    DisposableEffect(Unit) {
        val activity = context as? Activity
        val window = activity?.window
        // FLAG_SECURE: blocks screenshots while this screen is shown
        window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        onDispose {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    var searchQuery by remember { mutableStateOf("") }
    // Uses a case-insensitive substring match, so an empty query keeps every brand. Being keyed on
    // searchQuery, the filter reruns only when the text changes.
    val filteredBrands = remember(searchQuery) { allBrands.filter { it.name.contains(searchQuery, ignoreCase = true) } }

    // Selection is independent of the filter, so a brand hidden by the search stays selected and
    // stays shown in the detail pane.
    var selectedBrand by remember { mutableStateOf(allBrands[0]) }
    var selectedRam by remember { mutableStateOf(selectedBrand.variants[0]) }
    val detailScrollState = rememberScrollState()

    // Runs on first composition and again for every different brand. It resets the variant to the
    // new brand's first one, because the old variant belongs to another brand, and scrolls the
    // detail pane back to the top.
    LaunchedEffect(selectedBrand) {
        selectedRam = selectedBrand.variants[0]
        detailScrollState.animateScrollTo(0)
    }

    Box(modifier = Modifier.fillMaxSize().background(Color(0xFF030303))) {
        AmbientCircuitBackground()

        Row(modifier = Modifier
                .fillMaxSize()
        ) {
            // The brand list slides in from one full width off the left edge while fading in over
            // 800 ms.
            AnimatedVisibility(
                visible = isPowerOn,
                enter = slideInHorizontally(initialOffsetX = { -it }) +
                        fadeIn(animationSpec = tween(800))
            ) {
                BrandList(filteredBrands, selectedBrand, { selectedBrand = it }, searchQuery, { searchQuery = it })
            }

            Column(modifier = Modifier.weight(1f)
                    .fillMaxSize()
                    .padding(16.dp)
                    .verticalScroll(detailScrollState)
            ) {
                // Keyed on the name string, so switching between two brands with the same name
                // shows no transition. Otherwise the new name enters from half its width on the
                // right as the old one leaves half its width to the left.
                AnimatedContent(
                    targetState = selectedBrand.name,
                    transitionSpec = {
                        (slideInHorizontally(initialOffsetX = { it / 2 }) + fadeIn(tween(600))) togetherWith
                                (slideOutHorizontally(targetOffsetX = { -it / 2 }) + fadeOut(tween(400)))
                    },
                    label = "BrandAnim"
                ) { name ->
                    Text(text = name)
                }

                Spacer(modifier = Modifier.height(8.dp))
                Box(modifier = Modifier
                        .fillMaxWidth()
                        .height(1.5.dp)
                        .background(Brush.horizontalGradient(listOf(neonOrange, Color.Transparent))))

                Spacer(modifier = Modifier.height(18.dp))

                // Entrances are staggered from the moment isPowerOn turns true: the picker fades
                // in after 600 ms, the button after 750 ms and the info card after 900 ms.
                AnimatedVisibility(
                    visible = isPowerOn,
                    enter = fadeIn(tween(1000, 600))
                ) {
                    VariantPicker(selectedBrand, selectedRam, { selectedRam = it })
                }

                Box(modifier = Modifier.fillMaxWidth().weight(1f),
                    contentAlignment = Alignment.Center) {
                    // Springs from 0.6 to 1 with damping 0.65, so it overshoots slightly before
                    // settling. The alpha below switches at once instead of fading.
                    val coreScale by animateFloatAsState(
                        targetValue = if (!isPowerOn) 0.6f else 1f,
                        animationSpec = spring(dampingRatio = 0.65f, stiffness = 200f),
                        label = ""
                    )
                    Box(modifier = Modifier.graphicsLayer {
                        scaleX = coreScale
                        scaleY = coreScale
                        alpha = if (isPowerOn) 1f else 0f
                    }) {
                        DataScanningCore(selectedRam)
                    }
                }

                AnimatedVisibility(
                    visible = isPowerOn,
                    enter = slideInVertically(initialOffsetY = { it }) + fadeIn(tween(800, 750))
                ) {
                    // Both this button and the info card below open selectedBrand.videoUrl, read
                    // at click time, so they follow the current selection.
                    Button(onClick = { openVideoInApp(context, selectedBrand.videoUrl) }) { ComposableSingletonsDpiHubScreen.useWarning(this@AnimatedVisibility) }
                }

                Spacer(modifier = Modifier.height(8.dp))

                AnimatedVisibility(
                    visible = isPowerOn,
                    enter = slideInVertically(initialOffsetY = { it }) + fadeIn(tween(800, 900))
                ) {
                    CompactImpInfoBlock(onClick = { openVideoInApp(context, selectedBrand.videoUrl) })
                }

                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

/**
 * Draws faint diagonal lines, at 12% opacity, that drift right on an endless 10-second loop behind
 * the whole screen.
 */
@Composable
fun AmbientCircuitBackground() {
    val infiniteTransition = rememberInfiniteTransition(label = "Circuit")
    val flowProgress by infiniteTransition.animateFloat(
        initialValue = 0f, targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(10000, easing = LinearEasing), RepeatMode.Restart),
        label = "Flow"
    )

    Canvas(modifier = Modifier
            .fillMaxSize()
            .alpha(0.12f)) {
        val spacing = 180.dp.toPx()
        // Worked example: with a 1080 px width and 180 dp = 540 px, segments = 2 + 3 = 5, so i
        // runs from -1 to 5 and draws 7 lines. The extra lines past the right edge keep the
        // bottom-right covered, since each line ends 300 dp left of where it starts.
        val segments = (size.width / spacing).toInt() + 3
        for (i in -1..segments) {
            val xPos = i * spacing
            // Each line moves right by at most one spacing per cycle. At the end it sits where its
            // neighbour began, so the Restart jump back to 0 is not visible.
            val xOffset = xPos + (flowProgress * spacing)
            drawLine(
                color = neonOrange,
                start = Offset(xOffset, 0f),
                end = Offset(xOffset - 300.dp.toPx(), size.height),
                strokeWidth = 1.dp.toPx()
            )
        }
    }
}

/**
 * Shows a 52 dp card whose whole surface is clickable and calls onClick. Its rows come from
 * impInfoRow, which receives this ColumnScope.
 */
@Composable
fun CompactImpInfoBlock(
    onClick: () -> Unit,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .clickable { onClick() },
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFF00E676).copy(alpha = 0.04f)),
        border = BorderStroke(1.dp, Color(0xFF00E676).copy(alpha = 0.20f))
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp)
        ) {
            ComposableSingletonsDpiHubScreen.impInfoRow(this)
        }
    }
}
/**
 * Drives three loops from one transition: a 2800 ms linear scan, a ±12 bob that reverses every
 * 2000 ms, and a 150 ms flicker between 0.9 and 1 opacity. Children stack in the Box in order:
 * brackets, hexagon plate, text column, and the scan canvas on top.
 */
@Composable
fun DataScanningCore(variant: DpiVariant) {
    val infiniteTransition = rememberInfiniteTransition(label = "Core")

    val scanProgress by infiniteTransition.animateFloat(
        initialValue = 0f, targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(2800, easing = LinearEasing), RepeatMode.Restart),
        label = "Scan"
    )
    val floatAnim by infiniteTransition.animateFloat(
        initialValue = -12f, targetValue = 12f,
        animationSpec = infiniteRepeatable(tween(2000, easing = FastOutSlowInEasing), RepeatMode.Reverse),
        label = "Float"
    )
    val flicker by infiniteTransition.animateFloat(
        initialValue = 0.9f, targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(150), RepeatMode.Reverse),
        label = "Flicker"
    )

    Box(modifier = Modifier.size(320.dp),
        contentAlignment = Alignment.Center) {

        // floatAnim is applied as dp, so only the brackets bob up to 12 dp either way while the
        // hexagon and text stay still.
        HudBrackets(Modifier
                .fillMaxSize()
                .padding(15.dp)
                .graphicsLayer { translationY = floatAnim.dp.toPx() })

        // Matches the 200 dp scan canvas below, so the clipped scan line stays exactly inside this
        // plate.
        Box(modifier = Modifier
                .size(200.dp)
                .background(Color(0xFF0F0F0F), HexagonShape)
                .border(1.5.dp, neonOrange.copy(alpha = 0.15f), HexagonShape))

        Column(horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.alpha(flicker)) {
            Surface(
                shape = RoundedCornerShape(4.dp),
                color = Color(0xFF00E676).copy(alpha = 0.12f),
                border = BorderStroke(0.5.dp, Color(0xFF00E676).copy(alpha = 0.5f))
            ) {
                ComposableSingletonsDpiHubScreen.testedLabel()
            }
            Spacer(modifier = Modifier.height(14.dp))
            Text(
                text = variant.labelType,
                color = Color.Gray,
                fontSize = 10.sp,
                fontFamily = goldmanFont,
                letterSpacing = 3.sp
            )
            // Animates between old and new text whenever the variant's dpiValue changes.
            AnimatedContent(targetState = variant.dpiValue, label = "") { value ->
                // The value lights up while the scan line crosses the middle
                val textColor = if (scanProgress > 0.4f && scanProgress < 0.6f) neonOrange else Color.White
                Text(
                    text = value,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 25.dp),
                    color = textColor,
                    fontWeight = FontWeight.Black,
                    fontFamily = goldmanFont,
                    fontSize = when {
                        value.length > 8 -> 20.sp
                        value.length > 5 -> 26.sp
                        else -> 40.sp
                    },
                    textAlign = TextAlign.Center,
                    style = TextStyle(shadow = Shadow(neonOrange.copy(alpha = 0.5f), blurRadius = 25f))
                )
            }
        }

        // Drawn last, so the line and glow sit above the text, and clipped so neither spills
        // outside the hexagon.
        Canvas(modifier = Modifier
                .size(200.dp)
                .clip(HexagonShape)) {
            // The line runs top to bottom once per cycle; at progress 0.5 on the 200 dp canvas it
            // sits at 100 dp.
            val scanY = size.height * scanProgress
            drawLine(
                color = neonOrange,
                start = Offset(0f, scanY),
                end = Offset(size.width, scanY),
                strokeWidth = 2.dp.toPx(),
                cap = StrokeCap.Round
            )
            // A 40 dp glow band ends at the scan line, with a transparent-orange-transparent
            // gradient. Near the top it starts above the canvas: at scanY = 20 dp the band runs
            // from -20 dp, and the part above 0 is clipped.
            drawRect(
                brush = Brush.verticalGradient(
                    listOf(Color.Transparent, neonOrange.copy(alpha = 0.15f), Color.Transparent),
                    startY = scanY - 40.dp.toPx(),
                    endY = scanY
                ),
                topLeft = Offset(0f, scanY - 40.dp.toPx()),
                size = Size(size.width, 40.dp.toPx())
            )
        }
    }
}

/**
 * Strokes four L-shaped corner marks with 38 dp arms at 2 dp. Each moveTo starts a new subpath in
 * the one Path, so the corners are not joined to each other.
 */
@Composable
fun HudBrackets(modifier: Modifier) {
    Canvas(modifier = modifier) {
        val s = 38.dp.toPx()
        val sw = 2.dp.toPx()
        val color = neonOrange.copy(alpha = 0.6f)
        val path = Path().apply {
            moveTo(0f, s); lineTo(0f, 0f); lineTo(s, 0f)
            moveTo(size.width - s, 0f); lineTo(size.width, 0f); lineTo(size.width, s)
            moveTo(0f, size.height - s); lineTo(0f, size.height); lineTo(s, size.height)
            moveTo(size.width - s, size.height); lineTo(size.width, size.height); lineTo(size.width, size.height - s)
        }
        drawPath(path, color, style = Stroke(sw))
    }
}

/**
 * Tries to open the URL in a Custom Tab with a dark toolbar and the page title. If anything in
 * that attempt throws, it opens the URL with a plain ACTION_VIEW intent instead.
 */
fun openVideoInApp(context: Context, url: String) {
    try {
        val builder = CustomTabsIntent.Builder()
        builder.setToolbarColor(android.graphics.Color.parseColor("#080808"))
        builder.setShowTitle(true)
        val customTabsIntent = builder.build()
        // Pinning the intent to this one package means launchUrl throws when that package is not
        // installed, which sends control to the fallback below.
        customTabsIntent.intent.setPackage("com.android.chrome")
        customTabsIntent.launchUrl(context, Uri.parse(url))
    } catch (e: Exception) {
        // The fallback carries none of the tab styling and lets the system choose any app that
        // handles the URL.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
