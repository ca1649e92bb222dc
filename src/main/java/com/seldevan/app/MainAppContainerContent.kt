/*
 * Composes the main app shell as stacked layers: a dark background with grid, embers and vignette,
 * then a column with the header and animated screen area, then a bottom nav laid over the bottom
 * edge. The screen name in currentScreen drives the header title, the transition direction and
 * whether the nav shows. Because invoke reads currentScreen, every write to it recomposes all
 * three. Balance and unread flags are only read here, while the remaining states are handed
 * unchanged to AnimatedScreenContent for each displayed screen.
 */
package com.seldevan.app

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Holds the screen-level states and draws the shell around whichever screen currentScreen names.
 * Writing to currentScreen is what switches screens, both from here and from AnimatedScreenContent.
 */
class MainAppContainerContent(
    private val currentScreen: MutableState<String>,
    private val totalBalance: State<Int>,
    private val hasUnread: State<Boolean>,
    private val stories: List<StoryItem>,
    private val viewModel: MainViewModel,
    private val banners: State<List<BannerModel>>,
    private val currentPoll: State<PollItem?>,
    private val tickerText: State<String>,
    private val isTickerActive: State<Boolean>,
    private val currentStoryIndex: MutableIntState,
    private val showStoryViewer: MutableState<Boolean>,
    private val payPackName: MutableState<String>,
    private val payCoins: MutableState<String>,
    private val payAmount: MutableState<String>
) {

    /**
     * The Box children are drawn in declaration order, so later layers paint over earlier ones and
     * the nav ends up on top of the content.
     */
    @Composable
    operator fun invoke() {
        // 1. Base Background
        Box(Modifier.fillMaxSize().background(Color(0xFF050505))) {
            BBG_Universal_Grid(Color.White.copy(alpha = 0.03f))

            // Wrapping the embers in an alpha 0.5 layer halves their opacity without changing
            // FloatingEmbers itself.
            Box(Modifier.fillMaxSize().alpha(0.5f)) {
                FloatingEmbers()
            }

            // 2. Depth Gradient
            Box(Modifier.fillMaxSize().background(Brush.radialGradient(colors = listOf(Color.Transparent, Color.Black.copy(alpha = 0.7f)), radius = 2500f)))
            
            // 3. Content Layer
            Column(Modifier.fillMaxSize()) {
                // Fixed top gap of 40dp above the header.
                Spacer(Modifier.height(40.dp))
                
                // Any name not listed, such as "Profile", "Payment" or "PremiumElite", falls to
                // the else branch and shows "MY PROFILE".
                val headerText = when (currentScreen.value) {
                    "Home" -> "BBG E-SPORTS"
                    "News" -> "MATCHES"
                    "JoinMatch" -> "JOIN MATCH"
                    "Leaderboard" -> "RANKINGS"
                    "DpiSettings" -> "DPI HUB"
                    "SkillComb" -> "SKILL COMBS"
                    "CustomHud" -> "CUSTOM HUDS" 
                    "HiddenPlaces" -> "HIDDEN PLACES"
                    "Sensitivity" -> "SENSI HUB"
                    "Wallet" -> "MY WALLET"
                    "Notifications" -> "ALERTS"
                    else -> "MY PROFILE"
                }
                // The two lambdas passed here write "Notifications" and then "Wallet" into
                // currentScreen, which both swaps the header title and starts a screen transition
                // on the next recomposition.
                TopHeaderRow(headerText, totalBalance.value, hasUnread.value, { currentScreen.value = "Notifications" }, { currentScreen.value = "Wallet" })

                // weight(1f) gives the content area all height left after the spacer and header,
                // so screens never push the header off.
                Box(Modifier.weight(1f)) {
                    // Names missing from screenWeights count as 1, like Home. A forward move
                    // (higher weight) slides the new screen in from the right while the old one
                    // slides half its width left, fades and shrinks to 0.9; otherwise the new
                    // screen enters from the left and the old one exits right, growing to 1.1.
                    // Example: Home(1) to Profile(2) is forward, but Home(1) to Wallet(default 1)
                    // or Sensitivity(3) to DpiSettings(3) are equal and take the backward branch.
                    // The content lambda builds a fresh AnimatedScreenContent and invokes it with
                    // the animated scope and the screen being shown.
                    AnimatedContent(
                        targetState = currentScreen.value,
                        transitionSpec = {
                            // Screen order decides the slide direction
                            val screenWeights = mapOf(
                                "News" to 0,
                                "Home" to 1,
                                "Profile" to 2,
                                "Sensitivity" to 3,
                                "DpiSettings" to 3,
                                "SkillComb" to 3,
                                "HiddenPlaces" to 3,
                                "CustomHud" to 3
                            )
                            
                            val initial = screenWeights[initialState] ?: 1
                            val target = screenWeights[targetState] ?: 1
                            
                            if (target > initial) {
                                // Moving RIGHT
                                (slideInHorizontally(
                                    animationSpec = tween(500, easing = FastOutSlowInEasing),
                                    initialOffsetX = { it }
                                ) + fadeIn(animationSpec = tween(500), initialAlpha = 0f)) togetherWith
                                (slideOutHorizontally(
                                    animationSpec = tween(500),
                                    targetOffsetX = { -it / 2 } // Parallax effect
                                ) + fadeOut(animationSpec = tween(500)) + scaleOut(animationSpec = tween(500), targetScale = 0.9f))
                            } else {
                                // Moving LEFT
                                (slideInHorizontally(
                                    animationSpec = tween(500, easing = FastOutSlowInEasing),
                                    initialOffsetX = { -it }
                                ) + fadeIn(animationSpec = tween(500), initialAlpha = 0f)) togetherWith
                                (slideOutHorizontally(
                                    animationSpec = tween(500),
                                    targetOffsetX = { it }
                                ) + fadeOut(animationSpec = tween(500)) + scaleOut(animationSpec = tween(500), targetScale = 1.1f))
                            }
                        },
                        label = "ScreenTransition"
                    ) { targetScreen ->
                        AnimatedScreenContent(
                            stories,
                            viewModel,
                            banners,
                            currentPoll,
                            tickerText, // Pass State
                            isTickerActive, // Pass State
                            currentStoryIndex,
                            showStoryViewer,
                            currentScreen,
                            payPackName,
                            payCoins,
                            payAmount
                                
                            )(this, targetScreen)
                        
                    }
                    
                }

            }
            
            // The nav is hidden on the listed screens and whenever the story viewer is open, so
            // full-screen views do not have it drawn over them.
            if (currentScreen.value !in listOf("Sensitivity", "DpiSettings", "SkillComb", "HiddenPlaces", "Leaderboard", "PremiumElite", "JoinMatch", "CustomHud", "Payment") && !showStoryViewer.value) {
                // Selecting a nav item writes its value straight into currentScreen, driving the
                // same header and transition path as the header callbacks.
                FloatingBottomNav(currentScreen.value, { currentScreen.value = it }, modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 20.dp))
            }
            
        }
    }
}
