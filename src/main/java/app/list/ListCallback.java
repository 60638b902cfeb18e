/*
 * Declares callbacks for text changes, loaded items and recycler setup.
 */
package app.list;

import java.util.List;

public interface ListCallback {

    void onTextChanged(String text);

    void onItemsLoaded(List children);

    void setRecyclerview();
}
