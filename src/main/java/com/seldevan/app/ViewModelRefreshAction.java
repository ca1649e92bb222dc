/*
 * Binds a view model to a one-argument callback. The callback hands the incoming value, a BBGUser
 * in branch 0 and a QuerySnapshot in every other branch, to one of six handlers along with that
 * view model.
 */
package com.seldevan.app;

import com.seldevan.esports.ui.profile.BBGUser;
import com.google.firebase.firestore.QuerySnapshot;

public final class ViewModelRefreshAction implements W2.c_2 {
    public final int selector;
    public final MainViewModel viewModel;

    /**
     * Selector is the second parameter. Values 0 through 4 pick specific handlers, and any other
     * value picks the last one.
     */
    public ViewModelRefreshAction(MainViewModel viewModel, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object param) {
        switch (this.selector) {
            case 0:
                BBGUser freshUser = (BBGUser) param;
                return HomeMainActivityKt$MainAppContainer$9$1$2$3$2.syncUserProfile(this.viewModel, freshUser);
            case 1:
                QuerySnapshot querySnapshotUsers = (QuerySnapshot) param;
                return MainViewModel$refreshData$1.applyRefreshSnapshot(this.viewModel, querySnapshotUsers);
            case 2:
                QuerySnapshot querySnapshotSpots = (QuerySnapshot) param;
                return MainViewModel$syncMapSpecificSpots$1.applySpotsSnapshot(this.viewModel, querySnapshotSpots);
            case 3:
                QuerySnapshot querySnapshotPlayers = (QuerySnapshot) param;
                return MainViewModel.applyPlayersSnapshot(this.viewModel, querySnapshotPlayers);
            case 4:
                QuerySnapshot querySnapshotBanners = (QuerySnapshot) param;
                return MainViewModel.applyBannersSnapshot(this.viewModel, querySnapshotBanners);
            // Selector 5, and any value outside 0 to 4 such as 9, lands here.
            default:
                QuerySnapshot snapshot = (QuerySnapshot) param;
                return MainViewModel.applyQuerySnapshot(this.viewModel, snapshot);
        }
    }
}
