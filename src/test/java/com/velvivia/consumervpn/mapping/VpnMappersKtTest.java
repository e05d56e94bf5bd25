/*
 * Checks the mapping functions between the app's domain models and the VPN SDK's models. The first
 * test converts SDK points of presence into server locations. A non-empty city gives a named
 * location, and an empty one gives a coordinate location that keeps only the country and code. It
 * then maps server configs back to SDK servers and inspects their string form. The second test
 * checks the transport, connection-protocol and port mappings one by one.
 */
package com.velvivia.consumervpn.mapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velvivia.consumervpn.domain.model.Port;
import com.velvivia.consumervpn.domain.model.ServerConfig;
import com.velvivia.consumervpn.domain.model.TransportProtocol;
import com.velvivia.consumervpn.domain.model.VpnProtocol;
import com.velvivia.consumervpn.mapping.location.CoordinateServerLocation;
import com.velvivia.consumervpn.mapping.location.NamedServerLocation;

import org.junit.Test;

import app.vpn.model.ConnectionProtocol;
import app.vpn.model.VpnPop;

public class VpnMappersKtTest {

    @Test
    public void popsWithACityAreNamedLocationsAndTheServerKeepsTheCityAndPort() {
        // The cast is itself an assertion: a pop with a city must come back as a
        // NamedServerLocation, or this line throws ClassCastException.
        NamedServerLocation madrid = (NamedServerLocation) VpnMappersKt.toDomainServerLocation(
            new VpnPop("Madrid 1", "Madrid", "Spain", "ES", 40.4, -3.7, 2));
        assertEquals(new NamedServerLocation("Madrid", "Spain", "ES"), madrid);
        // This is the same pop with an empty city string, so the location drops the city and keeps
        // only the country and code.
        assertEquals(new CoordinateServerLocation("Spain", "ES"),
            VpnMappersKt.toDomainServerLocation(new VpnPop("Madrid 1", "", "Spain", "ES", 40.4, -3.7, 2)));

        String server = VpnMappersKt.toVpnServer(new ServerConfig(madrid, new Port(1194), TransportProtocol.TCP,
            VpnProtocol.OPENVPN, ConnectionProtocol.OPENVPN)).toString();
        assertTrue(server, server.contains("city=Madrid") && server.contains("port=1194"));
        // A coordinate location carries no city, so the server's string form shows an empty field,
        // "city=,", instead of a name.
        assertTrue(VpnMappersKt.toVpnServer(new ServerConfig(new CoordinateServerLocation("Spain", "ES"),
            new Port(443), TransportProtocol.UDP, VpnProtocol.IKEV2, ConnectionProtocol.IKEV2)).toString().contains("city=,"));
    }

    @Test
    public void protocolsAndPortsMapOneToOne() {
        assertEquals(app.sdk.vpn.domain.model.VpnProtocol.PROTOCOL_TCP, VpnMappersKt.toVpnProtocol(TransportProtocol.TCP));
        assertEquals(app.sdk.vpn.domain.model.VpnProtocol.PROTOCOL_UDP, VpnMappersKt.toVpnProtocol(TransportProtocol.UDP));
        // Protocols are compared by enum name, so every domain VpnProtocol needs an SDK constant
        // with the same name; adding a domain value without one fails here.
        for (VpnProtocol protocol : VpnProtocol.values()) {
            assertEquals(protocol.name(), VpnMappersKt.toVpnConnectionProtocol(protocol).name());
        }
        assertEquals(500, VpnMappersKt.toVpnPort(new Port(500)).getPort());
    }
}
