/*
 * Implements a Firestore EventListener that sends each snapshot event, with its error, to one of
 * two handlers chosen by selector. The captured target is passed first. The value is cast to a
 * DocumentSnapshot for selector 0 and to a QuerySnapshot otherwise.
 */
package com.seldevan.app;

import androidx.compose.runtime.e0;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

public final class SnapshotEventDispatcher implements EventListener {
    public final int selector;
    public final Object target;

    public SnapshotEventDispatcher(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onEvent(Object value, FirebaseFirestoreException error) {
        switch (this.selector) {
            case 0:
                BBGRepository$getLivePoll$1.onPollSnapshot((kotlinx.coroutines.channels.u_2) this.target, (DocumentSnapshot) value, error);
                return;
            default:
                JoinKt$JoinScreen$3.onParticipantsSnapshot((e0) this.target, (QuerySnapshot) value, error);
                return;
        }
    }
}
