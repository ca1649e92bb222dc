/*
 * Map from z0_2 keys to o1_2 values over an E.o_2 root node and a size, both held by E.c_2.
 * putEntry returns either this map or a new one built on the updated root. Both entry-set methods
 * hand out a PersistentMapEntrySet linked back to this map. The lookup overrides check key or
 * value types first, so foreign types miss instead of failing a cast.
 */
package ui.compose;

import androidx.compose.runtime.o1_2;
import androidx.compose.runtime.v0_2;
import androidx.compose.runtime.z0_2;

public final class PersistentHashMap extends E.c_2 implements v0_2 {
    /**
     * Shared empty instance: root E.o_2.e with size 0.
     */
    public static final PersistentHashMap EMPTY = new PersistentHashMap(E.o_2.e, 0);

    public PersistentHashMap(E.o_2 root, int size) {
        super(root, size);
    }

    // Returns a map holding the entry, or this map when the node reports no change.
    public final PersistentHashMap putEntry(z0_2 key, o1_2 value) {
        int hashCode = key.hashCode();
        // Delegates to the root node in a with the key's hashCode; on a change, update.b is the
        // new root and update.a the size change.
        E.n update = a.u(key, hashCode, 0, value);
        if (update == null) {
            return this;
        }
        // Example: a map of size 3 with update.a equal to 1 yields a new map of size 4 on root
        // update.b.
        return new PersistentHashMap((E.o_2) update.b, this.b + update.a);
    }

    @Override
    public final E.e_2 b_4() {
        PersistentMapEntrySet persistentMapEntrySet = new PersistentMapEntrySet(this);
        // Setting owner lets the entry set's a() hand back this very map while its root is
        // unchanged.
        persistentMapEntrySet.owner = this;
        return persistentMapEntrySet;
    }

    @Override
    public final Object get(Object obj) {
        // Non-z0_2 keys, null included, return null without reaching the node lookup.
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
    public final C.c_2 i() {
        PersistentMapEntrySet persistentMapEntrySet = new PersistentMapEntrySet(this);
        persistentMapEntrySet.owner = this;
        return persistentMapEntrySet;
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
}
