/*
 * Packs a payload, two ints and a boolean. On a two-argument invoke it hands them, plus the m_2
 * argument, to one of four composable routines chosen by selector. The three constructors fill the
 * fields in different parameter orders. Two of them fix the selector at 2 and 3 instead of taking
 * it.
 */
package com.seldevan.app;

/* Dispatches to one of several composable callbacks chosen by selector. */
public final class ComposeLambdaInvoker implements W2.e_2 {
    public final int selector;

    public final int changedFlags;
    public final Object payload;
    public final boolean enabled;
    public final int extraFlags;

    /**
     * Always builds a selector-2 instance, which calls the leaderboard rank card. versionCode is
     * stored as changedFlags and flags as extraFlags.
     */
    public ComposeLambdaInvoker(String os, int versionCode, int flags, boolean highlighted) {
        this.selector = 2;
        this.changedFlags = versionCode;
        this.payload = os;
        this.enabled = highlighted;
        this.extraFlags = flags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Selectors 0 to 2 cast payload to String, and the default branch casts it to W2.a_2. So
        // payload must be a W2.a_2 whenever selector is anything other than 0, 1 or 2.
        switch (selector) {
            case 0:
                return com.seldevan.app.JoinKt.invokeNormalRuleItem(changedFlags, (String) payload, enabled, extraFlags, (androidx.compose.runtime.m_2) arg0, ((Integer) arg1).intValue());
            case 1:
                return com.seldevan.app.JoinKt.invokeHighlightedRuleItem(changedFlags, (String) payload, enabled, extraFlags, (androidx.compose.runtime.m_2) arg0, ((Integer) arg1).intValue());
            case 2:
                return com.seldevan.app.LeaderboardScreenKt.restartMyRankFinalCard(changedFlags, (String) payload, enabled, extraFlags, (androidx.compose.runtime.m_2) arg0, ((Integer) arg1).intValue());
            default:
                // The default branch ORs 1 into changedFlags before passing it to
                // androidx.compose.runtime.s_2.F, so flags 6 become 7. It passes extraFlags last
                // and ignores arg1. The call's own result is dropped and M2.w_2.a is returned.
                a.a_2.a(enabled, (W2.a_2) payload, androidx.compose.runtime.s_2.F(changedFlags | 1), (androidx.compose.runtime.m_2) arg0, extraFlags);
                return M2.w_2.a;
        }
    }

    /**
     * Here the caller picks the selector. Use 0, 1 or 2, since only those branches read text back
     * as a String.
     */
    public ComposeLambdaInvoker(String text, boolean showAdId, int changedFlags, int extraFlags, int selector) {
        this.selector = selector;
        this.payload = text;
        this.enabled = showAdId;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    public ComposeLambdaInvoker(boolean showAdId, W2.a_2 onOkClick, int changedFlags, int extraFlags) {
        this.selector = 3;
        this.enabled = showAdId;
        this.payload = onOkClick;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }
}
