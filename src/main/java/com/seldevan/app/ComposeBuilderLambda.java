/*
 * Adapts a stored action and int into a two-argument callback. On each call it sends them, with
 * the composer and flags supplied at call time, to one of ten static functions chosen by selector.
 */
package com.seldevan.app;

public final class ComposeBuilderLambda implements W2.e_2 {
    public final int selector;
    public final W2.a_2 action;
    public final int value;

    /**
     * Takes value before selector, the reverse of the field order. Both are ints, so swapping them
     * compiles and silently routes to another function.
     */
    public ComposeBuilderLambda(int value, int selector, W2.a_2 action) {
        this.selector = selector;
        this.action = action;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        androidx.compose.runtime.m_2 comp = (androidx.compose.runtime.m_2) composer;
        // Unboxing here throws NullPointerException for a null flags argument before any branch
        // runs.
        int flags = (Integer) changedFlags;

        switch (this.selector) {
            case 0: return CustomHudScreenKt.renderPlayButton(this.action, this.value, comp, flags);
            case 1: return DpiHubScreenKt.renderDpiBackButton(this.action, this.value, comp, flags);
            case 2: return HiddenPlacesScreenKt.renderHiddenPlacesBackButton(this.action, this.value, comp, flags);
            case 3: return HomeMainActivityKt.renderHomeActionButton(this.action, this.value, comp, flags);
            case 4: return JoinKt.invokeTutorialButton(this.action, this.value, comp, flags);
            case 5: return SensitivityScreenKt.recomposeSensiWatchCard(this.action, this.value, comp, flags);
            case 6: return SplashActivityKt.restartEnergyCoreSplash(this.action, this.value, comp, flags);
            case 7: return SplashActivityKt.restartNetworkErrorDialog(this.action, this.value, comp, flags);
            case 8: return TournamentScreenKt.invokeLeaderboardPillBadge(this.action, this.value, comp, flags);
            // Selector 9 and any other value outside 0 to 8 end up here.
            default: return TournamentScreenKt.invokeNoInternetDialog(this.action, this.value, comp, flags);
        }
    }
}
