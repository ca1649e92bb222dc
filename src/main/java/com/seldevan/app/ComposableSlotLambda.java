/*
 * Wraps a two-argument callback that renders one of three video cards. Each card gets the same
 * four captured values plus the composer and change flags supplied at call time. The three
 * constructors differ only in parameter order, and that order alone decides the selector, so the
 * caller picks the card by which overload it calls. Every branch passes the captured values in the
 * same order: view model, name, activity, count.
 */
package com.seldevan.app;

import android.app.Activity;

public final class ComposableSlotLambda implements W2.e_2 {
    public final int selector;
    public final MainViewModel viewModel;
    public final String name;
    public final Activity activity;
    public final int count;

    /**
     * The order String, Activity, MainViewModel, int selects branch 0. Reordering arguments of
     * these types picks another overload and therefore another card.
     */
    public ComposableSlotLambda(String name, Activity activity, MainViewModel viewModel, int count) {
        this.selector = 0;
        this.name = name;
        this.activity = activity;
        this.viewModel = viewModel;
        this.count = count;
    }

    /**
     * The order String, MainViewModel, Activity, int selects branch 1.
     */
    public ComposableSlotLambda(String name, MainViewModel viewModel, Activity activity, int count) {
        this.selector = 1;
        this.name = name;
        this.viewModel = viewModel;
        this.activity = activity;
        this.count = count;
    }

    /**
     * The order MainViewModel, String, Activity, int selects branch 2, the same branch any
     * unmatched selector would reach.
     */
    public ComposableSlotLambda(MainViewModel viewModel, String name, Activity activity, int count) {
        this.selector = 2;
        this.viewModel = viewModel;
        this.name = name;
        this.activity = activity;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // Both casts run before the switch, so a wrong composer type or a null flags value fails
        // the same way for every branch.
        androidx.compose.runtime.m_2 comp = (androidx.compose.runtime.m_2) composer;
        int flags = (Integer) changedFlags;

        switch (this.selector) {
            case 0:
                MainViewModel vm = this.viewModel;
                String key = this.name;
                Activity ctx = this.activity;
                int countVal = this.count;
                return CustomHudScreenKt.renderInfoVideoCard(vm, key, ctx, countVal, comp, flags);

            case 1:
                MainViewModel viewModelMap = this.viewModel;
                String identifier = this.name;
                Activity contextMap = this.activity;
                int maxCap = this.count;
                return HiddenPlacesScreenKt.renderPlaceVideoCard(viewModelMap, identifier, contextMap, maxCap, comp, flags);

            default:
                MainViewModel vmSkill = this.viewModel;
                String category = this.name;
                Activity contextSkill = this.activity;
                int titleRes = this.count;
                return SkillCombScreenKt.renderSkillVideoCard(vmSkill, category, contextSkill, titleRes, comp, flags);
        }
    }
}
