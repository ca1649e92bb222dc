/*
 * Provides one stateless Function1 per kind for screen transitions and splash setup, so kind is
 * the only field. Kinds 0 to 2 take a boxed Integer and pass it to the SkillCombScreenKt offset
 * functions. Kind 3 takes an AnimatedContentTransitionScope for contentTransform, and any other
 * kind takes an N.e_2 for SplashActivityKt.configureSplash.
 */
package com.seldevan.app;

import androidx.compose.animation.AnimatedContentTransitionScope;

import kotlin.jvm.functions.Function1;

public final class ScreenTransitionLambda implements Function1 {

    // Selects which function invoke() calls.
    public final int kind;

    public ScreenTransitionLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                // The cast is to Integer rather than Number, so the argument must be a boxed int.
                return SkillCombScreenKt.enterOffset((Integer) argument);
            case 1:
                return SkillCombScreenKt.exitOffset((Integer) argument);
            case 2:
                return SkillCombScreenKt.initialOffset((Integer) argument);
            case 3:
                return SkillCombScreenKt.contentTransform((AnimatedContentTransitionScope) argument);
            default:
                return SplashActivityKt.configureSplash((N.e_2) argument);
        }
    }
}
