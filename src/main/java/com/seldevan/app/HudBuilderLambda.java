/*
 * Routes a two-argument callback to one of five screen functions chosen by the selector fixed at
 * construction. Each function gets the captured view model and int plus the composer and flags
 * passed at call time.
 */
package com.seldevan.app;

public final class HudBuilderLambda implements W2.e_2 {
    public final int selector;
    public final MainViewModel viewModel;
    public final int value;

    /**
     * Value comes before selector, so two int arguments given in the wrong order change the screen
     * shown rather than failing.
     */
    public HudBuilderLambda(MainViewModel viewModel, int value, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
        this.value = value;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) param1;
        int _changed = (Integer) param2;
        MainViewModel vm = this.viewModel;
        int lifecycle = this.value;

        switch (this.selector) {
            case 0:
                return CustomHudScreenKt.renderCustomHudScreen(vm, lifecycle, composer, _changed);
            case 1:
                return DpiHubScreenKt.renderDpiHubScreen(vm, lifecycle, composer, _changed);
            case 2:
                return HiddenPlacesScreenKt.renderHiddenPlacesScreen(vm, lifecycle, composer, _changed);
            case 3:
                return SensitivityScreenKt.recomposeSensitivityHubScreen(vm, lifecycle, composer, _changed);
            // Selector 4 and any unmatched value reach this branch.
            default:
                return SkillCombScreenKt.renderSkillCombScreen(vm, lifecycle, composer, _changed);
        }
    }
}
