/*
 * Holds a single string and a changed int in a Function2 that renders it with one of four text
 * composables. Kind 0 uses HomeMainActivityKt, kinds 1 and 2 use the JoinKt header and body
 * styles, and any other kind uses LoginKt.
 */
package com.seldevan.app;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {

    // Selects which composable invoke() calls.
    public final int kind;

    public final String text;

    public final int changed;

    /**
     * kind is taken as given, so any value of 3 or more renders through LoginKt.loginTextContent.
     */
    public TextLambda(String text, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        int flags = ((Number) flagsObject).intValue();
        Composer composer = (Composer) composerObject;
        switch (this.kind) {
            case 0:
                return HomeMainActivityKt.textContent(this.text, this.changed, composer, flags);
            case 1:
                return JoinKt.headerTextContent(this.text, this.changed, composer, flags);
            case 2:
                return JoinKt.bodyTextContent(this.text, this.changed, composer, flags);
            default:
                return LoginKt.loginTextContent(this.text, this.changed, composer, flags);
        }
    }
}
