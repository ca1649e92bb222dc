/*
 * Remember observer that only acts in onRemembered: it walks its pending N0_2 actions, drops each
 * wrapped observer from the shared set, then notifies it. Abandon and forget do nothing.
 */
package ui.compose;

import androidx.compose.runtime.M0;
import androidx.compose.runtime.N0_2;

import java.util.Set;

public final class RememberObserverHolder implements M0 {
    public final Set observers;
    public final androidx.compose.runtime.collection.b_2 pendingActions;

    public RememberObserverHolder(Set observers) {
        this.observers = observers;
        // Starts with room for 16 entries; its c field counts how many are filled.
        this.pendingActions = new androidx.compose.runtime.collection.b_2(new N0_2[16]);
    }

    @Override // androidx.compose.runtime.M0
    public final void onAbandoned() {
    }

    @Override // androidx.compose.runtime.M0
    public final void onForgotten() {
    }

    @Override // androidx.compose.runtime.M0
    public final void onRemembered() {
        androidx.compose.runtime.collection.b_2 actions = this.pendingActions;
        Object[] content = actions.a;
        int size = actions.c;
        for (int i = 0; i < size; i++) {
            M0 observer = ((N0_2) content[i]).a;
            // Removal happens before the callback, so the set no longer holds the observer while
            // its onRemembered runs.
            this.observers.remove(observer);
            observer.onRemembered();
        }
    }
}
