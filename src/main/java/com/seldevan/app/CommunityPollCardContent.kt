/*
 * Renders a live community poll card and a three-button floating bottom bar. CommunityPollCard
 * keeps the user's vote in local Compose state. A tap on an option records the choice, blocks
 * further taps and passes the vote to MainViewModel.voteInPoll. The same hasVoted flag then drives
 * the bar fills, colors, percentages and the total line, all computed from poll.votes.
 * FloatingBottomNav holds no state: it marks the button whose screen name equals currentScreen and
 * reports taps as screen names through onScreenChange.
 */
package com.seldevan.app

import android.content.Context
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * CommunityPollCard: Displays a poll that the user is participating in. Handles animations for vote reveal.
 */
@Composable
fun CommunityPollCard(
    poll: PollItem,
    viewModel: MainViewModel,
    haptic: HapticFeedback,
    context: Context,
    onVote: () -> Unit,
    onClick: () -> Unit
) 
{
    // Palette
    val saffron = Color(0xFFDE7320)
    val goldenColor = Color(0xFFFFD700)
    val pollRed = Color(0xFFD22F27)

    // Vote state: results are revealed once the user has voted
    var hasVoted by remember { mutableStateOf(false) }
    // -1 means no option is chosen. Both values are held by remember without keys, so they survive
    // recompositions but only while the card stays in composition. They are not reset if a
    // different poll is passed into the same slot.
    var selectedIndex by remember { mutableIntStateOf(-1) }

    // Pulsing alpha for the "LIVE" dot
    val infiniteTransition = rememberInfiniteTransition(label = "live_poll")
    // Animates from 0.3 to 1 over 600 ms and then back again, so one full pulse takes 1200 ms and
    // repeats for as long as the card is shown.
    val dotAlpha by infiniteTransition.animateFloat(
        initialValue = 0.3f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(600), RepeatMode.Reverse), label = ""
    )

    // Sums the counts exactly as given in poll. The user's own tap is not added here, so the
    // figures change only when a new poll value arrives.
    val totalVotes = poll.votes.sum()

    // clip comes before clickable so the touch ripple stays inside the rounded 24 dp corners. The
    // container color is transparent so the card's own fill does not cover what the modifiers
    // draw.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .clip(RoundedCornerShape(24.dp))
            .clickable(onClick = onClick)
            .glassEffect(30f)
            .border(1.2.dp, saffron.copy(alpha = 0.3f), RoundedCornerShape(24.dp)),
        colors = CardDefaults.cardColors(containerColor = Color.Transparent)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {

            // --- Header: question and "LIVE" indicator ---
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = poll.question,
                    color = Color.White,
                    fontSize = 16.sp,
                    fontFamily = goldmanFont,
                    modifier = Modifier.weight(1f)
                )

                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Only this 8 dp circle follows dotAlpha, so the dot pulses while the LIVE
                    // label next to it stays fully opaque.
                    Box(
                        modifier = Modifier
                            .size(8.dp)
                            .alpha(dotAlpha)
                            .background(Color.Red, CircleShape)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = "LIVE",
                        color = Color.Red,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = goldmanFont
                    )
                }
            }

            // --- Padding between title and options ---
            Spacer(modifier = Modifier.height(20.dp))

            // --- Interactive options ---
            poll.options.forEachIndexed { index, option ->
                val votesCountValue = poll.votes[index]
                // The guard makes a poll with no votes yield 0 instead of dividing by zero.
                // Example: votes [3, 1] give a total of 4 and ratios 0.75 and 0.25. poll.votes
                // must have an entry for every option index, or the lookup above throws.
                val votesRatio = if (totalVotes > 0) votesCountValue.toFloat() / totalVotes else 0f

                // The first option with the most votes leads once results are shown
                val actualMax = if (hasVoted) poll.votes.maxOrNull() else -1
                // hasVoted is checked first, so indexOf only matters after a vote. With ties, [5,
                // 5, 2] gold-marks only index 0, because indexOf returns the first match.
                val isWinning = hasVoted && index == poll.votes.indexOf(actualMax)

                // These animate*AsState calls run inside the loop, so each option keeps its own
                // animation state by its position in the list. The color fades between red and
                // gold when the lead changes.
                val barColor by animateColorAsState(
                    targetValue = if (isWinning) goldenColor else pollRed,
                    label = ""
                )

                // Stays at 0 before a vote, then grows over one second to the option's share. The
                // value feeds fillMaxWidth, which expects a fraction from 0 to 1.
                val animatedFill by animateFloatAsState(
                    targetValue = if (hasVoted) votesRatio else 0f,
                    animationSpec = tween(durationMillis = 1000),
                    label = ""
                )

                // Children are stacked in order: the result bar at the back, the label row over
                // it, and the gold outline on top.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 6.dp)
                        .height(45.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(
                            if (selectedIndex == index) pollRed.copy(alpha = 0.15f)
                            else Color.White.copy(alpha = 0.05f)
                        )
                        .clickable(enabled = !hasVoted) {
                            // Haptic feedback and sound play before the state changes. Setting
                            // hasVoted disables this clickable on the next recomposition, so the
                            // card accepts only one tap while it stays composed.
                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                            BBGSoundManager.play("click2")
                            selectedIndex = index
                            hasVoted = true
                            // Local state is already set when this call is made, so the reveal
                            // does not depend on anything voteInPoll does.
                            viewModel.voteInPoll(context, poll.id, index)
                        }
                ) {
                    // Animated result bar
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .fillMaxWidth(animatedFill)
                            .background(barColor.copy(alpha = 0.3f))
                    )

                    Row(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = option,
                            color = Color.White,
                            modifier = Modifier.weight(1f),
                            fontSize = 13.sp,
                            fontFamily = goldmanFont
                        )

                        // Percentages are truncated by toInt, so votes [1, 2] show 33% and 66%,
                        // and the shown shares need not add up to 100.
                        if (hasVoted) {
                            // Percentage share of votes
                            Text(
                                text = "${(votesRatio * 100).toInt()}%",
                                color = barColor,
                                fontWeight = FontWeight.Bold,
                                fontSize = 12.sp
                            )
                        }
                    }

                    // --- Gold outline around the leading option ---
                    if (isWinning) {
                        // Drawn last so the 1 dp outline sits above the bar and the text, on the
                        // same 8 dp corner shape used by the clip.
                        Box(
                            Modifier
                                .fillMaxSize()
                                .border(1.dp, goldenColor.copy(alpha = 0.5f), RoundedCornerShape(8.dp))
                        )
                    }
                }
            }

            // --- Vote count after voting ---
            if (hasVoted) {
                // Uses the column's align modifier to sit at the end edge. It shows the same total
                // used for the ratios, so a poll with no votes reads 0.
                Text(
                    text = "$totalVotes gamers voted",
                    color = Color.Gray,
                    fontSize = 10.sp,
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .align(Alignment.End)
                )
            }
        }
    }
}

