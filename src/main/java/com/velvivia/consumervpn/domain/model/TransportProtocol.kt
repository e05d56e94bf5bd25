package com.velvivia.consumervpn.domain.model

/**
 * Transport of a VPN connection; protocolName is the text shown for it.
 */
enum class TransportProtocol(val protocolName: String) {
    TCP("TCP"),
    UDP("UDP")
}
