/*
 * Acts as one Firestore snapshot listener for two different screens, choosing the handler by
 * `kind`. Kind 0 receives a document snapshot and hands the context, two `e0` values and three
 * more `e0` extras to the config-snapshot handler. Any other kind receives a query snapshot and
 * passes a database, a match id, an amount, the context and two `e0` values to the pending-payment
 * processor. The error argument is forwarded unchanged in both cases, so each handler decides what
 * to do with a failed event.
 */
package com.seldevan.app;

import android.content.Context;

import androidx.compose.runtime.e0;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

public final class FirestoreEventRelay implements EventListener {
    // 0: document snapshot listener, otherwise: query snapshot listener
    public final int kind;

    public final Context context;
    public final e0 stateOne;
    public final e0 stateTwo;
    /**
     * The three extras are typed as Object because their contents differ by kind: three `e0`
     * values for kind 0, or a database and two strings otherwise.
     */
    public final Object extraOne;
    public final Object extraTwo;
    public final Object extraThree;

    /**
     * Kind 0 constructor; all five non-context arguments are `e0` values, matching the casts in
     * the document-snapshot branch.
     */
    public FirestoreEventRelay(Context context, e0 stateOne, e0 stateTwo, e0 extraOne, e0 extraTwo, e0 extraThree) {
        kind = 0;
        this.context = context;
        this.stateOne = stateOne;
        this.stateTwo = stateTwo;
        this.extraOne = extraOne;
        this.extraTwo = extraTwo;
        this.extraThree = extraThree;
    }

    @Override
    public final void onEvent(Object value, FirebaseFirestoreException error) {
        switch (kind) {
            case 0: {
                // The value is cast to DocumentSnapshot, so this listener must only be attached to
                // a document reference when kind is 0.
                DocumentSnapshot snap = (DocumentSnapshot) value;

                e0 lastApkVersion = (e0) extraOne;
                e0 lastIosVersion = (e0) extraTwo;
                e0 versionMessage = (e0) extraThree;

                HomeMainActivity$onCreate$1$1$1.onConfigSnapshot(
                        context,
                        stateOne,
                        stateTwo,
                        lastApkVersion,
                        lastIosVersion,
                        versionMessage,
                        snap,
                        error
                );

                return;
            }
            default: {
                // The value is cast to QuerySnapshot, so the listener built by the second
                // constructor must be attached to a query.
                QuerySnapshot snaps = (QuerySnapshot) value;

                FirebaseFirestore db = (FirebaseFirestore) extraOne;
                String matchId = (String) extraTwo;
                String amount = (String) extraThree;

                Context ctx = context;

                e0 statusText = stateOne;
                e0 isProcessing = stateTwo;

                // The arguments are reordered to match the payment handler's parameter list, with
                // the snapshot and error last.
                PaymentScreenKt$PaymentScreen$1.processPendingPayments(
                        db,
                        statusText,
                        matchId,
                        amount,
                        ctx,
                        isProcessing,
                        snaps,
                        error
                );

                return;
            }
        }
    }

    /**
     * Kind 1 constructor; the argument order differs from the field order, so each field is
     * assigned by name.
     */
    public FirestoreEventRelay(FirebaseFirestore extraOne, e0 stateOne, String extraTwo, String extraThree, Context context, e0 stateTwo) {
        kind = 1;
        this.extraOne = extraOne;
        this.stateOne = stateOne;
        this.extraTwo = extraTwo;
        this.extraThree = extraThree;
        this.context = context;
        this.stateTwo = stateTwo;
    }
}
