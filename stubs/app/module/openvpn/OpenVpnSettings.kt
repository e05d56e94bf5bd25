// Stand-in for the VPN SDK's OpenVPN connection settings.
package app.module.openvpn

data class OpenVpnSettings(
    val hostname: String,
    val protocol: OpenVpnProtocol,
    val profile: String,
    val port: Int,
    val mssFix: Boolean,
    val mute: Boolean,
    val lanAllowed: Boolean,
    val excludeApps: List<String>
) {
    init {
        require(hostname.isNotBlank()) { "OpenVPN needs a host" }
        require(port in 1..65535) { "Port out of range: $port" }
    }
}
