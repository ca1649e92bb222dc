/*
 * Serves two one-argument callbacks chosen by constructor. The List overload sets selector 0 and
 * passes a grid scope to buildSlabRow. The Context overload sets selector 1 and passes a Void
 * argument to MainViewModel.onRequestSuccess.
 */
package com.seldevan.app;

import android.content.Context;

import androidx.compose.runtime.e0;

import java.util.List;

public final class WithdrawalSheetAction implements W2.c_2 {
    public final int selector;
    /**
     * payload and label change type with the selector: a List and an e0 for 0, a Context and a
     * String for 1.
     */
    public final Object payload;
    public final Object label;
    public final int index;

    public WithdrawalSheetAction(Context context, int position, String displayText) {
        this.selector = 1;
        this.payload = context;
        this.label = displayText;
        this.index = position;
    }

    public WithdrawalSheetAction(List items, int position, e0 selectedMaskState) {
        this.selector = 0;
        this.payload = items;
        this.index = position;
        this.label = selectedMaskState;
    }

    @Override
    public final Object invoke(Object scope) {
        switch (this.selector) {
            case 0:
                androidx.compose.foundation.lazy.x_2 gridScope = (androidx.compose.foundation.lazy.x_2) scope;
                return WithdrawalSheetKt$WithdrawalBottomSheet$1.buildSlabRow((List) this.payload, this.index, (e0) this.label, gridScope);
            default:
                // The argument is cast to Void, so any non-null value fails with
                // ClassCastException and only null passes.
                Object item = scope;
                return MainViewModel.onRequestSuccess((Context) this.payload, (String) this.label, this.index, (Void) item);
        }
    }
}
