package com.velvivia.consumervpn.presentation.features.home.servers;

/**
 * A row of one server, by name.
 */
public final class ServerItem extends ServerListItem {

    private final String name;

    public ServerItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
