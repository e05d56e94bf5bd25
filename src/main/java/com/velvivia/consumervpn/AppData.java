package com.velvivia.consumervpn;

/**
 * The app's saved data under the name the verification screen uses: the same store as AppPrefs.
 */
public class AppData extends AppPrefs {
}
