/*
 * Holds a label, a selected flag and a click handler in a Function2 that draws one sensitivity
 * option when invoked with a Composer and boxed flags. Kind 0 draws it as a row, and any other
 * kind draws it as a card.
 */
package com.seldevan.app;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SensitivityLambda implements Function2 {

    // Selects which composable invoke() calls.
    public final int kind;

    public final String label;

    /**
     * Forwarded as is, so each target decides how to show the selected state.
     */
    public final boolean selected;

    public final Function0 onClick;

    public final int changed;

    public SensitivityLambda(String label, boolean selected, Function0 onClick, int changed, int kind) {
        this.kind = kind;
        this.label = label;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        switch (this.kind) {
            case 0:
                // Both targets take identical argument lists, so only kind chooses between row and
                // card.
                return SensitivityScreenKt.optionRowContent(this.label, this.selected, this.onClick, this.changed, (Composer) composerObject, ((Number) flagsObject).intValue());
            default:
                return SensitivityScreenKt.optionCardContent(this.label, this.selected, this.onClick, this.changed, (Composer) composerObject, ((Number) flagsObject).intValue());
        }
    }
}
