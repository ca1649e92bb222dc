/*
 * Bundles two object arguments and a changed int into a Function2 that runs one of nine
 * composables chosen by kind, receiving a Composer and boxed flags on each call. The generic
 * constructor stores first and second as given, and invoke() casts them to whatever the chosen
 * target expects. Each kind must therefore be paired with matching argument types. The StoryItem
 * constructor is a shortcut that fixes kind 1.
 */
package com.seldevan.app;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.v_2;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiScreenLambda implements Function2 {

    // Selects which composable invoke() calls.
    public final int kind;

    /**
     * Cast differently per kind: a Function2, StoryItem, MainViewModel, Function1, String, W2.f_2
     * or Function0.
     */
    public final Object second;

    public final Object first;

    public final int changed;

    /**
     * Stores the story in second and the click handler in first, which is the order case 1 reads
     * them in.
     */
    public MultiScreenLambda(StoryItem storyItem, Function0 onClick, int changed) {
        this.kind = 1;
        this.second = storyItem;
        this.first = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        int flags = ((Number) flagsObject).intValue();
        Composer composer = (Composer) composerObject;
        switch (this.kind) {
            // Each target takes first and second in its own order, for example case 2 reads first
            // as the PollItem and second as the MainViewModel.
            case 0:
                return AddCoinsSheetKt.sheetContent((Function0) this.first, (Function2) this.second, this.changed, composer, flags);
            case 1:
                return HomeMainActivityKt.storyItemContent((StoryItem) this.second, (Function0) this.first, this.changed, composer, flags);
            case 2:
                return HomeMainActivityKt.pollItemContent((PollItem) this.first, (MainViewModel) this.second, this.changed, composer, flags);
            case 3:
                return HomeMainActivityKt.viewModelContent((MainViewModel) this.first, (Function1) this.second, this.changed, composer, flags);
            case 4:
                return HomeMainActivityKt.listItemsContent((List) this.first, (Function1) this.second, this.changed, composer, flags);
            case 5:
                return JoinKt.textPairContent((String) this.first, (String) this.second, this.changed, composer, flags);
            case 6:
                return JoinKt.styledSlotContent((v_2) this.first, (W2.f_2) this.second, this.changed, composer, flags);
            case 7:
                return LeaderboardScreenKt.leaderboardHeaderContent((String) this.first, (Function1) this.second, this.changed, composer, flags);
            // Covers kind 8 and any other value.
            default:
                return PaymentScreenKt.paymentActionsContent((Function0) this.first, (Function0) this.second, this.changed, composer, flags);
        }
    }

    /**
     * kind is the third parameter and second comes last, so a kind 2 caller must pass a PollItem
     * first and a MainViewModel last.
     */
    public MultiScreenLambda(Object first, int changed, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }
}
