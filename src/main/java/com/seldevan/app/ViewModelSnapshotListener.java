/*
 * Routes each Firestore snapshot event to one of seven MainViewModel static handlers, passing the
 * held view model, the snapshot and the error unchanged; kind, fixed at construction, picks the
 * handler.
 */
package com.seldevan.app;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

/**
 * Firestore snapshot listener that forwards each event to the
 * {@link MainViewModel} handler selected by {@code kind}.
 */
public final class ViewModelSnapshotListener implements EventListener {
    private final MainViewModel viewModel;
    private final int kind;

    public ViewModelSnapshotListener(MainViewModel vm, int k) {
        kind = k;
        viewModel = vm;
    }

    @Override
    public void onEvent(Object result, FirebaseFirestoreException e) {
        // Kinds 0, 1, 2 and 4 expect a DocumentSnapshot, 3, 5 and any other value a QuerySnapshot;
        // Firestore delivers a null snapshot with a non-null error on failure, and the cast passes
        // that null through to the handler.
        switch (kind) {
            case 0 -> MainViewModel.onDocumentEvent(viewModel, (DocumentSnapshot)result, e);
            case 1 -> MainViewModel.onDocumentUpdated(viewModel, (DocumentSnapshot)result, e);
            case 2 -> MainViewModel.onDocumentChanged(viewModel, (DocumentSnapshot)result, e);
            case 3 -> MainViewModel.onQueryEvent(viewModel, (QuerySnapshot)result, e);
            case 4 -> MainViewModel.onDocumentRefreshed(viewModel, (DocumentSnapshot)result, e);
            case 5 -> MainViewModel.onQueryUpdated(viewModel, (QuerySnapshot)result, e);
            default -> MainViewModel.onQueryChanged(viewModel, (QuerySnapshot)result, e);
        }
    }
}
