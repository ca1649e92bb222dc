/*
 * Bundles eight capture-free, zero-argument callbacks into one OnRankClick class. invoke switches
 * on the kind given at construction and returns the result of the matching static call.
 */
package com.seldevan.app;

import functions.OnRankClick;

public final class SwitchSupplier implements OnRankClick {
    // Selects which lambda body invoke() runs.
    public final int kind;

    public SwitchSupplier(int kind) {
        this.kind = kind;
    }

    @Override // OnRankClick
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HomeMainActivity$onCreate$1$1.initialState();
            case 1:
                return HomeMainActivityKt.defaultValue();
            case 2:
                return HomeMainActivityKt.emptyValue();
            case 3:
                return HomeMainActivityKt.initialValue();
            case 4:
                return HomeMainActivityKt.resetValue();
            case 5:
                return PaymentScreenKt.createSessionStartState();
            case 6:
                return TournamentScreenKt.invokeEmptyAction();
            // Every kind other than 0 to 6, negative values included, falls through to this call.
            default:
                return TournamentScreenKt.invokeNoInternetDialogContent();
        }
    }
}
