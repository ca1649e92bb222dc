/*
 * Holds one Animatable and passes it, with the single invoke argument, to one of two handlers
 * picked by the integer selector fixed at construction. The argument is cast to the type that
 * handler expects.
 */
package com.seldevan.app;

import androidx.compose.animation.core.Animatable;

/* Dispatches to one of several callbacks chosen by selector. */
public final class AnimatableInvoker implements W2.c_2 {
    public final int selector;

    public final Animatable animatable;

    public AnimatableInvoker(Animatable animatable, int selector) {
        this.selector = selector;
        this.animatable = animatable;
    }

    @Override
    public final Object invoke(Object arg) {
        // Selector 0 casts the argument to androidx.compose.ui.graphics.K_2 for the reaction
        // layer. Any other value, such as 1 or 7, goes to the splash drawing handler, which needs
        // an N.e_2, so an argument of the wrong type throws ClassCastException.
        switch (selector) {
            case 0:
                return com.seldevan.app.HomeMainActivityKt$ReactionButton$2.applyReactionLayer(animatable, (androidx.compose.ui.graphics.K_2) arg);
            default:
                return com.seldevan.app.SplashActivityKt.drawSplashAnimation(animatable, (N.e_2) arg);
        }
    }
}
