/*
 * Exposes settings both as an asynchronous Task and as the current data, read synchronously.
 */
package app.settings;

import com.google.firebase.crashlytics.internal.settings.Settings;

import com.google.android.gms.tasks.Task;

/**
 * Provides app settings.
 *
 */
public interface SettingsProvider {
    Task<Settings> getSettings();

    Settings getSettingsData();
}
