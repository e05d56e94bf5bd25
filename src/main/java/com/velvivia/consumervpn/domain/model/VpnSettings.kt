package com.velvivia.consumervpn.domain.model

/**
 * The user's VPN settings.
 */
class VpnSettings {

    data class Settings(
        val reconnect: Boolean,
        val scramble: Boolean,
        val vpnProtocol: VpnProtocol,
        val protocol: TransportProtocol,
        val startupOption: StartupOption,
        val port: Port
    ) {
        /**
         * What the app connects to when it starts.
         */
        enum class StartupOption {
            NONE,
            LAST_SERVER,
            FASTEST_SERVER
        }
    }
}
