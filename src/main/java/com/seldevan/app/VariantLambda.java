/*
 * Holds one target object and a changed int in a Function2 that renders that object with one of
 * five composables when invoked with a Composer and boxed flags. The target is cast to the type
 * that kind implies: a W2.f_2 for the auth card, a t_2 for the DPI hub, a DpiVariant, a
 * NotificationModel, or a RamVariant for any other kind.
 */
package com.seldevan.app;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class VariantLambda implements Function2 {

    // Selects which composable invoke() calls.
    public final int kind;

    /**
     * The caller must pair the target type with kind, otherwise the cast in invoke() fails.
     */
    public final Object target;

    public final int changed;

    public VariantLambda(Object target, int changed, int kind) {
        this.kind = kind;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        int flags = ((Number) flagsObject).intValue();
        Composer composer = (Composer) composerObject;
        switch (this.kind) {
            case 0:
                return AuthComponentsKt.authCardContent((W2.f_2) this.target, this.changed, composer, flags);
            case 1:
                return DpiHubScreenKt.dpiHubContent((androidx.compose.ui.t_2) this.target, this.changed, composer, flags);
            case 2:
                return DpiHubScreenKt.dpiVariantContent((DpiVariant) this.target, this.changed, composer, flags);
            case 3:
                return NotificationKt.notificationContent((NotificationModel) this.target, this.changed, composer, flags);
            // Covers kind 4 and every other value, all of which must hold a RamVariant.
            default:
                return SensitivityScreenKt.ramVariantContent((RamVariant) this.target, this.changed, composer, flags);
        }
    }
}
