/*
 * Turns one captured state holder and a selector into a no-argument callback that hands the state
 * to one of twenty-two static functions. Each instance is bound to a single state and a single
 * target, so the same holder can back several callbacks that differ only by selector.
 */
package com.seldevan.app;

import androidx.compose.runtime.e0;

public final class StateSelectorSupplier implements W2.a_2 {
    public final int selector;
    public final e0 state;

    /**
     * State comes before selector here, the reverse of the field order.
     */
    public StateSelectorSupplier(e0 state, int selector) {
        this.selector = selector;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        e0 state = this.state;
        int outerIndex = this.selector;
        // Selectors 0 through 20 map one to one to the cases below, and 21 or any other number
        // goes to the default branch.
        switch (outerIndex) {
            case 0:
                return AuthComponentsKt$TacticalInput$1$2.togglePasswordVisibility(state);
            case 1:
                return DpiHubScreenKt$DpiHubScreen$4$1$2$1$2.clearSearchQuery(state);
            case 2:
                return HomeMainActivityKt$MainAppContainer$11.hideStoryViewer(state);
            case 3:
                return HomeMainActivityKt$MainAppContainer$9.dismissOverlay(state);
            case 4:
                return HomeMainActivityKt$MainAppContainer$9.showOverlay(state);
            case 5:
                // Nine consecutive selectors, 5 through 13, target functions on the same class.
                // Any instance built with one of these numbers depends on this exact mapping.
                return HomeMainActivityKt$MainAppContainer$9$1$2$3$2.returnHomeScreen(state);
            case 6:
                return HomeMainActivityKt$MainAppContainer$9$1$2$3$2.openWalletTab(state);
            case 7:
                return HomeMainActivityKt$MainAppContainer$9$1$2$3$2.openWallet(state);
            case 8:
                return HomeMainActivityKt$MainAppContainer$9$1$2$3$2.openLeaderboardFromHub(state);
            case 9:
                return HomeMainActivityKt$MainAppContainer$9$1$2$3$2.openHome(state);
            case 10:
                return HomeMainActivityKt$MainAppContainer$9$1$2$3$2.openJoinMatch(state);
            case 11:
                return HomeMainActivityKt$MainAppContainer$9$1$2$3$2.openLeaderboard(state);
            case 12:
                return HomeMainActivityKt$MainAppContainer$9$1$2$3$2.openNewsFeed(state);
            case 13:
                return HomeMainActivityKt$MainAppContainer$9$1$2$3$2.openNewsTab(state);
            case 14:
                return JoinKt$JoinScreen$4$8.dismissPlayersSheet(state);
            case 15:
                return SensitivityScreenKt$SensitivityHubScreen$3$1$1$2.clearSearchQuery(state);
            case 16:
                return HomeMainActivityKt.resetState(state);
            case 17:
                return JoinKt.invokeHidePlayersSheet(state);
            case 18:
                return PaymentScreenKt.showExitDialog(state);
            case 19:
                return PaymentScreenKt.hideExitDialog(state);
            case 20:
                return WalletKt.hideAddCoinsSheet(state);
            default:
                // Reached for selector 21 and any value not matched above, such as 30.
                return WalletKt.hideWithdrawSheet(state);
        }
    }
}
