package app.settings;

import com.google.firebase.crashlytics.internal.settings.Settings;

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

    Settings getSettingsData();
}
