/*
 * Turns one Function1 navigation callback plus a numeric kind into a no-argument handler, so every
 * drawer entry and bottom-navigation button can share a single class. invoke() passes onNavigate
 * to the handler that kind selects. Values 0 to 12 select the drawer handlers in
 * HomeMainActivityKt$AppDrawerContent$1, and 13 and 14 select navigateToNews and navigateToHome in
 * HomeMainActivityKt$FloatingBottomNav$1. Every other value, negative ones included, selects
 * navigateToProfile.
 */
package com.seldevan.app;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DrawerLambda implements Function0 {

    // Selects which drawer or navigation action invoke() runs.
    public final int kind;

    /**
     * Passed unchanged to whichever handler runs.
     */
    public final Function1 onNavigate;

    /**
     * kind is stored without a range check, so the caller picks the action purely by number.
     */
    public DrawerLambda(Function1 onNavigate, int kind) {
        this.kind = kind;
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HomeMainActivityKt$AppDrawerContent$1.onContactClick(this.onNavigate);
            case 1:
                return HomeMainActivityKt$AppDrawerContent$1.onTwitterClick(this.onNavigate);
            case 2:
                return HomeMainActivityKt$AppDrawerContent$1.onDiscordClick(this.onNavigate);
            case 3:
                return HomeMainActivityKt$AppDrawerContent$1.onWhatsappClick(this.onNavigate);
            case 4:
                return HomeMainActivityKt$AppDrawerContent$1.onTelegramClick(this.onNavigate);
            case 5:
                return HomeMainActivityKt$AppDrawerContent$1.onFacebookClick(this.onNavigate);
            case 6:
                return HomeMainActivityKt$AppDrawerContent$1.onLogoutClick(this.onNavigate);
            case 7:
                return HomeMainActivityKt$AppDrawerContent$1.onShareClick(this.onNavigate);
            case 8:
                return HomeMainActivityKt$AppDrawerContent$1.onAboutClick(this.onNavigate);
            case 9:
                return HomeMainActivityKt$AppDrawerContent$1.onTermsClick(this.onNavigate);
            case 10:
                return HomeMainActivityKt$AppDrawerContent$1.onPrivacyClick(this.onNavigate);
            case 11:
                return HomeMainActivityKt$AppDrawerContent$1.onYoutubeClick(this.onNavigate);
            case 12:
                return HomeMainActivityKt$AppDrawerContent$1.onInstagramClick(this.onNavigate);
            case 13:
                return HomeMainActivityKt$FloatingBottomNav$1.navigateToNews(this.onNavigate);
            case 14:
                return HomeMainActivityKt$FloatingBottomNav$1.navigateToHome(this.onNavigate);
            // This branch catches 15 and every value outside 0 to 14, all of which route to
            // navigateToProfile.
            default:
                return HomeMainActivityKt$FloatingBottomNav$1.navigateToProfile(this.onNavigate);
        }
    }
}
