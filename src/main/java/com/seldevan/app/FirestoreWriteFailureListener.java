/*
 * Keeps the Firestore instance, document path and data of a write so that, when the write fails, a
 * handler receives all three with the exception; kind 0 goes to the home screen handler, any other
 * kind to MainViewModel.
 */
package com.seldevan.app;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

public final class FirestoreWriteFailureListener implements OnFailureListener {
    private final FirebaseFirestore firestore;

    private final String path;

    private final Map data;

    private final int kind;

    public FirestoreWriteFailureListener(FirebaseFirestore firestore, String path, Map data, int kind) {
        this.kind = kind;
        this.firestore = firestore;
        this.path = path;
        this.data = data;
    }

    @Override
    public final void onFailure(Exception exception) {
        switch (kind) {
            case 0:
                // Kind 0 requires data to be a HashMap, otherwise this cast throws.
                HomeMainActivityKt.onDocumentSaveFailed(firestore, path, (HashMap) data, exception);
                return;
            default:
                MainViewModel.onDocumentWriteFailed(firestore, path, data, exception);
                return;
        }
    }
}
