/*
 * Pairs a name with a list; create returns the NamedListValue implementation.
 */
package model;

import java.util.List;

public abstract class NamedList {

    public static NamedList create(String name, List items) {
        return new NamedListValue(name, items);
    }

    public abstract String getName();

    public abstract List getItems();
}
