/*
 * Picks where the device language comes from once, at construction, and serves it through a static
 * instance; a stored OS language selects PrefsLanguageSource, which falls back to "en".
 */
package com.onesignal.language;

import com.onesignal.OneSignalPrefs;

public class LanguageManager {
    private LanguageSource languageSource;
    private static LanguageManager instance;

    public LanguageManager(OneSignalPrefs prefs) {
        // Each construction replaces the shared instance, so getInstance returns null until a
        // manager is built.
        instance = this;

        // Check if OS language exists in preferences
        String language = prefs.getString(prefs.getPrefsName(), "PREFS_OS_LANGUAGE", null);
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
