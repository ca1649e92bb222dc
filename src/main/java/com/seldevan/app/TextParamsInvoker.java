/*
 * Carries two strings, a duration and change flags. On invoke it passes them, with the m_2
 * argument and the unboxed Integer, to invokePrizeRow. It has no selector, so it always calls that
 * one routine.
 */
package com.seldevan.app;

public final class TextParamsInvoker implements W2.e_2 {

    public final String primaryText;
    public final String secondaryText;
    public final long durationMillis;
    public final int changedFlags;

    /**
     * The constructor takes changedFlags before durationMillis, the reverse of the order
     * invokePrizeRow receives them.
     */
    public TextParamsInvoker(String primaryText, String secondaryText, int changedFlags, long durationMillis) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.durationMillis = durationMillis;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        return com.seldevan.app.JoinKt.invokePrizeRow(primaryText, secondaryText, durationMillis, changedFlags, (androidx.compose.runtime.m_2) arg0, ((Integer) arg1).intValue());
    }
}
