/*
 * Keeps a MainViewModel, a W2.a_2 and change flags. On a two-argument invoke it passes them, with
 * the m_2 argument and the unboxed Integer, to one of four screen routines chosen by selector.
 */
package com.seldevan.app;

/* Dispatches to one of several composable callbacks chosen by selector. */
public final class ViewModelComposeInvoker implements W2.e_2 {
    public final int selector;

    public final MainViewModel viewModel;
    public final W2.a_2 callback;
    public final int changedFlags;

    /**
     * The W2.a_2 arrives as toast and is kept as callback, and flags become changedFlags.
     */
    public ViewModelComposeInvoker(MainViewModel viewModel, W2.a_2 toast, int flags, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
        this.callback = toast;
        this.changedFlags = flags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Selector 0 restores the join screen, 1 invokes it and 2 restarts the leaderboard. Any
        // other value, e.g. 3, renders notification content. Each routine gets the same three
        // fields in the same order.
        switch (selector) {
            case 0:
                return com.seldevan.app.JoinKt.restoreJoinScreen(viewModel, callback, changedFlags, (androidx.compose.runtime.m_2) arg0, ((Integer) arg1).intValue());
            case 1:
                return com.seldevan.app.JoinKt.invokeJoinScreen(viewModel, callback, changedFlags, (androidx.compose.runtime.m_2) arg0, ((Integer) arg1).intValue());
            case 2:
                return com.seldevan.app.LeaderboardScreenKt.restartLeaderboardScreen(viewModel, callback, changedFlags, (androidx.compose.runtime.m_2) arg0, ((Integer) arg1).intValue());
            default:
                return com.seldevan.app.NotificationKt.notificationScreenContent(viewModel, callback, changedFlags, (androidx.compose.runtime.m_2) arg0, ((Integer) arg1).intValue());
        }
    }
}
