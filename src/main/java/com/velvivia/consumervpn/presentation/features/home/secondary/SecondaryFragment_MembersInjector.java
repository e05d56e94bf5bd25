/*
 * Writes the given ActivityHelper into a SecondaryFragment's activityHelper field, which must not
 * be private.
 */
package com.velvivia.consumervpn.presentation.features.home.secondary;

import com.velvivia.consumervpn.presentation.helper.ActivityHelper;

public final class SecondaryFragment_MembersInjector {

    public static void injectActivityHelper(SecondaryFragment instance, ActivityHelper activityHelper) {
        instance.activityHelper = activityHelper;
    }
}
