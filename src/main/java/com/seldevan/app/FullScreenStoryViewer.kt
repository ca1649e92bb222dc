/*
 * Keeps the viewer's state in three remembered holders: the current index, the progress from 0 to
 * 1 and the paused flag. Two LaunchedEffects read them: one reports each shown index, and one runs
 * the timer. FullScreenStoryPointerHandler gets the same holders and changes them from touches.
 * Any change to the index or the paused flag restarts the timer effect, and the progress bars and
 * texts redraw from the holders.
 */
package com.seldevan.app

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import kotlinx.coroutines.delay

/** How long one story plays before the next one opens. */
private const val STORY_MILLIS = 5_000L

/**
 * Plays the stories full-screen from initialIndex: each one runs its progress bar, then the next
 * opens; after the last the viewer closes. Taps and holds are FullScreenStoryPointerHandler's.
 * onStoryViewed gets the index of every story shown.
 */
@Composable
fun FullScreenStoryViewer(stories: List<StoryItem>, initialIndex: Int, onClose: () -> Unit, onStoryViewed: (Int) -> Unit) {
    // initialIndex is read only on the first composition. A later value from the caller is
    // ignored, because remember has no key.
    val currentIndex = remember { mutableIntStateOf(initialIndex) }
    val progress = remember { mutableFloatStateOf(0f) }
    val isPaused = remember { mutableStateOf(false) }
    // An index outside stories, as with any index into an empty list, draws nothing and starts no
    // timer, so onClose is never called from here.
    val currentItem = stories.getOrNull(currentIndex.intValue) ?: return

    // Runs once per index, including the first, so the story opened first is reported too.
    LaunchedEffect(currentIndex.intValue) { onStoryViewed(currentIndex.intValue) }
    // Restarts on a new story and on pause/resume; a resumed story goes on from where it stood.
    LaunchedEffect(currentIndex.intValue, isPaused.value) {
        // When paused, the effect ends without touching progress.
        if (isPaused.value) return@LaunchedEffect
        while (progress.floatValue < 1f) {
            // Each 0.01 step waits 50 ms, so a full bar takes about 100 steps, or five seconds.
            delay(STORY_MILLIS / 100)
            progress.floatValue += 0.01f
        }
        // Advancing the index resets progress and, because the index is a key of this effect,
        // restarts it for the next story. The last story closes the viewer instead.
        if (currentIndex.intValue < stories.size - 1) {
            currentIndex.intValue += 1
            progress.floatValue = 0f
        } else {
            onClose()
        }
    }

    // The handler shares the same holders, so its writes to isPaused, currentIndex or progress
    // drive the effects just as the timer's own writes do.
    val handler = FullScreenStoryPointerHandler(isPaused, onClose, stories, currentIndex, progress)
    Box(Modifier.fillMaxSize().background(Color.Black).pointerInput(Unit) { with(handler) { invoke() } }) {
        AsyncImage(model = currentItem.imageUrl, contentDescription = currentItem.title, contentScale = ContentScale.Fit, modifier = Modifier.fillMaxSize())

        Column(Modifier.fillMaxWidth().padding(top = 40.dp, start = 12.dp, end = 12.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // Stories before the current one show full, the current one shows its progress
                // clamped to 0..1, and later ones show empty.
                stories.indices.forEach { i ->
                    val fill = when {
                        i < currentIndex.intValue -> 1f
                        i == currentIndex.intValue -> progress.floatValue.coerceIn(0f, 1f)
                        else -> 0f
                    }
                    Box(Modifier.weight(1f).height(3.dp).clip(RoundedCornerShape(2.dp)).background(Color.White.copy(alpha = 0.3f))) {
                        Box(Modifier.fillMaxHeight().fillMaxWidth(fill).background(neonOrange))
                    }
                }
            }
            Row(Modifier.fillMaxWidth().padding(top = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(currentItem.title, color = Color.White, fontFamily = goldmanFont, fontSize = 16.sp, modifier = Modifier.weight(1f))
                Text("✕", color = Color.White, fontSize = 22.sp, modifier = Modifier.clickable(onClick = onClose).padding(8.dp))
            }
        }

        Column(Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(start = 24.dp, end = 24.dp, bottom = 60.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // The caption box appears only for a non-empty text. A redeem story adds its
            // RedeemCodeContent below it.
            if (currentItem.text.isNotEmpty()) {
                Text(currentItem.text, color = Color.White, fontSize = 15.sp, textAlign = TextAlign.Center, modifier = Modifier.background(Color.Black.copy(alpha = 0.5f), RoundedCornerShape(8.dp)).padding(12.dp))
            }
            if (currentItem.isRedeem) RedeemCodeContent(currentItem).Content()
        }
    }
}
