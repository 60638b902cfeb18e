/*
 * Base holder for key-to-value extras kept in an insertion-ordered map; each subclass decides how
 * getExtra reads from it.
 */
package app.viewmodel;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewModelExtras {

    @NotNull
    private final Map<ExtrasKey, Object> map = new LinkedHashMap();

    public abstract Object getExtra(ExtrasKey extrasKey);

    public final Map getMap() {
        return this.map;
    }

    public interface ExtrasKey {
    }

    /**
     * Shared empty instance; its getExtra ignores the map and returns null for every key.
     */
    public static final class EmptyExtras extends ViewModelExtras {
        public static final EmptyExtras EMPTY = new EmptyExtras();

        private EmptyExtras() {
        }

        @Override
        public Object getExtra(ExtrasKey key) {
            Intrinsics.checkNotNullParameter(key, "key");
            return null;
        }
    }
}
