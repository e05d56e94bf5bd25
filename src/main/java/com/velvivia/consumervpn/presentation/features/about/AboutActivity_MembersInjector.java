/*
 * Assigns activityHelper on a given AboutActivity; the field is package-private so this class can
 * set it directly.
 */
package com.velvivia.consumervpn.presentation.features.about;

import com.velvivia.consumervpn.presentation.helper.ActivityHelper;

public final class AboutActivity_MembersInjector {

    public static void injectActivityHelper(AboutActivity instance, ActivityHelper activityHelper) {
        instance.activityHelper = activityHelper;
    }
}
