package com.velvivia.consumervpn.domain.model

/**
 * A VPN port number.
 */
data class Port(val port: Int) {
    /** The number, as the settings screen reads it. */
    val value: Int get() = port
}
