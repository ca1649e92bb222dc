/*
 * Captures the arguments of a home section composable so Compose can rerun it with a Composer and
 * change flags; both targets receive the same label, enabled flag, start and end times and level,
 * differing only in which function draws them.
 */
package com.seldevan.app;

import androidx.compose.runtime.Composer;

/**
 * Composable restart lambda: forwards {@code (Composer,int)} to one of two home
 * section composables, together with the captured arguments.
 */
public final class HomeSectionComposable implements W2.e_2 {
    private final int kind;
    private final String label;
    private final boolean enabled;
    private final long startTime;
    private final long endTime;
    private final int level;

    public HomeSectionComposable(String tag, boolean b, long startMs, long endMs, int i, int c) {
        // The constructor's last argument picks the target: 0 gives recomposeHomeSection, any
        // other value the card variant.
        kind = c;
        label = tag;
        enabled = b;
        startTime = startMs;
        endTime = endMs;
        level = i;
    }

    @Override
    public Object invoke(Object m, Object n) {
        int flags = (Integer)n;
        Composer composer = (Composer)m;
        return switch (kind) {
            case 0 -> HomeMainActivityKt.recomposeHomeSection(label, enabled, startTime, endTime, level, composer, flags);
            default -> HomeMainActivityKt.recomposeHomeSectionCard(label, enabled, startTime, endTime, level, composer, flags);
        };
    }
}
