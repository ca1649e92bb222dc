/*
 * Routes a one-argument callback to one of four static handlers chosen by the selector, passing
 * along two captured objects whose types depend on that selector. In every branch the captured
 * values go first and the cast payload goes last.
 */
package com.seldevan.app;

import android.content.Context;

import androidx.compose.runtime.J_2;
import androidx.compose.runtime.e0;
import androidx.compose.runtime.l1_2;

public final class CoinsActionLambda implements W2.c_2 {
    public final int selector;
    /**
     * first and second are stored as Object and cast only inside invoke, so a constructor call
     * with mismatched objects fails later, on the first invoke, with ClassCastException.
     */
    public final Object first;
    public final Object second;

    public CoinsActionLambda(int selector, Object first, Object second) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object payload) {
        switch (this.selector) {
            case 0:
                // The payload is unboxed to an int here, so a null payload throws
                // NullPointerException before the handler runs.
                int index = (Integer) payload;
                return HomeMainActivityKt$MainAppContainer$9$1$2$3$2.openStory((androidx.compose.runtime.c0_2) this.first, (e0) this.second, index);
            case 1:
                androidx.compose.ui.graphics.K_2 scope = (androidx.compose.ui.graphics.K_2) payload;
                return DpiHubScreenKt.applyLayerTransform((l1_2) this.first, (e0) this.second, scope);
            case 2:
                GameCategory category = (GameCategory) payload;
                return HomeMainActivityKt.onCategoryClick((W2.c_2) this.first, (Context) this.second, category);
            default:
                // Selector 3 and any other unmatched value land here. second is cast before
                // payload, so a wrong second object fails first.
                HomeMainActivityKt$MainAppContainer$8$1$1$1$1 observer = (HomeMainActivityKt$MainAppContainer$8$1$1$1$1) this.second;
                J_2 effectScope = (J_2) payload;
                return HomeMainActivityKt.attachLifecycleObserver((androidx.lifecycle.y_2) this.first, observer, effectScope);
        }
    }
}
