/*
 * Receives the complete, rebuilt server row list on start and after each tap.
 */
package com.velvivia.consumervpn.presentation.features.home.secondary;

import com.velvivia.consumervpn.presentation.features.home.servers.ServerListItem;

import java.util.List;

public interface SecondaryView {

    void showServers(List<ServerListItem> items);
}
