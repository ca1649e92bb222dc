/*
 * Forwards one draw or layer callback to a screen function chosen by kind, always passing the held
 * l1_2 owner first. Kinds 0 and 1 expect an N.c_2 argument, 6 and 10 an
 * androidx.compose.ui.graphics.K_2, and every other kind an N.e_2; an argument of another type
 * makes the cast throw ClassCastException.
 */
package com.seldevan.app;

import androidx.compose.runtime.l1_2;

/**
 * Single-argument lambda that forwards to one of several screen drawing / layer
 * functions, chosen by {@code kind}, passing the held state along.
 */
public final class ScreenLambdaDispatcher implements W2.c_2 {
    private final l1_2 owner;
    private final int kind;

    /**
     * kind is fixed at construction, so one instance always calls the same function; the owner is
     * passed through without being read here.
     */
    public ScreenLambdaDispatcher(l1_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 0:
                return com.seldevan.app.Login$onCreate$1.drawScanLine(owner, (N.c_2) arg);
            case 1:
                return com.seldevan.app.AuthComponentsKt.drawHoloScanLine(owner, (N.c_2) arg);
            case 2:
                return com.seldevan.app.CustomHudScreenKt.drawInternalScannerSweep(owner, (N.e_2) arg);
            case 3:
                return com.seldevan.app.CustomHudScreenKt.drawScannerLine(owner, (N.e_2) arg);
            case 4:
                return com.seldevan.app.CustomHudScreenKt.drawBlueprintGrid(owner, (N.e_2) arg);
            case 5:
                return com.seldevan.app.DpiHubScreenKt.drawDpiBackdrop(owner, (N.e_2) arg);
            case 6:
                return com.seldevan.app.DpiHubScreenKt.applyDpiLayerScale(owner, (androidx.compose.ui.graphics.K_2) arg);
            case 7:
                return com.seldevan.app.DpiHubScreenKt.drawDpiOverlay(owner, (N.e_2) arg);
            case 8:
                return com.seldevan.app.HiddenPlacesScreenKt.drawHiddenPlacesBackdrop(owner, (N.e_2) arg);
            case 9:
                return com.seldevan.app.SensitivityScreenKt.drawAmbientLines(owner, (N.e_2) arg);
            case 10:
                return com.seldevan.app.SensitivityScreenKt.applyRamChipScale(owner, (androidx.compose.ui.graphics.K_2) arg);
            case 11:
                return com.seldevan.app.SkillCombScreenKt.drawSkillBackdrop(owner, (N.e_2) arg);
            // Covers 12 and any value outside 0 to 11, including negatives.
            default:
                return com.seldevan.app.SkillCombScreenKt.drawSkillOverlay(owner, (N.e_2) arg);
        }
    }
}
