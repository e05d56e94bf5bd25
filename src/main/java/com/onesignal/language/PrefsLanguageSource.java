package com.onesignal.language;

import com.onesignal.OneSignalPrefs;

// A LanguageSource implementation that fetches the language from preferences.
public class PrefsLanguageSource implements LanguageSource {
    private final OneSignalPrefs preferences;

    public PrefsLanguageSource(OneSignalPrefs preferences) {
        this.preferences = preferences;
    }

    @Override
    public String getLanguage() {
        // Retrieve the language from preferences or default to English if not set
        return preferences.getString(preferences.getPrefsName(), "PREFS_OS_LANGUAGE", "en");
    }
}
