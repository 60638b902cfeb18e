/*
 * Wraps a new anonymous ComponentRegistrar as a Firebase component contributed into a set.
 */
package model;

import com.google.firebase.components.Component;

public abstract class ComponentHolder {
    public static Component getComponent() {

        return Component
                .intoSet(new ComponentRegistrar() {
                    }, ComponentRegistrar.class);
    }
}
