/*
 * Declares an empty singleton reachable only through `INSTANCE`, because its constructor is
 * private.
 */
package com.seldevan.app;

public final class HudRepo {
    public static final HudRepo INSTANCE = new HudRepo();

    private HudRepo() {
    }
}
