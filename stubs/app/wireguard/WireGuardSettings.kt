// Stand-in for the VPN SDK's WireGuard settings: the client interface and its peers.
package app.wireguard

import s.h.b.Interface
import s.h.b.Peer

data class WireGuardSettings(
    val peers: List<Peer>,
    val clientInterface: Interface
) {
    init {
        require(peers.isNotEmpty()) { "WireGuard needs at least one peer" }
    }
}
