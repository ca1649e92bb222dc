/*
 * Packs one of five composable calls into a single two-argument function object, so a composer and
 * a changed-flags value can later be passed in to run it. Each constructor fixes `kind` and stores
 * two typed values as plain objects, plus two ints. `invoke` casts the stored objects back and
 * forwards them with both ints to the matching top-level function. The arguments are reordered for
 * each target, and `invoke` returns whatever that target returns.
 */
package com.seldevan.app;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.seldevan.esports.ui.profile.ProfileScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper implements Function2 {
    // selects which composable is re-invoked on recomposition
    public final int kind;

    /**
     * Passed to every target as the local `modCache`; its position in the argument list changes
     * from target to target.
     */
    public final int intOne;

    /**
     * The runtime types of `first` and `second` depend on `kind`. Each branch casts them back to
     * exactly what that kind's constructor accepted, so a mismatched pairing would fail with a
     * ClassCastException.
     */
    public final Object first;
    public final Object second;
    /**
     * Always the int passed just before the composer, whichever target runs.
     */
    public final int intTwo;

    /**
     * Builds kind 3, which goes to the withdrawal bottom sheet with `first` as a Function0 and
     * `second` as a Function2.
     */
    public ComposeLambdaWrapper(int intOne, Function0 first, Function2 second, int intTwo) {
        kind = 3;
        this.intOne = intOne;
        this.first = first;
        this.second = second;
        this.intTwo = intTwo;
    }

    @Override
    public final Object invoke(Object composer, Object changedInt) {
        switch (kind) {
            case 0: {
                Composer c = (Composer) composer;
                // The changed flags arrive boxed as a Number and are unwrapped to a primitive int
                // before being forwarded.
                int changed = ((Number) changedInt).intValue();

                MainViewModel vm = (MainViewModel) first;
                String selectedCat = (String) second;

                int modCache = intOne;
                int blockCache = intTwo;

                return HomeMainActivityKt.invokeMainViewModelContent(vm, selectedCat, modCache, blockCache, c, changed);
            }
            case 1: {
                Composer c = (Composer) composer;
                int changed = ((Number) changedInt).intValue();

                String tagStr = (String) second;
                Modifier customMod = (Modifier) first;

                int modCache = intOne;
                int blockCache = intTwo;

                return SkillCardKt.renderGreeting(tagStr, customMod, modCache, blockCache, c, changed);
            }
            case 2: {
                Composer c = (Composer) composer;
                int changed = ((Number) changedInt).intValue();

                DiscoveryCategoryModel model = (DiscoveryCategoryModel) first;
                Function0 clickFun = (Function0) second;

                int modCache = intOne;
                int blockCache = intTwo;

                // Unlike the other branches, `intOne` sits between the model and the click
                // function here, matching this target's parameter order.
                return TournamentScreenKt.invokeCategoryDiscoveryCard(model, modCache, clickFun, blockCache, c, changed);
            }
            case 3: {
                Composer c = (Composer) composer;
                int changed = ((Number) changedInt).intValue();

                Function0 rightSlot = (Function0) first;
                Function2 midSlot = (Function2) second;

                int modCache = intOne;
                int blockCache = intTwo;

                return WithdrawalSheetKt.invokeWithdrawalBottomSheet(modCache, rightSlot, midSlot, blockCache, c, changed);
            }
            // Handles kind 4, and would also catch any other value, since no constructor sets one.
            default: {
                Composer c = (Composer) composer;
                int changed = ((Number) changedInt).intValue();

                Function0 imgUrl = (Function0) first;
                String btnText = (String) second;

                int modCache = intOne;
                int blockCache = intTwo;

                return ProfileScreenKt.premiumSocialBtn(modCache, btnText, imgUrl, blockCache, c, changed);
            }
        }
    }

    /**
     * Builds kind 4, which reaches `invoke` through the default branch and renders the social
     * button.
     */
    public ComposeLambdaWrapper(int intOne, String second, Function0 first, int intTwo) {
        kind = 4;
        this.intOne = intOne;
        this.second = second;
        this.first = first;
        this.intTwo = intTwo;
    }

    /**
     * Builds kind 2, pairing a category model with its click callback.
     */
    public ComposeLambdaWrapper(DiscoveryCategoryModel first, int intOne, Function0 second, int intTwo) {
        kind = 2;
        this.first = first;
        this.intOne = intOne;
        this.second = second;
        this.intTwo = intTwo;
    }

    /**
     * Builds kind 0, the main view-model content with the selected category string.
     */
    public ComposeLambdaWrapper(MainViewModel first, String second, int intOne, int intTwo) {
        kind = 0;
        this.first = first;
        this.second = second;
        this.intOne = intOne;
        this.intTwo = intTwo;
    }

    /**
     * Builds kind 1; the string and the Modifier are swapped into the target's order in `invoke`.
     */
    public ComposeLambdaWrapper(String second, Modifier first, int intOne, int intTwo) {
        kind = 1;
        this.second = second;
        this.first = first;
        this.intOne = intOne;
        this.intTwo = intTwo;
    }
}
