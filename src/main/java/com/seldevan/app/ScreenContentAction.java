/*
 * Forwards a one-argument callback to one of three handlers, keeping five captured values in
 * untyped slots that each branch casts to its own types. The six-argument constructor accepts any
 * selector. The five-argument one fixes selector 2 and stores its arguments out of parameter order
 * so that branch 2 finds them. Branch 0 takes a pointer event, branch 1 a document snapshot, and
 * branch 2 a lazy list scope.
 */
package com.seldevan.app;

import android.app.Activity;

import androidx.compose.runtime.b0_2;
import androidx.compose.runtime.e0;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.List;

public final class ScreenContentAction implements W2.c_2 {
    public final int selector;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Slot order expected by selector 1: first is the target uid string, second the
     * FirebaseFirestore, third the FirebaseUser, fourth the SplashActivity and fifth the
     * FirebaseAuth.
     */
    public ScreenContentAction(Object first, Object second, Object third, Object fourth, Object fifth, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Maps payload to third, context to first and viewModel to second, so the slots line up with
     * the casts in the default branch.
     */
    public ScreenContentAction(List payload, Activity context, MainViewModel viewModel, androidx.compose.runtime.snapshots.t_2 skipClickCoords, e0 currentIndex) {
        this.selector = 2;
        this.third = payload;
        this.first = context;
        this.second = viewModel;
        this.fourth = skipClickCoords;
        this.fifth = currentIndex;
    }

    @Override
    public final Object invoke(Object param) {
        switch (this.selector) {
            case 0:
                // For selector 0, first and second are cast to the pointer scope and a no-argument
                // callback, third to a List, and fourth and fifth to the types the handler takes.
                M.c_2 pointerEvent = (M.c_2) param;
                List storyUsers = (List) this.third;
                androidx.compose.runtime.c0_2 pressOffset = (androidx.compose.runtime.c0_2) this.fourth;
                return HomeMainActivityKt$FullScreenStoryViewer$3$2.handlePointerTap((androidx.compose.ui.input.pointer.C_2) this.first, (W2.a_2) this.second, storyUsers, pressOffset, (b0_2) this.fifth, pointerEvent);
            case 1:
                FirebaseAuth auth = (FirebaseAuth) this.fifth;
                DocumentSnapshot snap = (DocumentSnapshot) param;
                FirebaseFirestore db = (FirebaseFirestore) this.second;
                FirebaseUser user = (FirebaseUser) this.third;
                SplashActivity activity = (SplashActivity) this.fourth;
                String targetUid = (String) this.first;
                // The snapshot goes last, after the five captured values, matching the handler's
                // parameter order.
                return SplashActivity$onCreate$1.handleUserSnapshot(targetUid, db, user, activity, auth, snap);
            default:
                androidx.compose.foundation.lazy.x_2 lazyScope = (androidx.compose.foundation.lazy.x_2) param;
                MainViewModel vm = (MainViewModel) this.second;
                androidx.compose.runtime.snapshots.t_2 snapshot = (androidx.compose.runtime.snapshots.t_2) this.fourth;
                return HiddenPlacesScreenKt.buildHiddenPlaceItems((List) this.third, (Activity) this.first, vm, snapshot, (e0) this.fifth, lazyScope);
        }
    }
}
