/*
 * Captures everything a no-argument click needs and forwards it to one of two handlers, picking
 * the handler by which constructor built the instance. The first constructor sets selector 0 and
 * keeps a list, a poll item and the view model. The second sets selector 1 and keeps two strings
 * in the source and poll slots. Because the Object fields are reinterpreted per branch in invoke,
 * what each slot means depends on the selector.
 */
package com.seldevan.app;

import android.content.Context;

import androidx.compose.runtime.e0;
import androidx.compose.runtime.l1_2;

public final class CommunityPollAction implements W2.a_2 {
    public final int selector;
    public final Object source;
    public final int index;
    public final MainViewModel viewModel;
    public final Context context;
    /**
     * Holds the PollItem for selector 0 but the votes string for selector 1, and invoke casts it
     * to match.
     */
    public final Object poll;
    public final androidx.compose.runtime.c0_2 animationState;
    /**
     * Declared with a wider type than the first constructor's parameter, so branch 0 casts it back
     * to e0 before use.
     */
    public final l1_2 compositionState;

    public CommunityPollAction(Q.a_2 source, int idx, MainViewModel viewModel, Context context, PollItem poll, androidx.compose.runtime.c0_2 animationState, e0 compositionState) {
        this.selector = 0;
        this.source = source;
        this.index = idx;
        this.viewModel = viewModel;
        this.context = context;
        this.poll = poll;
        this.animationState = animationState;
        this.compositionState = compositionState;
    }

    /**
     * Stores title in source and votes in poll, so branch 1 reads them back from those slots.
     */
    public CommunityPollAction(String title, String votes, int idx, MainViewModel viewModel, Context context, androidx.compose.runtime.c0_2 animationState, l1_2 compositionState) {
        this.selector = 1;
        this.source = title;
        this.poll = votes;
        this.index = idx;
        this.viewModel = viewModel;
        this.context = context;
        this.animationState = animationState;
        this.compositionState = compositionState;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                Q.a_2 pollsList = (Q.a_2) this.source;
                return HomeMainActivityKt$CommunityPollCard$1.voteOptionClick(pollsList, this.index, this.viewModel, this.context, (PollItem) this.poll, this.animationState, (e0) this.compositionState);
            default:
                // The local names differ from the constructor's parameter names, but source still
                // holds title and poll holds votes.
                String slotPricingStr = (String) this.source;
                String passwordStr = (String) this.poll;
                return JoinKt$JoinScreen$4$6$1$1$1.onSlotClick(slotPricingStr, passwordStr, this.index, this.viewModel, this.context, this.animationState, this.compositionState);
        }
    }
}
