/*
 * Stores three untyped objects. On a no-argument invoke it casts them to the types one of five
 * handlers needs and calls that handler. What primary, secondary and tertiary hold changes per
 * selector, so each constructor must line its arguments up with the branch it targets. A mismatch
 * shows up only at invoke time, as a ClassCastException.
 */
package com.seldevan.app;

import android.content.Context;
import android.view.View;

import androidx.compose.runtime.l1_2;

import java.util.List;

/* Dispatches to one of several callbacks chosen by selector. */
public final class MultiArgThunk implements W2.a_2 {
    public final int selector;

    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public MultiArgThunk(Object primary, int selector, Object secondary, Object tertiary) {
        this.selector = selector;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            // primary is a Context in every branch except 3, where it is the List of combos.
            // tertiary is a W2.a_2 except in branch 0, where it is an l1_2, and branch 1, where it
            // is a SkillScreen_Detail.
            case 0:
                return com.seldevan.app.JoinKt$JoinScreen$4$2$1.shareJoinedMatch((Context) primary, (l1_2) secondary, (l1_2) tertiary);
            case 1:
                // Here the handler takes secondary and tertiary before primary, unlike the field
                // order.
                return com.seldevan.app.SkillCombScreenKt$SkillScreen_ComboCard$2$1$2.createUnlockSkillAction((List) secondary, (SkillScreen_Detail) tertiary, (Context) primary);
            case 2:
                return com.seldevan.app.HomeMainActivityKt.openGameCategory((com.seldevan.app.GameCategory) secondary, (Context) primary, (W2.a_2) tertiary);
            case 3:
                return com.seldevan.app.SkillCombScreenKt.onComboSelected((List) primary, (SkillScreen_Combo) secondary, (W2.a_2) tertiary);
            default:
                return com.seldevan.app.TournamentScreenKt.invokeCategoryCardClick((View) secondary, (Context) primary, (W2.a_2) tertiary);
        }
    }

    /**
     * Stores value as secondary and context as primary. This layout fits selector 2, where value
     * is a GameCategory, and selectors above 3, where value is a View.
     */
    public MultiArgThunk(Object value, Context context, W2.a_2 event, int selector) {
        this.selector = selector;
        this.secondary = value;
        this.primary = context;
        this.tertiary = event;
    }

    /**
     * Fixes selector 1 and places each argument in the slot the skill-unlock branch reads.
     */
    public MultiArgThunk(List travels, SkillScreen_Detail it, Context context) {
        this.selector = 1;
        this.secondary = travels;
        this.tertiary = it;
        this.primary = context;
    }
}
