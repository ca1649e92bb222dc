/*
 * Produces screen content on demand for the stored context: selector 0 yields the payment screen's
 * content, and every other selector, including a negative one, yields the sensitivity screen's.
 */
package com.seldevan.app;

import android.content.Context;

public final class ScreenContentProvider implements W2.a_2 {
    public final int selector;
    public final Context context;

    public ScreenContentProvider(Context context, int selector) {
        this.selector = selector;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return PaymentScreenKt.paymentScreenContent(this.context);
            default:
                return SensitivityScreenKt.sensitivityScreenContent(this.context);
        }
    }

}
