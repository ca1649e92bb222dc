/*
 * Renders one app screen inside a full-size Box, chosen by matching the displayScreen string
 * against fixed route names; an unknown name leaves the Box empty. The class keeps no state of its
 * own and only holds State handles passed in by its creator. The screens it shows get callbacks
 * that write a new route string into currentScreen. The wallet-to-payment flow first stores the
 * pack name, coins and amount in their states and then switches the route. The "Payment" branch
 * reads those stored values back when it renders.
 */
package com.seldevan.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.seldevan.esports.ui.profile.BBGUser
import com.seldevan.esports.ui.profile.ProfileScreen

/**
 * Every field is a handle owned by the caller, so the writes made by the callbacks reach anything
 * else that reads the same handles.
 */
class AnimatedScreenContent(
    private val stories: List<StoryItem>,
    private val viewModel: MainViewModel,
    private val banners: State<List<BannerModel>>,
    private val currentPoll: State<PollItem?>,
    private val tickerText: State<String>,
    private val isTickerActive: State<Boolean>,
    private val currentStoryIndex: MutableIntState,
    private val showStoryViewer: MutableState<Boolean>,
    private val currentScreen: MutableState<String>,
    private val payPackName: MutableState<String>,
    private val payCoins: MutableState<String>,
    private val payAmount: MutableState<String>
) {
    /**
     * These helpers take the state handles as parameters instead of reading fields, so each one
     * only writes the handles it is given.
     */
    companion object {
        private fun returnHomeScreen(currentScreen: MutableState<String>) {
            currentScreen.value = "Home"
        }

        /**
         * The index is written before the viewer flag, so openStory(…, 2) sets intValue to 2 and
         * then sets showStoryViewer to true.
         */
        private fun openStory(currentStoryIndex: MutableIntState, showStoryViewer: MutableState<Boolean>, i: Int) {
            currentStoryIndex.intValue = i
            showStoryViewer.value = true
        }

        private fun openLeaderboard(currentScreen: MutableState<String>) {
            currentScreen.value = "Leaderboard"
        }

        private fun openWallet(currentScreen: MutableState<String>) {
            currentScreen.value = "Wallet"
        }

        /**
         * This writes the same route as openWallet and is used as the back action of the Payment
         * screen.
         */
        private fun openWalletTab(currentScreen: MutableState<String>) {
            currentScreen.value = "Wallet"
        }

        private fun openLeaderboardFromHub(currentScreen: MutableState<String>) {
            currentScreen.value = "Leaderboard"
        }

        private fun openNewsTab(currentScreen: MutableState<String>) {
            currentScreen.value = "News"
        }

        // Maps a dashboard tool title to the route of its screen
        private fun openSettingsItem(currentScreen: MutableState<String>, title: String) {
            // The checks are separate exact, case-sensitive ifs, and at most one of them matches.
            // "DPI Settings" becomes "DpiSettings", and a title that matches none leaves the
            // current route unchanged.
            if (title == "Sensitivity") currentScreen.value = "Sensitivity"
            if (title == "DPI Settings") currentScreen.value = "DpiSettings"
            if (title == "Skill Combos") currentScreen.value = "SkillComb"
            if (title == "Hidden Places") currentScreen.value = "HiddenPlaces"
            if (title == "Custom HUD") currentScreen.value = "CustomHud"
        }

        private fun openHome(currentScreen: MutableState<String>) {
            currentScreen.value = "Home"
        }

        private fun openJoinMatch(currentScreen: MutableState<String>) {
            currentScreen.value = "JoinMatch"
        }

        private fun openNewsFeed(currentScreen: MutableState<String>) {
            currentScreen.value = "News"
        }

        /**
         * Only these four fields are sent, under the keys name, email, phone and bbgId.
         */
        private fun syncUserProfile(viewModel: MainViewModel, profileData: BBGUser) {
            viewModel.updateUserInFirestore(
                mapOf(
                    "name" to profileData.name,
                    "email" to profileData.email,
                    "phone" to profileData.phone,
                    "bbgId" to profileData.bbgId
                )
            )
        }

        private fun applyPaymentPack(
            payPackName: MutableState<String>,
            payCoins: MutableState<String>,
            payAmount: MutableState<String>,
            currentScreen: MutableState<String>,
            success: Boolean,
            pack: CoinPack,
            amount: String
        ) {
            // When success is false nothing is written, so the route stays where it was.
            if (success) {
                val tag = pack.tag
                // An empty tag falls back to a default label. A tag of "" gives "Standard Pack",
                // and "Pro" stays "Pro".
                payPackName.value = if (tag.length == 0) "Standard Pack" else tag
                payCoins.value = pack.coins
                payAmount.value = amount
                // The route changes only after all three payment values are set, so the Payment
                // branch reads the values just stored.
                currentScreen.value = "Payment"
            }
        }
    }

    /**
     * The branch is chosen from the displayScreen argument, not from currentScreen.value, which
     * the callbacks below only write.
     */
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, displayScreen: String) {
        Box(modifier = Modifier.fillMaxSize(), content = { when (displayScreen) {
            "Home" -> {
                // Reading the State values here makes this branch recompose when the poll, ticker
                // text or ticker flag changes.
                val safeCurrentPoll = currentPoll.value
                val safeTicker = tickerText.value
                val showTicker = isTickerActive.value
                // A remember with no keys keeps the lambda from the first composition of this
                // branch, so the callback instance stays the same across recompositions.
                DashboardScreenContent(banners.value, safeTicker, stories, onStoryClick = remember { { index: Int -> openStory(currentStoryIndex, showStoryViewer, index) } }, showTicker, safeCurrentPoll, remember { { title: String -> openSettingsItem(currentScreen, title) } }, viewModel)
            }
            "News" -> TournamentScreen(viewModel, remember { { openJoinMatch(currentScreen) } }, remember { { openLeaderboard(currentScreen) } })
            "Profile" -> ProfileScreen(viewModel, remember { { openWallet(currentScreen) } }, remember { { openLeaderboardFromHub(currentScreen) } }, { profileData: BBGUser -> syncUserProfile(viewModel, profileData) })
            "Notifications" -> com.seldevan.app.NotificationScreen(viewModel, onBack = remember { { openHome(currentScreen) } })
            "JoinMatch" -> com.seldevan.app.JoinScreen(viewModel, remember { { openNewsTab(currentScreen) } })
            "Wallet" -> WalletScreen(viewModel, remember { { returnHomeScreen(currentScreen) } }, remember { { success: Boolean, pack: CoinPack, amount: String -> applyPaymentPack(payPackName, payCoins, payAmount, currentScreen, success, pack, amount) } })
            "Leaderboard" -> com.seldevan.app.LeaderboardScreen(viewModel, remember { { openNewsFeed(currentScreen) } })
            "Payment" -> {
                val safePackName = payPackName.value
                val safePayCoins = payCoins.value
                val safePayAmount = payAmount.value
                // collectAsState subscribes to the viewModel's adminUpiId flow, and the branch
                // recomposes whenever that flow emits a new value.
                val adminUpi = viewModel.adminUpiId.collectAsState().value
                PaymentScreen(safePackName, safePayCoins, safePayAmount, adminUpi, onBackPressed = remember { { openWalletTab(currentScreen) } })
            }
            "HiddenPlaces" -> HiddenPlacesScreen(viewModel)
            "CustomHud" -> CustomHudScreen(viewModel)
            "SkillComb" -> SkillCombScreen(viewModel)
            "DpiSettings" -> DpiHubScreen(viewModel)
            "Sensitivity" -> SensitivityHubScreen(viewModel)
            else -> {}
        } })
    }
}
