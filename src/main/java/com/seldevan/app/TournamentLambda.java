/*
 * Holds a TournamentModel and a click handler in a Function2 that renders that tournament when
 * invoked with a Composer and boxed flags. Kind 0 renders the card composable, and any other kind
 * renders the detail composable. Both receive the same model, handler and changed value.
 */
package com.seldevan.app;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TournamentLambda implements Function2 {

    // Selects which composable invoke() calls.
    public final int kind;

    public final TournamentModel model;

    public final Function0 onClick;

    public final int changed;

    /**
     * kind is not range-checked, so every value other than 0 shows the detail view.
     */
    public TournamentLambda(TournamentModel model, Function0 onClick, int changed, int kind) {
        this.kind = kind;
        this.model = model;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        int flags = ((Number) flagsObject).intValue();
        Composer composer = (Composer) composerObject;
        switch (this.kind) {
            case 0:
                return TournamentScreenKt.tournamentCardContent(this.model, this.onClick, this.changed, composer, flags);
            default:
                return TournamentScreenKt.tournamentDetailContent(this.model, this.onClick, this.changed, composer, flags);
        }
    }
}
