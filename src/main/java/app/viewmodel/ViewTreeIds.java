/*
 * Resource id for a view tag slot, referenced by name instead of as a literal number.
 */
package app.viewmodel;

public abstract class ViewTreeIds {
    public static int view_tree_view_model_store_owner = 2131362650;
}
