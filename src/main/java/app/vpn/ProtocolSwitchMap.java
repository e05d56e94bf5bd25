/*
 * Holds three int tables indexed by VpnConnectionProtocol ordinal that turn a protocol into a
 * small case number for switch statements. The first two mark only WIREGUARD, as 1. The third
 * numbers OPENVPN 1, IKEV2 2 and WIREGUARD 3.
 */
package app.vpn;

import com.cyvano.vpn.core.configuration.VpnConnectionProtocol;

/**
 * Switch tables over {@link VpnConnectionProtocol} ordinals.
 */
public final class ProtocolSwitchMap
{
    public static final int[] $SwitchMap$com$cyvano$vpn$core$configuration$VpnConnectionProtocol = new int[VpnConnectionProtocol.values().length];
    public static final int[] $SwitchMap$com$cyvano$vpn$core$configuration$VpnConnectionProtocol$;
    public static final int[] $SwitchMap$com$cyvano$vpn$core$configuration$VpnConnectionProtocol$$;

    /**
     * Each table is sized to values().length, so every ordinal is a valid index; a protocol left
     * unassigned reads 0, which matches none of the case numbers 1 to 3.
     */
    static
    {
        $SwitchMap$com$cyvano$vpn$core$configuration$VpnConnectionProtocol[VpnConnectionProtocol.WIREGUARD.ordinal()] = 1;
        $SwitchMap$com$cyvano$vpn$core$configuration$VpnConnectionProtocol$ = new int[VpnConnectionProtocol.values().length];
        $SwitchMap$com$cyvano$vpn$core$configuration$VpnConnectionProtocol$[VpnConnectionProtocol.WIREGUARD.ordinal()] = 1;
        $SwitchMap$com$cyvano$vpn$core$configuration$VpnConnectionProtocol$$ = new int[VpnConnectionProtocol.values().length];
        $SwitchMap$com$cyvano$vpn$core$configuration$VpnConnectionProtocol$$[VpnConnectionProtocol.OPENVPN.ordinal()] = 1;
        $SwitchMap$com$cyvano$vpn$core$configuration$VpnConnectionProtocol$$[VpnConnectionProtocol.IKEV2.ordinal()] = 2;
        $SwitchMap$com$cyvano$vpn$core$configuration$VpnConnectionProtocol$$[VpnConnectionProtocol.WIREGUARD.ordinal()] = 3;
    }
}
