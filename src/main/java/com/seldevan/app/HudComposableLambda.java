/*
 * Holds only a selector and an int. On each two-argument call it passes that int, with the
 * composer and flags, to one of fourteen static functions. The functions span several screens, so
 * one class covers them all, with the selector as the only difference between instances.
 */
package com.seldevan.app;

public final class HudComposableLambda implements W2.e_2 {
    public final int selector;
    public final int value;

    /**
     * Value is the first parameter and selector the second. Both are ints, so a swapped call
     * compiles and routes to a different function.
     */
    public HudComposableLambda(int value, int selector) {
        this.selector = selector;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        androidx.compose.runtime.m_2 comp = (androidx.compose.runtime.m_2) composer;
        // A null flags argument throws NullPointerException at this unboxing, before dispatch.
        int flags = (Integer) changedFlags;

        switch (this.selector) {
            case 0: return CustomHudScreenKt.renderBlueprintGrid(this.value, comp, flags);
            case 1: return CustomHudScreenKt.renderInternalScanner(this.value, comp, flags);
            case 2: return CustomHudScreenKt.renderSidebarScanner(this.value, comp, flags);
            case 3: return DpiHubScreenKt.renderDpiBackground(this.value, comp, flags);
            case 4: return HiddenPlacesScreenKt.renderHiddenPlacesBackground(this.value, comp, flags);
            case 5: return HomeMainActivityKt.renderHomeBackground(this.value, comp, flags);
            case 6: return HomeMainActivityKt.renderHomeDecoration(this.value, comp, flags);
            case 7: return JoinKt.invokeTournamentRulesHub(this.value, comp, flags);
            case 8: return SensitivityScreenKt.recomposeSensiAmbientLines(this.value, comp, flags);
            case 9: return SkillCardKt.renderGreetingPreview(this.value, comp, flags);
            case 10: return SkillCombScreenKt.renderSkillBackground(this.value, comp, flags);
            case 11: return SkillCombScreenKt.renderSkillHeader(this.value, comp, flags);
            case 12: return SkillCombScreenKt.renderSkillDecoration(this.value, comp, flags);
            // Reached for selector 13 and for every value outside 0 to 12, for example 20 or -1.
            default: return SplashActivityKt.invokeFloatingEmbers(this.value, comp, flags);
        }
    }
}
