/*
 * Defers the building of lazy list or grid content. It stores an item list and two e0 states, and
 * when the lazy layout invokes it with a scope, hands them to one of four builders chosen by kind.
 * Kind 0 expects a LazyGridScope and calls the coin-grid builder of the add-coins sheet. Kinds 1,
 * 2 and any other value expect an x_2 scope and call the HUD, hidden-places and leaderboard list
 * builders.
 */
package com.seldevan.app;

import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.e0;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LazyGridLambda implements Function1 {

    // Selects which content builder invoke() calls.
    public final int kind;

    /**
     * The same list and states are passed by reference on every invocation.
     */
    public final List items;

    public final e0 firstState;

    public final e0 secondState;

    public LazyGridLambda(List items, e0 firstState, e0 secondState, int kind) {
        this.kind = kind;
        this.items = items;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                // The type of the argument depends on kind, so a scope of the wrong type fails
                // this cast.
                LazyGridScope gridScope = (LazyGridScope) argument;
                return AddCoinsSheetKt$AddCoinsBottomSheet$1.coinGridItems(this.items, this.firstState, this.secondState, gridScope);
            case 1:
                androidx.compose.foundation.lazy.x_2 hudScope = (androidx.compose.foundation.lazy.x_2) argument;
                return CustomHudScreenKt.hudListItems(this.items, this.firstState, this.secondState, hudScope);
            case 2:
                androidx.compose.foundation.lazy.x_2 placesScope = (androidx.compose.foundation.lazy.x_2) argument;
                return HiddenPlacesScreenKt.hiddenPlaceListItems(this.items, this.firstState, this.secondState, placesScope);
            default:
                androidx.compose.foundation.lazy.x_2 leaderboardScope = (androidx.compose.foundation.lazy.x_2) argument;
                return LeaderboardScreenKt.leaderboardListItems(this.items, this.firstState, this.secondState, leaderboardScope);
        }
    }
}
