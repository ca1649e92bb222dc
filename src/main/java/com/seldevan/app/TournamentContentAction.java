/*
 * Builds the content of a lazy list or grid by forwarding a captured list, state holders, the view
 * model and one extra value to one of two builders. The constructor used fixes the selector: the
 * Activity overload gives 0, and the overload with a third state holder and a W2.a_2 gives 1. The
 * activity and snapshotState fields are declared as Object because their types differ between the
 * two branches.
 */
package com.seldevan.app;

import android.app.Activity;

import androidx.compose.runtime.e0;

import java.util.List;

public final class TournamentContentAction implements W2.c_2 {
    public final int selector;
    public final List items;
    public final e0 state;
    /**
     * Holds an Activity for selector 0 and an e0 state holder for selector 1.
     */
    public final Object activity;
    public final MainViewModel viewModel;
    /**
     * Holds the t_2 value for selector 0 and the W2.a_2 value for selector 1.
     */
    public final Object snapshotState;
    public final e0 secondState;

    public TournamentContentAction(List items, e0 state, Activity activity, MainViewModel viewModel, androidx.compose.runtime.snapshots.t_2 snapshotState, e0 secondState) {
        this.selector = 0;
        this.items = items;
        this.state = state;
        this.activity = activity;
        this.viewModel = viewModel;
        this.snapshotState = snapshotState;
        this.secondState = secondState;
    }

    /**
     * The parameter named activity is an e0, not an Activity. It lands in the activity slot, and
     * branch 1 casts it back to e0.
     */
    public TournamentContentAction(List items, e0 state, e0 secondState, e0 activity, MainViewModel viewModel, W2.a_2 snapshotState) {
        this.selector = 1;
        this.items = items;
        this.state = state;
        this.secondState = secondState;
        this.activity = activity;
        this.viewModel = viewModel;
        this.snapshotState = snapshotState;
    }

    @Override
    public final Object invoke(Object padIndex) {
        switch (this.selector) {
            case 0:
                androidx.compose.foundation.lazy.x_2 lazyGridScope = (androidx.compose.foundation.lazy.x_2) padIndex;
                MainViewModel model = this.viewModel;
                androidx.compose.runtime.snapshots.t_2 coordsList = (androidx.compose.runtime.snapshots.t_2) this.snapshotState;
                return CustomHudScreenKt.buildHudItems(this.items, this.state, (Activity) this.activity, model, coordsList, this.secondState, lazyGridScope);
            default:
                androidx.compose.foundation.lazy.x_2 listScope = (androidx.compose.foundation.lazy.x_2) padIndex;
                W2.a_2 navigation = (W2.a_2) this.snapshotState;
                MainViewModel currentVm = this.viewModel;
                return TournamentScreenKt.invokeFilteredTournamentList(this.items, this.state, this.secondState, (e0) this.activity, currentVm, navigation, listScope);
        }
    }
}
