/*
 * Holds no data of its own beyond remembered scroll state; everything arrives as parameters. The
 * screen reports back through onStoryClick with a list position and onSettingsItem with a tile
 * title, and the poll card gets the ViewModel directly. One vertically scrolling Column stacks the
 * banners, ticker, stories, poll and tiles. The two LazyRows inside it scroll sideways, which a
 * vertical scroll parent allows. ToolTile and dashboardTools build the closing grid.
 */
package com.seldevan.app

import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material.icons.filled.Dashboard
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

/** The dashboard's tool tiles; the titles are the ones AnimatedScreenContent.openSettingsItem routes. */
private val dashboardTools = listOf(
    "Sensitivity" to Icons.Filled.Tune,
    "DPI Settings" to Icons.Filled.Speed,
    "Skill Combos" to Icons.Filled.Bolt,
    "Hidden Places" to Icons.Filled.Place,
    "Custom HUD" to Icons.Filled.Dashboard
)

/**
 * The Home route: promo banners, the news ticker (while showTicker), the row of stories, the live
 * poll (when there is one) and the tool tiles.
 */
@Composable
fun DashboardScreenContent(
    banners: List<BannerModel>,
    tickerText: String,
    stories: List<StoryItem>,
    onStoryClick: (Int) -> Unit,
    showTicker: Boolean,
    currentPoll: PollItem?,
    onSettingsItem: (String) -> Unit,
    viewModel: MainViewModel
) {
    // The bottom padding keeps the last tiles clear of the floating bottom nav.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(bottom = 100.dp)) {
        // With more than one banner, each takes 90 percent of the row width so the next one peeks
        // in. aspectRatio(2f) then makes the height 0.45 of the row width, or 0.5 for a lone
        // banner.
        LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            itemsIndexed(banners) { _, banner ->
                AsyncImage(
                    model = banner.imageUrl,
                    contentDescription = "Banner",
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillParentMaxWidth(if (banners.size > 1) 0.9f else 1f).aspectRatio(2f)
                        .clip(RoundedCornerShape(16.dp)).background(Color(0xFF141414))
                        .border(1.dp, neonOrange.copy(alpha = 0.3f), RoundedCornerShape(16.dp))
                )
            }
        }

        // Shown only while showTicker is true. weight(1f) gives the text the width left after the
        // NEWS label, and basicMarquee scrolls it when one line cannot hold it.
        if (showTicker) {
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp).glassEffect(12f).padding(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("NEWS", color = Color.Black, fontFamily = goldmanFont, fontSize = 11.sp, modifier = Modifier.background(neonOrange, RoundedCornerShape(6.dp)).padding(horizontal = 8.dp, vertical = 2.dp))
                Spacer(Modifier.width(10.dp))
                Text(tickerText, color = Color.White, fontSize = 13.sp, maxLines = 1, modifier = Modifier.weight(1f).basicMarquee())
            }
        }

        LazyRow(contentPadding = PaddingValues(16.dp), horizontalArrangement = Arrangement.spacedBy(14.dp)) {
            // onStoryClick gets the position in stories, not the story's id, so the caller must
            // look it up in the same list.
            itemsIndexed(stories) { index, story ->
                // A ring in the accent colour marks a story not viewed yet; a seen one turns grey.
                val ring = if (story.isSeen) Brush.linearGradient(listOf(Color.Gray, Color.Gray))
                else Brush.linearGradient(listOf(neonOrange, Color(0xFFFFD700)))
                Column(
                    Modifier.width(72.dp).clickable { onStoryClick(index) }.semantics { stateDescription = if (story.isSeen) "Seen" else "New" },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    AsyncImage(
                        model = story.imageUrl,
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.size(64.dp).border(2.5.dp, ring, CircleShape).padding(4.dp).clip(CircleShape).background(Color(0xFF141414))
                    )
                    Spacer(Modifier.height(6.dp))
                    // A long title is cut to one line with an ellipsis within the 72 dp column.
                    Text(story.title, color = if (story.isSeen) Color.Gray else Color.White, fontSize = 11.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
            }
        }

        // The empty onVote and onClick hand nothing back to this screen's caller. The card
        // receives the ViewModel, haptics and context directly.
        if (currentPoll != null) {
            CommunityPollCard(currentPoll, viewModel, LocalHapticFeedback.current, LocalContext.current, onVote = {}, onClick = {})
        }

        Text("TOOLS", color = Color.White, fontFamily = goldmanFont, fontSize = 14.sp, letterSpacing = 2.sp, modifier = Modifier.padding(start = 16.dp, top = 8.dp, bottom = 8.dp))
        // chunked(2) turns the five tools into rows of 2, 2 and 1. The lone last tile gets a
        // weighted Spacer beside it, so it keeps half the width like the others.
        dashboardTools.chunked(2).forEach { row ->
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                row.forEach { (title, icon) -> ToolTile(title, icon, Modifier.weight(1f)) { onSettingsItem(title) } }
                if (row.size == 1) Spacer(Modifier.weight(1f))
            }
        }
    }
}

/** One tool tile: its icon over its title. */
@Composable
private fun ToolTile(title: String, icon: ImageVector, modifier: Modifier, onClick: () -> Unit) {
    // The caller's modifier, the row weight, comes first. clip precedes clickable so the press
    // ripple keeps the rounded corners, and padding comes last so the padded area is clickable
    // too.
    Column(
        modifier.clip(RoundedCornerShape(16.dp)).clickable(onClick = onClick).glassEffect(16f)
            .border(1.dp, neonOrange.copy(alpha = 0.3f), RoundedCornerShape(16.dp)).padding(vertical = 18.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(icon, contentDescription = null, tint = neonOrange, modifier = Modifier.size(28.dp))
        Spacer(Modifier.height(8.dp))
        Text(title, color = Color.White, fontFamily = goldmanFont, fontSize = 12.sp)
    }
}
