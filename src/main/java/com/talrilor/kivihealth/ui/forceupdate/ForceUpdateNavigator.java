/*
 * Callback that ForceUpdateViewModel uses to send the user to the store listing.
 */
package com.talrilor.kivihealth.ui.forceupdate;

public interface ForceUpdateNavigator {
    void openPlayStore();
}
