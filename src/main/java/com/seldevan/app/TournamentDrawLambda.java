/*
 * Captures a boolean so it can be applied later to a K_2 passed in by the caller. Kind 0 forwards
 * to TournamentScreenKt.applyLayerStyle, and any other kind forwards to applyOverlayStyle.
 */
package com.seldevan.app;

import kotlin.jvm.functions.Function1;

public final class TournamentDrawLambda implements Function1 {

    // Selects which function invoke() calls.
    public final int kind;

    public final boolean flag;

    /**
     * The flag is fixed at construction, and each invocation reuses it with the new argument.
     */
    public TournamentDrawLambda(boolean flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                return TournamentScreenKt.applyLayerStyle(this.flag, (androidx.compose.ui.graphics.K_2) argument);
            default:
                return TournamentScreenKt.applyOverlayStyle(this.flag, (androidx.compose.ui.graphics.K_2) argument);
        }
    }
}
