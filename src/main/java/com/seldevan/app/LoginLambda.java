/*
 * Holds a boolean and a click handler in a Function2 so a toggle composable can be run later with
 * a Composer and boxed flags. Kind 0 calls HomeMainActivityKt.toggleContent, and any other kind
 * calls LoginKt.loginToggleContent.
 */
package com.seldevan.app;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoginLambda implements Function2 {

    // Selects which composable invoke() calls.
    public final int kind;

    public final boolean flag;

    public final Function0 onClick;

    public final int changed;

    public LoginLambda(boolean flag, Function0 onClick, int changed, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        int flags = ((Number) flagsObject).intValue();
        Composer composer = (Composer) composerObject;
        switch (this.kind) {
            case 0:
                // Both targets receive the same arguments in the same order, so only kind
                // distinguishes them.
                return HomeMainActivityKt.toggleContent(this.flag, this.onClick, this.changed, composer, flags);
            default:
                return LoginKt.loginToggleContent(this.flag, this.onClick, this.changed, composer, flags);
        }
    }
}
