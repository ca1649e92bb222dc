/*
 * Stores the arguments of one of two composable calls in a Function2, which is later invoked with
 * a Composer and a boxed int of flags. Each constructor fixes kind and fills shared slots whose
 * meaning depends on it. invoke() unboxes the flags, casts the composer and routes by kind: 0 goes
 * to AuthComponentsKt.authTextFieldContent, and anything else goes to WalletKt.walletInfoContent.
 */
package com.seldevan.app;

import androidx.compose.foundation.text.i0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.v_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AuthComponentLambda implements Function2 {

    // Selects which composable invoke() calls.
    public final int kind;

    public final String text;

    /**
     * Holds the Function1 value-change callback for kind 0, or a t_2 for kind 1.
     */
    public final Object target;

    public final String secondText;

    public final boolean flag;

    /**
     * Holds the i0_2 options for kind 0, or a v_2 for kind 1.
     */
    public final Object extra;

    /**
     * changed and defaults are passed through unchanged as the trailing int arguments of either
     * target.
     */
    public final int changed;

    public final int defaults;

    public AuthComponentLambda(String text, Function1 onValueChange, String secondText, boolean flag, i0_2 options, int changed, int defaults) {
        this.kind = 0;
        this.text = text;
        this.target = onValueChange;
        this.secondText = secondText;
        this.flag = flag;
        this.extra = options;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        // The second argument arrives boxed, and intValue() unboxes it before it is forwarded.
        int flags = ((Number) flagsObject).intValue();
        Composer composer = (Composer) composerObject;
        switch (this.kind) {
            case 0:
                return AuthComponentsKt.authTextFieldContent(this.text, (Function1) this.target, this.secondText, this.flag, (i0_2) this.extra, this.changed, this.defaults, composer, flags);
            default:
                return WalletKt.walletInfoContent(this.text, this.secondText, (androidx.compose.ui.t_2) this.target, (v_2) this.extra, this.flag, this.changed, this.defaults, composer, flags);
        }
    }

    /**
     * Constructor for kind 1, which takes both strings first, unlike the kind 0 constructor.
     */
    public AuthComponentLambda(String text, String secondText, androidx.compose.ui.t_2 target, v_2 extra, boolean flag, int changed, int defaults) {
        this.kind = 1;
        this.text = text;
        this.secondText = secondText;
        this.target = target;
        this.extra = extra;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }
}
