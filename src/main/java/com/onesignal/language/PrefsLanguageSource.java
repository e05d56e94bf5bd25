package com.onesignal.language;

import com.onesignal.w1;

// A LanguageSource implementation that fetches the language from preferences.
public class PrefsLanguageSource implements LanguageSource {
    private final w1 preferences;

    public PrefsLanguageSource(w1 preferences) {
        this.preferences = preferences;
    }

    @Override
    public String getLanguage() {
        String prefsName = preferences.h();
        String prefString = "PREFS_OS_LANGUAGE";

        // Retrieve the language from preferences or default to English if not set
        return preferences.g(prefsName, prefString, "en");
    }
}
