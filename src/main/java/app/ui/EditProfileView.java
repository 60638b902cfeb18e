/*
 * Callbacks a profile-editing screen exposes for loading city and area lists, progress, saving and
 * navigation.
 */
package app.ui;

import java.util.ArrayList;

public interface EditProfileView {

    void onProfileSaved();

    void setAreas(ArrayList items);

    void setCities(ArrayList items);

    void closeProgress();

    void submitData();

    void goBack();


}
