/*
 * Mutable companion to PersistentHashMap built over an E.c_2, with the same type-guarded get,
 * containsKey, containsValue and remove. Its a() turns the current root c and size f back into a
 * PersistentHashMap and reuses owner when the root has not changed.
 */
package ui.compose;

import androidx.compose.runtime.o1_2;
import androidx.compose.runtime.z0_2;

public final class PersistentMapEntrySet extends E.e_2 {
    /**
     * Must be set before a() runs, since a() reads its root; PersistentHashMap sets it right after
     * constructing.
     */
    public PersistentHashMap owner;

    public PersistentMapEntrySet(E.c_2 map) {
        super(map);
    }

    @Override
    public final boolean containsKey(Object obj) {
        if (!(obj instanceof z0_2)) {
            return false;
        }
        return super.containsKey((z0_2) obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (!(obj instanceof o1_2)) {
            return false;
        }
        return super.containsValue((o1_2) obj);
    }

    // Reuses the last built map unless the root node has changed since.
    @Override
    public final PersistentHashMap a() {
        E.o_2 root = this.c;
        PersistentHashMap persistentHashMap = this.owner;
        // Reference comparison: the identity of the root node, not its contents, decides whether
        // to rebuild.
        if (root != persistentHashMap.a) {
            // A fresh G.b_2 is put in b each time a new map is made.
            this.b = new G.b_2();
            persistentHashMap = new PersistentHashMap(this.c, this.f);
        }
        // Cached so a later call with no root change returns the same instance.
        this.owner = persistentHashMap;
        return persistentHashMap;
    }

    @Override
    public final Object get(Object obj) {
        if (!(obj instanceof z0_2)) {
            return null;
        }
        return (o1_2) super.get((z0_2) obj);
    }

    @Override
    public final Object getOrDefault(Object obj, Object defaultValue) {
        if (!(obj instanceof z0_2)) {
            return defaultValue;
        }
        return (o1_2) super.getOrDefault((z0_2) obj, (o1_2) defaultValue);
    }

    @Override
    public final Object remove(Object obj) {
        // Non-z0_2 keys return null and never reach the underlying remove.
        if (!(obj instanceof z0_2)) {
            return null;
        }
        return (o1_2) super.remove((z0_2) obj);
    }
}
