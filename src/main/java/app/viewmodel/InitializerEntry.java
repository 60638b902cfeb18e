/*
 * Pairs a ViewModel class with the function that builds it. Both are checked for null at
 * construction, so a null argument fails at once, and the pair cannot change afterwards.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class InitializerEntry {

    @NotNull
    private final Class<ViewModel> clazz;

    @NotNull
    private final Function1 initializer;

    public InitializerEntry(Class cls, Function1 initializer) {
        Intrinsics.checkNotNullParameter(cls, "clazz");
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.clazz = cls;
        this.initializer = initializer;
    }

    public final Class getClazz() {
        return this.clazz;
    }

    public final Function1 getInitializer() {
        return this.initializer;
    }
}
