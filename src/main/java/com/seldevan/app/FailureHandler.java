/*
 * Routes a task failure to one of three MainViewModel handlers by kind: 0 to the spot-loading
 * handler, 1 to onOperationFailed, any other value to onRequestFailed.
 */
package com.seldevan.app;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Task failure listener without captured state; {@code kind} selects the handler.
 */
public final class FailureHandler implements OnFailureListener {
    private final int kind;

    public FailureHandler(int k) {
        kind = k;
    }

    @Override
    public void onFailure(Exception e) {
        switch (kind) {
            case 0 -> MainViewModel$syncMapSpecificSpots$1.onSpotsLoadFailed(e);
            case 1 -> MainViewModel.onOperationFailed(e);
            default -> MainViewModel.onRequestFailed(e);
        }
    }
}
