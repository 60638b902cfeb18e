package app.settings;

import com.google.firebase.crashlytics.internal.settings.c_2;

import results.SettingsResult;

/**
 * Provides app settings.
 *
 */
public interface SettingsProvider {
    /**
     * Returns the current settings result.
     */
    SettingsResult getSettings();

    c_2 getSettingsData();
}
