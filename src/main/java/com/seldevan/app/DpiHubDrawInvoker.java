/*
 * Passes its three invoke arguments, cast in order to b0_2, M.h and f0.q_2, to buildDpiHubPath. An
 * argument of the wrong type throws ClassCastException.
 */
package com.seldevan.app;

import androidx.compose.ui.graphics.b0_2;

public final class DpiHubDrawInvoker implements W2.f_2 {
    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        return com.seldevan.app.DpiHubScreenKt.buildDpiHubPath((b0_2) arg0, (M.h) arg1, (f0.q_2) arg2);
    }
}
