/*
 * Bundles many one-argument callbacks into one class. The int fixed at construction picks, on
 * every invoke call, which static method receives the argument, after casting it to the type that
 * method takes. No other state is kept, so an instance always routes to the same target, while
 * instances with different selectors share the class.
 */
package com.seldevan.app;

import androidx.compose.animation.AnimatedContentTransitionScope;

import com.google.firebase.firestore.QuerySnapshot;

public final class AnimatedRouteLambda implements W2.c_2 {
    /**
     * Set once in the constructor and never changed. Values 0 through 28 each name one branch, and
     * any other value, such as 29 or -1, falls to the default branch.
     */
    public final int selector;

    public AnimatedRouteLambda(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object id) {
        switch (this.selector) {
            case 0: return HomeMainActivityKt$MainAppContainer$9.tabContentTransform((AnimatedContentTransitionScope) id);
            case 1: return HomeMainActivityKt$MainAppContainer$9.enterOffsetForward((Integer) id);
            case 2: return HomeMainActivityKt$MainAppContainer$9.exitOffsetForward((Integer) id);
            case 3: return HomeMainActivityKt$MainAppContainer$9.enterOffsetBackward((Integer) id);
            case 4: return HomeMainActivityKt$MainAppContainer$9.exitOffsetBackward((Integer) id);
            case 5: return Login$onCreate$1.drawNeonBorder((N.c_2) id);
            case 6: return PaymentScreenKt$PaymentScreen$3.markExpired((QuerySnapshot) id);
            case 7: return CustomHudScreenKt.createContentTransform((AnimatedContentTransitionScope) id);
            case 8: return CustomHudScreenKt.drawPlayIcon((N.e_2) id);
            case 9: return CustomHudScreenKt.identity((Integer) id);
            case 10: return CustomHudScreenKt.negate((Integer) id);
            case 11: return DpiHubScreenKt.enterOffset((Integer) id);
            case 12: return DpiHubScreenKt.dpiContentTransform((AnimatedContentTransitionScope) id);
            case 13: return DpiHubScreenKt.exitOffset((Integer) id);
            case 14: return DpiHubScreenKt.reverseEnterOffset((Integer) id);
            case 15: return DpiHubScreenKt.drawDpiIndicator((N.e_2) id);
            case 16: return DpiHubScreenKt.reverseExitOffset((Integer) id);
            case 17: return DpiHubScreenKt.halfOffset((Integer) id);
            case 18: return HiddenPlacesScreenKt.drawMarkerOverlay((N.e_2) id);
            case 19: return HomeMainActivityKt.pagerSlideOffset((Integer) id);
            // Cases 20 through 23 cast to Void, which has no ordinary instances, so only null gets
            // through and any real object throws ClassCastException.
            case 20: return MainViewModel.onTaskSuccess((Void) id);
            case 21: return MainViewModel.onWriteSuccess((Void) id);
            case 22: return MainViewModel.onSyncSuccess((Void) id);
            case 23: return PaymentScreenKt.ignoreVoidResult((Void) id);
            case 24: return SensitivityScreenKt.brandContentTransform((AnimatedContentTransitionScope) id);
            case 25: return SensitivityScreenKt.ramContentTransform((AnimatedContentTransitionScope) id);
            case 26: return SensitivityScreenKt.slideInHalfOffset((Integer) id);
            case 27: return SensitivityScreenKt.slideOutNegativeHalfOffset((Integer) id);
            case 28: return SensitivityScreenKt.fadeInHalfOffset((Integer) id);
            // Serves selector 29 and every value not matched above, so an out-of-range selector
            // routes here instead of failing.
            default: return SkillCombScreenKt.skillSlideOffset((Integer) id);
        }
    }
}
