package model;

import java.util.List;

/**
 * The value class NamedList.create returns: holds the name and the items as given.
 */
final class NamedListValue extends NamedList {
    private final String name;
    private final List items;

    NamedListValue(String name, List items) {
        this.name = name;
        // The list is not copied, so later changes to it show through getItems.
        this.items = items;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List getItems() {
        return items;
    }
}
