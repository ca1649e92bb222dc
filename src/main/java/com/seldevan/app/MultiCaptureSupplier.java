/*
 * Packs four one-argument callbacks into one OneArgFunction class. Each of the four constructors
 * stores its captures and fixes kind at 0 to 3. invoke casts the incoming value and the stored
 * fields to the types that branch expects, then forwards them to a static helper. Kinds 0 and 1
 * receive Firestore results, a document snapshot and a query snapshot respectively, and pass them
 * to Login helpers. Kinds 2 and 3 receive a lazy-list scope to add items to. A given field holds
 * different types under different kinds, so it can only be read through the branch its constructor
 * chose.
 */
package com.seldevan.app;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.e0;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import functions.OnRankClick;
import functions.OneArgFunction;

import java.util.List;

public final class MultiCaptureSupplier implements OneArgFunction {
    // Selects which lambda body invoke() runs; each constructor fixes it.
    public final int kind;
    /**
     * first is a String in kinds 0 and 1 and a List in kinds 2 and 3. third likewise switches by
     * kind between DocumentReference, FirebaseFirestore, MainViewModel and Context.
     */
    public final Object first;
    public final Object second;
    public final e0 state;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Kind 1 constructor. Its parameter types differ from the kind 0 overload, for example
     * FirebaseFirestore where that overload takes a DocumentReference, and Java uses those types
     * to choose between them.
     */
    public MultiCaptureSupplier(String first, Login second, e0 state, FirebaseFirestore third, String fourth, String fifth, String sixth) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.state = state;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override // OneArgFunction
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    e0 state = this.state;
                    DocumentSnapshot snapshot = (DocumentSnapshot) obj;
                    // The helper's parameter order differs from the field order: fourth, fifth and
                    // sixth come before third, and the DocumentSnapshot passed to invoke comes
                    // last.
                    return Login.registerOrUpdateUser((String) this.first, (String) this.fourth, (String) this.fifth, (String) this.sixth,
                            (DocumentReference) this.third, (Login) this.second, state, snapshot);
                }
            case 1:
                {
                    QuerySnapshot snapshot = (QuerySnapshot) obj;
                    Login login = (Login) this.second;
                    e0 state = this.state;
                    FirebaseFirestore firestore = (FirebaseFirestore) this.third;
                    String fourth = (String) this.fourth;
                    String fifth = (String) this.fifth;
                    return Login.handleUserQuery((String) this.first, login, state, firestore, fourth, fifth, (String) this.sixth, snapshot);
                }
            case 2:
                {
                    androidx.compose.foundation.lazy.x_2 listScope = (androidx.compose.foundation.lazy.x_2) obj;
                    MainViewModel viewModel = (MainViewModel) this.third;
                    e0 state = this.state;
                    return SkillCombScreenKt.skillComboItems((List) this.first, (androidx.compose.runtime.snapshots.t_2) this.fourth,
                            (androidx.compose.runtime.snapshots.t_2) this.fifth, (Activity) this.sixth, viewModel, state, (e0) this.second, listScope);
                }
            // Only kind 3 reaches this branch, because the constructors set kind only to 0, 1, 2
            // or 3, and the other three values have their own cases.
            default:
                {
                    MainViewModel viewModel = (MainViewModel) this.second;
                    androidx.compose.foundation.lazy.x_2 listScope = (androidx.compose.foundation.lazy.x_2) obj;
                    OnRankClick action = (OnRankClick) this.fourth;
                    e0 extraState = (e0) this.sixth;
                    Context context = (Context) this.third;
                    return TournamentScreenKt.invokeLeaderboardRow((List) this.first, this.state, action, (e0) this.fifth, extraState, context, viewModel, listScope);
                }
        }
    }

    public MultiCaptureSupplier(String first, String fourth, String fifth, String sixth, DocumentReference third, Login second, e0 state) {
        this.kind = 0;
        this.first = first;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.third = third;
        this.second = second;
        this.state = state;
    }

    public MultiCaptureSupplier(List first, e0 state, OnRankClick fourth, e0 fifth, e0 sixth, Context third, MainViewModel second) {
        this.kind = 3;
        this.first = first;
        this.state = state;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.third = third;
        this.second = second;
    }

    /**
     * Kind 2 constructor. The two snapshot-state parameters go into fourth and fifth and the
     * MainViewModel into third, matching the casts in case 2.
     */
    public MultiCaptureSupplier(List first, androidx.compose.runtime.snapshots.t_2 fourth, androidx.compose.runtime.snapshots.t_2 fifth, Activity sixth,
            MainViewModel third, e0 state, e0 second) {
        this.kind = 2;
        this.first = first;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.third = third;
        this.state = state;
        this.second = second;
    }
}
