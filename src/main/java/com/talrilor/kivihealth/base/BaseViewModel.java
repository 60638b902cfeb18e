/*
 * Base view model that takes its DataManager from the KiviHealthApp application and holds a
 * navigator through a weak reference, so it does not keep that navigator alive.
 */
package com.talrilor.kivihealth.base;

import repository.DataManager;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;

import com.talrilor.kivihealth.KiviHealthApp;

import java.lang.ref.WeakReference;

public abstract class BaseViewModel extends AndroidViewModel {

    private final ObservableBoolean mIsEmpty = new ObservableBoolean(false);
    private final DataManager mDataManager;
    private WeakReference<Object> mNavigator;

    public BaseViewModel(@NonNull Application application) {
        super(application);
        // The application must be a KiviHealthApp, otherwise this cast throws ClassCastException.
        mDataManager = ((KiviHealthApp)application).getDataManager();
    }

    public DataManager getDataManager() {
        return mDataManager;
    }

    public Object getNavigator() {
        // Throws NullPointerException before setNavigator is first called, and returns null once
        // the navigator has been garbage-collected.
        return this.mNavigator.get();
    }

    public void setNavigator(Object navigator) {
        this.mNavigator = new WeakReference<>(navigator);
    }
}
