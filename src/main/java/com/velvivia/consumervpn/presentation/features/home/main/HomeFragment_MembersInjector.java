/*
 * Writes the given ActivityHelper into a HomeFragment's activityHelper field, which must not be
 * private.
 */
package com.velvivia.consumervpn.presentation.features.home.main;

import com.velvivia.consumervpn.presentation.helper.ActivityHelper;

public final class HomeFragment_MembersInjector {

    public static void injectActivityHelper(HomeFragment instance, ActivityHelper activityHelper) {
        instance.activityHelper = activityHelper;
    }
}
