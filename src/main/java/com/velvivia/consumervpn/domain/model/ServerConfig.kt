package com.velvivia.consumervpn.domain.model

import app.vpn.model.ConnectionProtocol

/**
 * A server's location with the port and protocols a connection to it uses.
 */
data class ServerConfig(
    val location: ServerLocation,
    val port: Port,
    val transportProtocol: TransportProtocol,
    val vpnProtocol: VpnProtocol,
    val connectionProtocol: ConnectionProtocol
)
