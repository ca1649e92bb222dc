/*
 * Pairs a boolean with a W2.a_2. On a no-argument invoke, selector 0 hands both to the
 * hidden-places toggle. Any other selector runs the stored action itself, but only when the flag
 * is true.
 */
package com.seldevan.app;

/* Dispatches to one of several callbacks chosen by selector. */
public final class ToggleActionInvoker implements W2.a_2 {
    public final int selector;

    public final boolean enabled;
    public final W2.a_2 action;

    public ToggleActionInvoker(boolean enabled, W2.a_2 module, int selector) {
        this.selector = selector;
        this.enabled = enabled;
        this.action = module;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return com.seldevan.app.HiddenPlacesScreenKt.onHiddenPlacesToggle(enabled, action);
            default:
                // When enabled is false, nothing runs. Either way the action's own result is
                // ignored and M2.w_2.a is returned.
                if (enabled) {
                    action.invoke();
                }
                return M2.w_2.a;
        }
    }
}
