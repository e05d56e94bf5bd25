// Stand-in for the VPN SDK's strongSwan (IKEv2) connection settings.
package app.module.strongswan.settings

import java.util.SortedSet

data class StrongSwanSettings(
    val hostname: String?,
    val username: String?,
    val password: String?,
    val clientIdentifier: String?,
    val tunnelMtu: Int,
    val excludedApplications: SortedSet<String>,
    val auth: StrongSwanAuth,
    val dnsServers: String?
) {
    // The password stays out of logs.
    override fun toString(): String =
        "StrongSwanSettings(hostname=$hostname, username=$username, clientIdentifier=$clientIdentifier, " +
            "tunnelMtu=$tunnelMtu, excludedApplications=$excludedApplications, auth=$auth, dnsServers=$dnsServers)"
}
