package com.velvivia.consumervpn.presentation.features.home.servers;

/**
 * The list's first row: connect to the fastest server.
 */
public final class FastestItem extends ServerListItem {
}
