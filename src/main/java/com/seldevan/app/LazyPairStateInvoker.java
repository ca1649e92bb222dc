/*
 * Keeps two e0 state holders. On invoke with an x_2 argument, it passes both plus the argument to
 * a row builder: selector 0 uses the DPI hub brand row and any other selector the sensitivity
 * variant row.
 */
package com.seldevan.app;

import androidx.compose.runtime.e0;

/* Dispatches to one of several callbacks chosen by selector. */
public final class LazyPairStateInvoker implements W2.c_2 {
    public final int selector;

    public final e0 leftState;
    public final e0 rightState;

    /**
     * Both branches pass leftState first and rightState second. Swapping them at construction
     * swaps the states each builder sees.
     */
    public LazyPairStateInvoker(e0 leftState, e0 rightState, int selector) {
        this.selector = selector;
        this.leftState = leftState;
        this.rightState = rightState;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (selector) {
            case 0:
                return com.seldevan.app.DpiHubScreenKt$DpiHubScreen$4$1$3$2.createBrandRowContent(leftState, rightState, (androidx.compose.foundation.lazy.x_2) arg);
            default:
                return com.seldevan.app.SensitivityScreenKt.populateVariantRow(leftState, rightState, (androidx.compose.foundation.lazy.x_2) arg);
        }
    }
}
