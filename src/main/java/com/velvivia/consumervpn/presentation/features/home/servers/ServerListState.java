/*
 * Holds the current server list mode, starting as CountryList. setMode rejects null through the
 * Kotlin parameter check.
 */
package com.velvivia.consumervpn.presentation.features.home.servers;

import kotlin.jvm.internal.Intrinsics;

public final class ServerListState {

    public ServerListMode getMode() {
        return mode;
    }

    public void setMode(ServerListMode mode) {
        Intrinsics.checkNotNullParameter(mode, "<set-?>");
        this.mode = mode;
    }

    private ServerListMode mode = ServerListMode.CountryList;
}
