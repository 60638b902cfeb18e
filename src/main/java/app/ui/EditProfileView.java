package app.ui;

import java.util.ArrayList;

/**
 * Item lists are raw ArrayLists, so element types go unchecked.
 */
public interface EditProfileView {

    void finalClose();

    void displayMore(ArrayList items);

    void displayItems(ArrayList items);

    void closeProgress();

    void submitData();

    void goBack();


}
