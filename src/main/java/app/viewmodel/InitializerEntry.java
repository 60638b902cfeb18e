package app.viewmodel;

import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

import app.functions.InitializerFunction;

import app.runtime.NullChecks;

/**
 * Pairs a ViewModel class with the function that creates it; both must be non-null and are fixed
 * after construction.
 */
public final class InitializerEntry {

    @NotNull
    private final Class<ViewModel> clazz;

    @NotNull
    private final InitializerFunction initializer;

    public InitializerEntry(Class cls, InitializerFunction initializer) {
        NullChecks.checkNotNullParameter(cls, "clazz");
        NullChecks.checkNotNullParameter(initializer, "initializer");
        this.clazz = cls;
        this.initializer = initializer;
    }

    public final Class getClazz() {
        return this.clazz;
    }

    public final InitializerFunction getInitializer() {
        return this.initializer;
    }
}
