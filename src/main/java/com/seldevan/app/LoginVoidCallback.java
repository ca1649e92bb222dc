/*
 * Adapts a one-argument callback so a Void-typed completion continues the login flow, routing kind
 * 0 to the after-save step and any other kind to the after-create step, with the same Login and
 * `e0` value.
 */
package com.seldevan.app;

import androidx.compose.runtime.e0;

import kotlin.jvm.functions.Function1;

public final class LoginVoidCallback implements Function1 {
    // 0: continue after save, otherwise: continue after create
    public final int kind;
    public final Login login;
    public final e0 state;

    public LoginVoidCallback(Login login, e0 state, int kind) {
        this.kind = kind;
        this.login = login;
        this.state = state;
    }

    @Override
    public final Object invoke(Object voidResult) {
        switch (kind) {
            case 0: {
                e0 isLoading = (e0) state;
                // The cast accepts only null or a Void instance, and whatever the Login step
                // returns becomes this callback's result.
                return Login.proceedAfterSave(login, isLoading, (Void) voidResult);
            }
            default: {
                e0 isLoading = (e0) state;
                return Login.proceedAfterCreate(login, isLoading, (Void) voidResult);
            }
        }
    }
}
