/*
 * Forwards a Coil image-loading state, together with the captured LegendUser, to one of three
 * leaderboard image callbacks chosen by kind: 0 for the row error, 1 for podium success, and any
 * other value for the podium error.
 */
package com.seldevan.app;

import coil.compose.AsyncImagePainter;

import functions.OneArgFunction;

public final class UserStateHandler implements OneArgFunction {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final LegendUser user;

    public UserStateHandler(LegendUser user, int kind) {
        this.kind = kind;
        this.user = user;
    }

    @Override // OneArgFunction
    public final Object invoke(Object obj) {
        // The incoming state is cast to Error or Success according to kind, so pairing a kind with
        // the other painter event throws ClassCastException.
        switch (this.kind) {
            case 0:
                return LeaderboardScreenKt$LeaderboardItemRow$1$1$1.onImageError(this.user, (AsyncImagePainter.State.Error) obj);
            case 1:
                return LeaderboardScreenKt$PodiumColumn$1$1$1.onImageSuccess(this.user, (AsyncImagePainter.State.Success) obj);
            default:
                return LeaderboardScreenKt$PodiumColumn$1$1$1.onImageError(this.user, (AsyncImagePainter.State.Error) obj);
        }
    }
}
