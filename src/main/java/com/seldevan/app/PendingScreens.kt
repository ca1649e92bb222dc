package com.seldevan.app

import androidx.compose.runtime.Composable

// Temporary: the screens whose files are not in the build yet. Each issue that brings its screen in
// deletes its entry here; the file goes when it is empty.

@Composable
fun DashboardScreenContent(banners: List<BannerModel>, tickerText: String, stories: List<StoryItem>, onStoryClick: (Int) -> Unit, showTicker: Boolean, poll: PollItem?, onToolClick: (String) -> Unit, viewModel: MainViewModel) {}

@Composable
fun FullScreenStoryViewer(stories: List<StoryItem>, initialIndex: Int, onClose: () -> Unit, onStoryViewed: (Int) -> Unit) {}

@Composable
fun TournamentScreen(viewModel: MainViewModel, onTournamentClick: () -> Unit, onLeaderboardClick: () -> Unit) {}

@Composable
fun JoinScreen(viewModel: MainViewModel, onBack: () -> Unit) {}

@Composable
fun WalletScreen(viewModel: MainViewModel, onBack: () -> Unit, onPaymentActive: (Boolean, CoinPack, String) -> Unit) {}

@Composable
fun PaymentScreen(packName: String, coins: String, uniqueAmount: String, upiId: String, onBackPressed: () -> Unit) {}

@Composable
fun NotificationScreen(viewModel: MainViewModel, onBack: () -> Unit) {}

@Composable
fun HiddenPlacesScreen(viewModel: MainViewModel) {}

@Composable
fun CustomHudScreen(viewModel: MainViewModel) {}

@Composable
fun SkillCombScreen(viewModel: MainViewModel) {}

@Composable
fun DpiHubScreen(viewModel: MainViewModel) {}

@Composable
fun SensitivityHubScreen(viewModel: MainViewModel) {}

// Stands here until DpiHubScreen.kt, where it is written, comes into the build.
fun openVideoInApp(context: android.content.Context, url: String) {
    try {
        val builder = androidx.browser.customtabs.CustomTabsIntent.Builder()
        builder.setToolbarColor(android.graphics.Color.parseColor("#080808"))
        builder.setShowTitle(true)
        val customTabsIntent = builder.build()
        customTabsIntent.intent.setPackage("com.android.chrome")
        customTabsIntent.launchUrl(context, android.net.Uri.parse(url))
    } catch (e: Exception) {
        context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)))
    }
}
