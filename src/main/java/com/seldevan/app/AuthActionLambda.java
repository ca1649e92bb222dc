/*
 * Packs the arguments of one of two no-argument actions into a single Function0, so they can be
 * handed over as a callback and run later. Each constructor fixes kind and fills the shared Object
 * slots with differently typed values. invoke() casts those slots back according to kind, so the
 * slot contents and kind must always agree. Kind 0 forwards to
 * AddCoinsSheetKt$AddCoinsBottomSheet$1.onAddCoins, and any other kind forwards to
 * HomeMainActivityKt.onDrawerItemSelected.
 */
package com.seldevan.app;

import android.content.Context;

import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.d0;
import androidx.compose.runtime.e0;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.B_2;

public final class AuthActionLambda implements Function0 {

    // Selects which action invoke() runs.
    public final int kind;

    /**
     * Holds the FirebaseAuth for kind 0 or the DrawerState for kind 1, and invoke() casts it to
     * the type its kind implies.
     */
    public final Object primary;

    public final B_2 scope;

    public final e0 firstState;

    public final e0 secondState;

    /**
     * Holds the FirebaseFirestore for kind 0 or the third e0 state for kind 1.
     */
    public final Object secondary;

    /**
     * Holds the Function2 callback for kind 0 or the d0 state for kind 1.
     */
    public final Object tertiary;

    public final Context context;

    /**
     * Builds the drawer variant (kind 1), putting the third state into secondary and the d0 into
     * tertiary so they match the casts in the default branch of invoke().
     */
    public AuthActionLambda(DrawerState drawerState, B_2 scope, Context context, e0 firstState, e0 secondState, e0 thirdState, d0 counterState) {
        this.kind = 1;
        this.primary = drawerState;
        this.scope = scope;
        this.context = context;
        this.firstState = firstState;
        this.secondState = secondState;
        this.secondary = thirdState;
        this.tertiary = counterState;
    }

    @Override
    public final Object invoke() {
        // The constructors only ever set 0 or 1, so the default branch serves kind 1.
        switch (this.kind) {
            case 0:
                return AddCoinsSheetKt$AddCoinsBottomSheet$1.onAddCoins((FirebaseAuth) this.primary, this.scope, this.firstState, this.secondState, (FirebaseFirestore) this.secondary, (Function2) this.tertiary, this.context);
            default:
                return HomeMainActivityKt.onDrawerItemSelected((DrawerState) this.primary, this.scope, this.context, this.firstState, this.secondState, (e0) this.secondary, (d0) this.tertiary);
        }
    }

    /**
     * Builds the add-coins variant (kind 0), with the Firestore in secondary and the callback in
     * tertiary, as case 0 reads them.
     */
    public AuthActionLambda(FirebaseAuth firebaseAuth, B_2 scope, e0 firstState, e0 secondState, FirebaseFirestore firestore, Function2 callback, Context context) {
        this.kind = 0;
        this.primary = firebaseAuth;
        this.scope = scope;
        this.firstState = firstState;
        this.secondState = secondState;
        this.secondary = firestore;
        this.tertiary = callback;
        this.context = context;
    }
}