/**
 * Selection comes entirely from currentScreen, matched exactly against the names News, Home and
 * Profile. Any other value leaves every button unselected.
 */
@Composable
fun FloatingBottomNav(currentScreen: String, onScreenChange: (String) -> Unit, modifier: Modifier = Modifier) {
    // The caller's modifier is applied first, followed by the fixed 240 by 64 dp size and the dark
    // container color.
    Card(modifier = modifier.width(240.dp).height(64.dp), colors = CardDefaults.cardColors(containerColor = Color(0xFF141414))) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // ---------------------------------------------------------
            // LEFT BUTTON (Trophy) - RED
            // ---------------------------------------------------------
            val isNewsActive = currentScreen == "News"
            // The trophy button selects and reports the News screen. It is the only call that
            // passes isEnabled explicitly.
            NavIconItem(
                iconRes = R.drawable.trophy1,
                isSelected = isNewsActive,
                activeTint = Color(0xFFFF5252),
                isEnabled = true,
                onClick = { onScreenChange("News") }
            )

            // ---------------------------------------------------------
            // MIDDLE BUTTON (Home) - ORANGE
            // ---------------------------------------------------------
            val isHomeActive = currentScreen == "Home"
            NavIconItem(
                iconRes = R.drawable.home3,
                isSelected = isHomeActive,
                activeTint = neonOrange,
                onClick = { onScreenChange("Home") }
            )

            // ---------------------------------------------------------
            // RIGHT BUTTON (Profile) - ORANGE
            // ---------------------------------------------------------
            val isProfileActive = currentScreen == "Profile"
            // Only this call passes isLast. Each onClick reports its fixed name, even when that
            // screen is already current.
            NavIconItem(
                iconRes = R.drawable.profile_img,
                isSelected = isProfileActive,
                activeTint = neonOrange,
                isLast = true,
                onClick = { onScreenChange("Profile") }
            )
        }
    }
}
