// Stand-in for Firebase Crashlytics' settings type (com.google.firebase:firebase-crashlytics, not
// served by the registry). app.settings.SettingsProvider only names it as a return type; it has
// no members.
package com.google.firebase.crashlytics.internal.settings;

public class Settings {
}
