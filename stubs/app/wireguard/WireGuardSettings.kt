// Stand-in for the VPN SDK's WireGuard settings: the client interface and its peers.
package app.wireguard

import com.wireguard.config.Interface
import com.wireguard.config.Peer

data class WireGuardSettings(
    val peers: List<Peer>,
    val clientInterface: Interface
) {
    init {
        require(peers.isNotEmpty()) { "WireGuard needs at least one peer" }
    }
}
