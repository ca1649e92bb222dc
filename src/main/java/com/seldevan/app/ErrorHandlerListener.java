/*
 * Routes a failed Google Play services task to one of three failure handlers, chosen by the mode
 * given at construction, and always forwards the stored context and the exception.
 */
package com.seldevan.app;

import android.content.Context;

import com.google.android.gms.tasks.OnFailureListener;

public final class ErrorHandlerListener implements OnFailureListener {
    public final int mode;
    public final Context context;

    public ErrorHandlerListener(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void onFailure(Exception exception) {
        // Only 0 and 1 are matched; any other mode, including a negative one, falls through to the
        // second view-model handler.
        switch (this.mode) {
            case 0:
                PaymentScreenKt$PaymentScreen$1.onPaymentFailure(this.context, exception);
                return;
            case 1:
                MainViewModel.onFirstTaskFailure(this.context, exception);
                return;
            default:
                MainViewModel.onSecondTaskFailure(this.context, exception);
        }
    }

}
