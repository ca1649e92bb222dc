/*
 * Supplies a no-argument callback that passes one captured object to one of three static
 * functions. The selector decides both the target and the cast applied to the object.
 */
package com.seldevan.app;

import com.google.firebase.firestore.ListenerRegistration;

import java.util.List;

public final class ValueSupplier implements W2.a_2 {
    public final int selector;
    public final Object source;

    public ValueSupplier(Object source, int selector) {
        this.selector = selector;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return BBGRepository$getLivePoll$1.removeRegistration((ListenerRegistration) this.source);
            case 1:
                return SplashActivity$onCreate$1.checkLoginAndRoute((SplashActivity) this.source);
            default:
                // Selector 2 and any other unmatched value cast source to a List.
                return HomeMainActivityKt.getPageCount((List) this.source);
        }
    }
}
