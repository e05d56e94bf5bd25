package app.vpn.config;

/**
 * No equals override, so VpnConfiguration equality on dns requires the same instance.
 */
public final class DnsSettings {

    public final String getAddress() {
        throw null;
    }

}
