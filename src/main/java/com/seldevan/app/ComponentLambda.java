/*
 * Captures a label, a boolean and one further value so that one of two composables can be called
 * later through Function2. Kind 0 treats the extra slot as a Function0 click handler for
 * AuthComponentsKt.authButtonContent, and kind 1 treats it as a second string for
 * SkillCombScreenKt.comboRowContent. The constructor chosen fixes kind, and with it the type
 * invoke() casts extra to.
 */
package com.seldevan.app;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComponentLambda implements Function2 {

    // Selects which composable invoke() calls.
    public final int kind;

    public final int changed;

    public final String text;

    /**
     * Holds a Function0 click handler for kind 0 or a second String for kind 1.
     */
    public final Object extra;

    public final boolean flag;

    public final int defaults;

    /**
     * Builds kind 1, storing the second string in extra.
     */
    public ComponentLambda(String text, String secondText, boolean flag, int changed, int defaults) {
        this.kind = 1;
        this.text = text;
        this.extra = secondText;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        int flags = ((Number) flagsObject).intValue();
        Composer composer = (Composer) composerObject;
        switch (this.kind) {
            case 0:
                return AuthComponentsKt.authButtonContent(this.text, this.flag, (Function0) this.extra, this.changed, this.defaults, composer, flags);
            default:
                return SkillCombScreenKt.comboRowContent(this.text, (String) this.extra, this.flag, this.changed, this.defaults, composer, flags);
        }
    }

    /**
     * Builds kind 0, storing the click handler in extra.
     */
    public ComponentLambda(String text, boolean flag, Function0 onClick, int changed, int defaults) {
        this.kind = 0;
        this.text = text;
        this.flag = flag;
        this.extra = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }
}
