/*
 * Immutable holder of one DNS address string; null is accepted and returned unchanged.
 */
package app.vpn.config;

public final class DnsSettings {

    private final String address;

    public DnsSettings(String address) {
        this.address = address;
    }

    public final String getAddress() {
        return address;
    }

}
