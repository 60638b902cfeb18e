/*
 * Writable extras: it starts with a copy of another extras' entries, then put adds or replaces a
 * value, and getExtra looks one up, giving null for a key that is not present.
 */
package app.viewmodel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MutableExtras extends ViewModelExtras {
    public MutableExtras() {
        // Mask bit 0 is set, so the empty extras are used as the initial extras and the map starts
        // empty.
        this(null, 1, null);
    }

    // Bit 0 of the mask selects the empty extras as the default initial extras
    public MutableExtras(ViewModelExtras initialExtras, int mask, DefaultConstructorMarker defaultArgsMarker) {
        this((mask & 1) != 0 ? ViewModelExtras.EmptyExtras.EMPTY : initialExtras);
    }

    @Override
    public Object getExtra(ExtrasKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return getMap().get(key);
    }

    public final void put(ExtrasKey key, Object extra) {
        Intrinsics.checkNotNullParameter(key, "key");
        getMap().put(key, extra);
    }

    public MutableExtras(ViewModelExtras initialExtras) {
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        // Entries are copied once here, so later changes to initialExtras' map do not reach this
        // instance.
        getMap().putAll(initialExtras.getMap());
    }
}
