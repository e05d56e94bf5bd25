/*
 * Writes values straight into ConsumerApplication's package-private fields, which is why those
 * fields cannot be private.
 */
package com.velvivia.consumervpn.presentation;

import okhttp3.OkHttpClient;

public final class ConsumerApplication_MembersInjector {

    public static void injectNetworkClient(ConsumerApplication instance, OkHttpClient networkClient) {
        instance.networkClient = networkClient;
    }

    public static void injectAppInjector(ConsumerApplication instance, AppInjector appInjector) {
        instance.appInjector = appInjector;
    }
}
