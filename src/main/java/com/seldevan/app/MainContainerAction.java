/*
 * Dispatches a one-argument callback to one of three handlers, reusing four loosely typed slots
 * whose meaning changes by selector. The general constructor leaves the selector to the caller,
 * while the FirebaseAuth overload fixes it at 1. invoke casts each slot to the type its branch
 * expects.
 */
package com.seldevan.app;

import android.content.Context;

import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.e0;

import com.google.firebase.auth.FirebaseAuth;

import java.util.List;

import kotlinx.coroutines.B_2;

public final class MainContainerAction implements W2.c_2 {
    public final int selector;
    public final Object auth;
    public final Object state;
    public final Context context;
    public final Object drawerState;

    /**
     * For selector 0, state must hold the callback used as launchActivity and drawerState a
     * DrawerState. For selector 2, auth must hold a List, state a MainViewModel and drawerState an
     * e0.
     */
    public MainContainerAction(Object auth, Context context, Object state, Object drawerState, int selector) {
        this.selector = selector;
        this.auth = auth;
        this.context = context;
        this.state = state;
        this.drawerState = drawerState;
    }

    /**
     * Stores the Login activity in the drawerState slot, which branch 1 casts back to Login.
     */
    public MainContainerAction(FirebaseAuth auth, e0 activeTab, Context context, Login navigateToHome) {
        this.selector = 1;
        this.auth = auth;
        this.state = activeTab;
        this.context = context;
        this.drawerState = navigateToHome;
    }

    @Override
    public final Object invoke(Object payload) {
        switch (this.selector) {
            case 0:
                String routeId = (String) payload;
                Context currentContext = this.context;
                W2.c_2 launchActivity = (W2.c_2) this.state;
                return HomeMainActivityKt$MainAppContainer$8.handleDrawerAction((B_2) this.auth, currentContext, launchActivity, (DrawerState) this.drawerState, routeId);
            case 1:
                e.a_2 result = (e.a_2) payload;
                return Login$onCreate$1.handleSignInResult((FirebaseAuth) this.auth, (e0) this.state, this.context, (Login) this.drawerState, result);
            default:
                // Selector 2 and any other unmatched value use this branch. A null payload fails
                // on unboxing.
                int clickedIndex = (Integer) payload;
                MainViewModel vm = (MainViewModel) this.state;
                e0 selectedTab = (e0) this.drawerState;
                return HomeMainActivityKt.handleItemClick((List) this.auth, this.context, vm, selectedTab, clickedIndex);
        }
    }
}
