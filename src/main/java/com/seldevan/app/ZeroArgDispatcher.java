/*
 * Wraps a captured no-argument action in another no-argument callback. On each call it passes that
 * action to one of nineteen static functions chosen by selector. The class adds no behaviour of
 * its own, so what happens around the wrapped action depends entirely on the target function.
 */
package com.seldevan.app;

public final class ZeroArgDispatcher implements W2.a_2 {
    public final int selector;
    public final W2.a_2 action;

    /**
     * Selector comes first here, unlike sibling classes such as ComposeBuilderLambda that take the
     * int value first, so argument order must be checked per class.
     */
    public ZeroArgDispatcher(int selector, W2.a_2 action) {
        this.selector = selector;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: return HomeMainActivityKt$MandatoryNotificationDialog$2$1.runGrantClick(this.action);
            case 1: return AddCoinsSheetKt.invokeBundleClick(this.action);
            case 2: return CustomHudScreenKt.playClickAndInvoke(this.action);
            case 3: return CustomHudScreenKt.invokeSidebarClick(this.action);
            case 4: return DpiHubScreenKt.invokeBackClick(this.action);
            case 5: return HiddenPlacesScreenKt.invokeBackClick(this.action);
            case 6: return HomeMainActivityKt.invokeActionClick(this.action);
            case 7: return HomeMainActivityKt.invokeConfirmClick(this.action);
            case 8: return HomeMainActivityKt.invokeDismissClick(this.action);
            case 9: return JoinKt.invokeTutorialButtonClick(this.action);
            case 10: return JoinKt.invokeSlotItemClick(this.action);
            case 11: return LeaderboardScreenKt.invokeOnBack(this.action);
            case 12: return LoginKt.invokeGoogleAuthClick(this.action);
            case 13: return SensitivityScreenKt.invokeSidebarItemClick(this.action);
            case 14: return SensitivityScreenKt.invokeRamChipClick(this.action);
            case 15: return SensitivityScreenKt.invokeWatchCardClick(this.action);
            case 16: return SkillCombScreenKt.invokeBackClick(this.action);
            case 17: return TournamentScreenKt.invokeLeaderboardPillClick(this.action);
            // Selector 18 and any value not matched above reach this function.
            default: return WithdrawalSheetKt.invokeOnClick(this.action);
        }
    }
}
