/*
 * Bundles a payload, two booleans, a W2.a_2 and an int. On a two-argument invoke it passes them in
 * that order, followed by the m_2 argument and the unboxed Integer, to one of three tab or sidebar
 * renderers chosen by selector.
 */
package com.seldevan.app;

/* Dispatches to one of several composable callbacks chosen by selector. */
public final class ParamBundleInvoker implements W2.e_2 {
    public final int selector;

    public final Object payload;
    public final boolean selected;
    public final boolean active;
    public final W2.a_2 onClick;
    public final int flags;

    /**
     * params is stored as onClick, alwaysShow as active and changedFlags as flags. The payload
     * must be a String for selectors 0 and 1 and a HudCategoryUnit for any other selector.
     */
    public ParamBundleInvoker(Object arg, boolean isSelected, boolean alwaysShow, W2.a_2 params, int changedFlags, int selector) {
        this.selector = selector;
        this.payload = arg;
        this.selected = isSelected;
        this.active = alwaysShow;
        this.onClick = params;
        this.flags = changedFlags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // The Integer argument is unboxed with intValue before any renderer runs, so a null second
        // argument throws NullPointerException.
        switch (selector) {
            case 0:
                return com.seldevan.app.HiddenPlacesScreenKt.renderPlaceTab((String) payload, selected, active, onClick, flags, (androidx.compose.runtime.m_2) arg0, ((Integer) arg1).intValue());
            case 1:
                return com.seldevan.app.SkillCombScreenKt.renderSkillTab((String) payload, selected, active, onClick, flags, (androidx.compose.runtime.m_2) arg0, ((Integer) arg1).intValue());
            default:
                return com.seldevan.app.CustomHudScreenKt.renderSidebarItem((HudCategoryUnit) payload, selected, active, onClick, flags, (androidx.compose.runtime.m_2) arg0, ((Integer) arg1).intValue());
        }
    }
}
