/*
 * View model for the force-update screen; goToPlayStore casts its navigator to
 * ForceUpdateNavigator, so the navigator set on it must implement that interface.
 */
package com.talrilor.kivihealth.ui.forceupdate;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talrilor.kivihealth.base.BaseViewModel;

public class ForceUpdateViewModel extends BaseViewModel {
    ForceUpdateViewModel(@NonNull Application application) {
        super(application);
    }

    public void goToPlayStore() {
        ((ForceUpdateNavigator) getNavigator()).openPlayStore();
    }

    public void clearState() {

    }
}
