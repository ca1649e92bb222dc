/*
 * Holds a long timestamp and an int index. When invoked with an m_2 and an Integer, it passes all
 * four to a row renderer: selector 0 picks the hidden-places row and any other value the home row.
 */
package com.seldevan.app;

/* Dispatches to one of several composable callbacks chosen by selector. */
public final class TimestampIndexInvoker implements W2.e_2 {
    public final int selector;

    public final long timestamp;
    public final int index;

    public TimestampIndexInvoker(long timestamp, int index, int selector) {
        this.selector = selector;
        this.timestamp = timestamp;
        this.index = index;
    }

    /**
     * Both branches unbox arg1 with intValue, so a null second argument throws
     * NullPointerException. Timestamp and index reach the renderer unchanged.
     */
    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (selector) {
            case 0:
                return com.seldevan.app.HiddenPlacesScreenKt.invokeHiddenPlacesRow(timestamp, index, (androidx.compose.runtime.m_2) arg0, ((Integer) arg1).intValue());
            default:
                return com.seldevan.app.HomeMainActivityKt.invokeHomeRow(timestamp, index, (androidx.compose.runtime.m_2) arg0, ((Integer) arg1).intValue());
        }
    }
}
