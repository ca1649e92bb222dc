package com.seldevan.app;

import android.content.Context;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

/**
 * Firestore snapshot listener that forwards each event, together with an extra
 * captured value (a key or a context), to the {@link MainViewModel} handler
 * selected by {@code kind}.
 */
public final class CategorySnapshotListener implements EventListener {
    private final MainViewModel viewModel;
    private final Object extra;
    private final int kind;

    public CategorySnapshotListener(MainViewModel vm, Object extra, int k) {
        kind = k;
        viewModel = vm;
        this.extra = extra;
    }

    /**
     * extra must be a String for kinds 0 and 1 and a Context for every other kind. The snapshot
     * must be a QuerySnapshot for 0 and the default, and a DocumentSnapshot for 1. A mismatch
     * throws ClassCastException on the first event.
     */
    @Override
    public void onEvent(Object result, FirebaseFirestoreException e) {
        switch (kind) {
            case 0 -> MainViewModel.onCategoryQueryEvent(viewModel, (String)extra, (QuerySnapshot)result, e);
            case 1 -> MainViewModel.onKeyedDocumentEvent(viewModel, (String)extra, (DocumentSnapshot)result, e);
            default -> MainViewModel.onContextQueryEvent(viewModel, (Context)extra, (QuerySnapshot)result, e);
        }
    }
}
