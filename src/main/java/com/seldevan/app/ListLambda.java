/*
 * Captures content, a long and a changed int in a Function2 that renders one of three composables.
 * Kinds 0 and 1 treat content as a List for the HomeMainActivityKt section and row composables.
 * Any other kind treats it as a String for JoinKt.valueLabelContent.
 */
package com.seldevan.app;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ListLambda implements Function2 {

    // Selects which composable invoke() calls.
    public final int kind;

    /**
     * Holds a List for kinds 0 and 1, or a String for any other kind.
     */
    public final Object content;

    /**
     * Passed through untouched as the second argument of every target.
     */
    public final long value;

    public final int changed;

    public ListLambda(Object content, long value, int changed, int kind) {
        this.kind = kind;
        this.content = content;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        switch (this.kind) {
            case 0:
                // Unlike the other Function2 wrappers, this one casts the composer and unboxes the
                // flags inline in each call.
                return HomeMainActivityKt.listSectionContent((List) this.content, this.value, this.changed, (Composer) composerObject, ((Number) flagsObject).intValue());
            case 1:
                return HomeMainActivityKt.listRowContent((List) this.content, this.value, this.changed, (Composer) composerObject, ((Number) flagsObject).intValue());
            default:
                return JoinKt.valueLabelContent((String) this.content, this.value, this.changed, (Composer) composerObject, ((Number) flagsObject).intValue());
        }
    }
}
