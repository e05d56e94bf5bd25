package com.velvivia.consumervpn.domain.model

/**
 * A VPN port number.
 */
data class Port(val port: Int)
