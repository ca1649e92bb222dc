/*
 * Holds the arguments of one of two composables so Compose can call it again with a Composer and
 * change flags; the constructor used fixes which one, and invoke unboxes the flags and forwards
 * everything unchanged.
 */
package com.seldevan.app;

import androidx.compose.runtime.Composer;

/**
 * Composable restart lambda: forwards {@code (Composer,int)} to the static
 * composable selected by {@code kind}, together with the captured arguments.
 */
public final class ComposableInvoker implements W2.e_2 {
    private final int kind;
    private final int index;
    private final Object payload;
    private final int count;

    /**
     * Sets kind 0, so invoke goes to HomeMainActivityKt.recomposeHomeItem with the list as
     * payload; the String constructor below sets kind 1 instead.
     */
    public ComposableInvoker(int i, int c, W2.a_2 list) {
        kind = 0;
        index = i;
        payload = list;
        count = c;
    }

    public ComposableInvoker(String tag, int i, int c) {
        kind = 1;
        payload = tag;
        index = i;
        count = c;
    }

    @Override
    public Object invoke(Object m, Object n) {
        int flags = (Integer)n;
        Composer composer = (Composer)m;
        return switch (kind) {
            case 0 -> HomeMainActivityKt.recomposeHomeItem(index, (W2.a_2)payload, count, composer, flags);
            default -> SensitivityScreenKt.recomposeSensiSliderRow((String)payload, index, count, composer, flags);
        };
    }
}
