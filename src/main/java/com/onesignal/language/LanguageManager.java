package com.onesignal.language;

import com.onesignal.w1;

public class LanguageManager {
    private LanguageSource languageSource;
    private static LanguageManager instance;

    public LanguageManager(w1 prefs) {
        instance = this;

        // Check if OS language exists in preferences
        String language = prefs.g(prefs.h(), "PREFS_OS_LANGUAGE", null);
        if (language != null) {
            languageSource = new PrefsLanguageSource(prefs);
        } else {
            languageSource = new DefaultLanguageSource();
        }
    }

    public static LanguageManager getInstance() {
        return instance;
    }

    public String getLanguage() {
        return languageSource.getLanguage();
    }
}
