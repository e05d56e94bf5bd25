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
        String prefsName = preferences.getPrefsName();
        String prefString = "PREFS_OS_LANGUAGE";

        // Retrieve the language from preferences or default to English if not set
        return preferences.getString(prefsName, prefString, "en");
    }
}
