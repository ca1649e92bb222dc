/*
 * Wraps one e0 state holder. On each single-argument invoke it passes the state and the cast
 * argument to one of twelve handlers, which update text, flags, tabs or focus, react to image load
 * results, or draw. Selectors 0 to 10 are explicit, and any other value reaches the sensitivity
 * text updater.
 */
package com.seldevan.app;

import androidx.compose.runtime.e0;

import coil.compose.AsyncImagePainter;

/* Dispatches to one of several callbacks chosen by selector. */
public final class StateActionInvoker implements W2.c_2 {
    public final int selector;

    public final e0 state;

    public StateActionInvoker(e0 state, int selector) {
        this.selector = selector;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        // The argument must be a String for 0, 2, 3, 7, 10 and the default, and a Boolean for 1,
        // unboxed so that null throws. It must be AsyncImagePainter.State.Success for 4,
        // State.Error for 5, x_2 for 6, E_2 for 8 and N.e_2 for 9.
        switch (selector) {
            case 0:
                return com.seldevan.app.DpiHubScreenKt$DpiHubScreen$4$1$2.updateSearchQuery(state, (String) arg);
            case 1:
                return com.seldevan.app.HomeMainActivity$onCreate$1$1.setPermissionFlag(state, ((Boolean) arg).booleanValue());
            case 2:
                return com.seldevan.app.HomeMainActivityKt$MainAppContainer$9.updateTextState(state, (String) arg);
            case 3:
                return com.seldevan.app.HomeMainActivityKt$MainAppContainer$9$1$2$3$2.openSettingsItem(state, (String) arg);
            case 4:
                // Cases 4 and 5 let one state receive both the success and the error outcome of a
                // Coil image load. Each branch accepts only its own State subclass.
                return com.seldevan.app.HomeMainActivityKt$PromoBannerCard$3$1$1.handleImageSuccess(state, ((AsyncImagePainter.State.Success) arg));
            case 5:
                return com.seldevan.app.HomeMainActivityKt$PromoBannerCard$3$1$1.handleImageError(state, ((AsyncImagePainter.State.Error) arg));
            case 6:
                return com.seldevan.app.JoinKt$JoinScreen$4$8.buildJoinedPlayersItems(state, (androidx.compose.foundation.lazy.x_2) arg);
            case 7:
                return com.seldevan.app.WithdrawalSheetKt$WithdrawalBottomSheet$1.updateUpiId(state, (String) arg);
            case 8:
                return com.seldevan.app.AuthComponentsKt.onTacticalInputFocusChanged(state, (androidx.compose.ui.focus.E_2) arg);
            case 9:
                return com.seldevan.app.HomeMainActivityKt.drawWithState(state, (N.e_2) arg);
            case 10:
                return com.seldevan.app.LeaderboardScreenKt.selectTab(state, (String) arg);
            default:
                return com.seldevan.app.SensitivityScreenKt.updateSensitivityText(state, (String) arg);
        }
    }
}
