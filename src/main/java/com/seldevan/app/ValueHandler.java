/*
 * Bundles five one-argument callbacks, each pairing a single captured object with the value passed
 * to invoke. kind selects which static helper receives them and fixes the types both must have.
 */
package com.seldevan.app;

import androidx.compose.runtime.b0_2;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;

import functions.OneArgFunction;

import java.util.List;

public final class ValueHandler implements OneArgFunction {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Object captured;

    public ValueHandler(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override // OneArgFunction
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    // Unboxes the incoming Float, so a null argument throws NullPointerException
                    // before the helper runs.
                    float floatValue = (Float) obj;
                    return HomeMainActivity$onCreate$1$1.onDownloadProgress((b0_2) this.captured, floatValue);
                }
            case 1:
                {
                    int intValue = (Integer) obj;
                    return HomeMainActivityKt$MainAppContainer$11.markSeenAt((OneArgFunction) this.captured, intValue);
                }
            case 2:
                // The argument is cast to Void, so only null can arrive here, and the helper
                // receives it together with the captured String.
                return PaymentScreenKt$PaymentScreen$1.ignoreResult((String) this.captured, (Void) obj);
            case 3:
                return MainViewModel.handleDocumentSnapshot((DocumentReference) this.captured, (DocumentSnapshot) obj);
            // Any kind other than 0 to 3 reaches this branch, which treats the captured value as a
            // List and the argument as a lazy-list scope.
            default:
                return NotificationKt.notificationListItems((List) this.captured, (androidx.compose.foundation.lazy.x_2) obj);
        }
    }
}
