/*
 * Captures a Context and an e0 state holder. When invoked with no arguments, it runs one of four
 * click handlers chosen by selector and passes both captured values through unchanged.
 */
package com.seldevan.app;

import android.content.Context;

import androidx.compose.runtime.e0;

/* Dispatches to one of several callbacks chosen by selector. */
public final class ContextStateThunk implements W2.a_2 {
    public final int selector;

    public final Context context;
    public final e0 state;

    public ContextStateThunk(Context context, e0 state, int selector) {
        this.selector = selector;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Selector 0 goes to createVideoClickAction, 1 to onParticipantsClick and 2 to
        // onWithdrawClick. Any other value, e.g. 3, falls through to invokeClickFeedback.
        switch (selector) {
            case 0:
                return com.seldevan.app.DpiHubScreenKt$DpiHubScreen$4$1$3$5.createVideoClickAction(context, state);
            case 1:
                return com.seldevan.app.JoinKt$JoinScreen$4$2$7.onParticipantsClick(context, state);
            case 2:
                return com.seldevan.app.WalletKt$WalletScreen$1$2$3.onWithdrawClick(context, state);
            default:
                return com.seldevan.app.JoinKt.invokeClickFeedback(context, state);
        }
    }
}
