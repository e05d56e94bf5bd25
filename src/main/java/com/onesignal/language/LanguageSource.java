package com.onesignal.language;

// Where the language OneSignal reports comes from.
public interface LanguageSource {
    String getLanguage();
}
