/*
 * Holds a list and an e0 state. Given an androidx.compose.foundation.lazy.x_2 argument, it lets
 * one of two brand-list builders fill it: selector 0 picks the DPI hub builder and every other
 * value the sensitivity screen one.
 */
package com.seldevan.app;

import androidx.compose.runtime.e0;

import java.util.List;

/* Dispatches to one of several callbacks chosen by selector. */
public final class LazyItemsInvoker implements W2.c_2 {
    public final int selector;

    public final List items;
    public final e0 state;

    /**
     * The parameter order (items, selector, state) differs from the field order. The list
     * reference is stored as passed.
     */
    public LazyItemsInvoker(List items, int selector, e0 state) {
        this.selector = selector;
        this.items = items;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (selector) {
            case 0:
                return com.seldevan.app.DpiHubScreenKt$DpiHubScreen$4$1$2.buildBrandItems(items, state, (androidx.compose.foundation.lazy.x_2) arg);
            default:
                return com.seldevan.app.SensitivityScreenKt.populateBrandList(items, state, (androidx.compose.foundation.lazy.x_2) arg);
        }
    }
}
