/*
 * Checks the push library's enum lookups and how its language is chosen, under Robolectric.
 */
package com.onesignal;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.onesignal.influence.model.ChannelType;
import com.onesignal.influence.model.InfluenceType;
import com.onesignal.language.LanguageManager;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OneSignalPiecesTest {

    @Test
    public void factoriesMatchOrFallBack() {
        // ChannelType matches "iam" only in lower case; upper case or null falls back to
        // NOTIFICATION.
        assertEquals(ChannelType.IAM, ChannelType.Companion.fromValue("iam"));
        assertEquals(ChannelType.NOTIFICATION, ChannelType.Companion.fromValue("IAM"));
        assertEquals(ChannelType.NOTIFICATION, ChannelType.Companion.fromValue(null));
        // InfluenceType accepts "Indirect" as INDIRECT and falls back to UNATTRIBUTED for unknown
        // or null names.
        assertEquals(InfluenceType.INDIRECT, InfluenceType.Companion.fromName("Indirect"));
        assertEquals(InfluenceType.UNATTRIBUTED, InfluenceType.Companion.fromName("sometimes"));
        assertEquals(InfluenceType.UNATTRIBUTED, InfluenceType.Companion.fromName(null));
    }

    @Test
    public void languageIsTheStoredOneElseTheDevices() {
        Context context = RuntimeEnvironment.getApplication();
        Locale locale = Locale.getDefault();
        // With nothing stored yet, the language comes from the default locale, here "fr". The old
        // locale is restored in finally so later tests keep theirs.
        Locale.setDefault(Locale.FRANCE);
        try {
            assertEquals("fr", new LanguageManager(new OneSignalPrefs(context)).getLanguage());
        } finally {
            Locale.setDefault(locale);
        }

        // commit writes synchronously, so a new LanguageManager sees the stored "es", which beats
        // the device locale.
        context.getSharedPreferences("OneSignal", Context.MODE_PRIVATE).edit().putString("PREFS_OS_LANGUAGE", "es").commit();
        assertEquals("es", new LanguageManager(new OneSignalPrefs(context)).getLanguage());
        // The shared instance returns the same stored value.
        assertEquals("es", LanguageManager.getInstance().getLanguage());
    }
}
