/*
 * Packs eleven zero-argument callbacks into one OnRankClick class. The constructor records a kind
 * number and two captured values, and invoke switches on kind. Each branch casts the captured
 * values to the types it expects and forwards them to a static helper, returning whatever that
 * helper returns. Kind and captured types must agree, because a mismatch only shows up as a
 * ClassCastException when invoke runs.
 */
package com.seldevan.app;

import android.content.Context;

import androidx.compose.runtime.e0;

import core.UserDocSource;
import functions.OnRankClick;
import functions.OneArgFunction;

public final class DualArgSupplier implements OnRankClick {
    // Selects which lambda body invoke() runs.
    public final int kind;
    /**
     * The meaning and type of both captured fields depend on kind: kind 6, for example, keeps a
     * UserDocSource here and a callback in second.
     */
    public final Object first;
    public final Object second;

    public DualArgSupplier(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // OnRankClick
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HomeMainActivity$onCreate$1$1.onNotificationSettingsAction((Context) this.first, (androidx.activity.compose.p_2) this.second);
            case 1:
                return HomeMainActivityKt$PromoBannerCard$3$1$1.openBannerLink((BannerModel) this.second, (Context) this.first);
            case 2:
                return JoinKt$JoinScreen$4$6.dismissSheet((OnRankClick) this.first, (e0) this.second);
            case 3:
                {
                    NetworkObserver$observe$1$callback$1 callback = (NetworkObserver$observe$1$callback$1) this.second;
                    return NetworkObserver$observe$1.unregisterCallback((NetworkObserver) this.first, callback);
                }
            case 4:
                return SplashActivity$onCreate$1.retryNetworkCheck((SplashActivity) this.first, (e0) this.second);
            case 5:
                return TournamentScreenKt$PremiumTournamentCard$1.joinClickAction((Context) this.first, (OnRankClick) this.second);
            case 6:
                {
                    OnRankClick handleUserDoc = (OnRankClick) this.second;
                    return HomeMainActivityKt.loadUserDoc((UserDocSource) this.first, handleUserDoc);
                }
            case 7:
                return HomeMainActivityKt.selectCategory((OneArgFunction) this.first, (GameCategory) this.second);
            case 8:
                return LeaderboardScreenKt.notifyTabSelected((OneArgFunction) this.first, (String) this.second);
            case 9:
                return PaymentScreenKt.onExitRequested((e0) this.first, (e0) this.second);
            // Any kind outside 0 to 9 lands here, so an unlisted number runs this category action.
            default:
                return TournamentScreenKt.invokeAllCategoryClick((MainViewModel) this.second, (Context) this.first);
        }
    }

    /**
     * Takes its arguments in a different order from the other constructor and stores the Context
     * in first. That matches branches 0, 1, 5 and default, which all read a Context from first.
     */
    public DualArgSupplier(Object second, Context context, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = context;
    }
}
