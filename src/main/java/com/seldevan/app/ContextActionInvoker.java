/*
 * Binds an Android Context. On each single-argument invoke it passes the Context and the argument
 * to one of eight handlers picked by selector: screen effects, category and text actions, and two
 * view-model success callbacks. The argument is cast per branch, so each selector must be paired
 * with the matching argument type.
 */
package com.seldevan.app;

import android.content.Context;

import androidx.compose.runtime.J_2;

/* Dispatches to one of several callbacks chosen by selector. */
public final class ContextActionInvoker implements W2.c_2 {
    public final int selector;

    public final Context context;

    public ContextActionInvoker(Context context, int selector) {
        this.selector = selector;
        this.context = context;
    }

    @Override
    public final Object invoke(Object arg) {
        // Selectors 0, 5 and 6 and the default expect a J_2, 1 a GameCategory, 2 a String, and 3
        // and 4 a Void, which can only be null. Any selector above 6, or any negative one, reaches
        // the splash effect.
        switch (selector) {
            case 0:
                return com.seldevan.app.DpiHubScreenKt.dpiHubScreenEffect(context, (J_2) arg);
            case 1:
                return com.seldevan.app.HomeMainActivityKt.onGameCategorySelected(context, (com.seldevan.app.GameCategory) arg);
            case 2:
                return com.seldevan.app.HomeMainActivityKt.handleTextAction(context, (String) arg);
            case 3:
                return com.seldevan.app.MainViewModel.onFirstTaskSuccess(context, (Void) arg);
            case 4:
                return com.seldevan.app.MainViewModel.onSecondTaskSuccess(context, (Void) arg);
            case 5:
                return com.seldevan.app.SensitivityScreenKt.sensitivityScreenEffect(context, (J_2) arg);
            case 6:
                return com.seldevan.app.SkillCombScreenKt.skillScreenEffect(context, (J_2) arg);
            default:
                return com.seldevan.app.SplashActivityKt.splashScreenEffect(context, (J_2) arg);
        }
    }
}
