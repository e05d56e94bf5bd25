package com.velvivia.consumervpn.domain.model

/**
 * The VPN protocol a connection uses.
 */
enum class VpnProtocol {
    OPENVPN,
    IKEV2,
    WIREGUARD
}
