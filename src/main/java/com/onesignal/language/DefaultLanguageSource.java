package com.onesignal.language;

import java.util.Locale;

// A LanguageSource implementation that gives the device's language.
public class DefaultLanguageSource implements LanguageSource {

    @Override
    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
