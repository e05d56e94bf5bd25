/*
 * Re-exposes R.string resource ids as int constants, each equal to its R.string counterpart, so
 * code can reach these text resources through this class.
 */
package app.vpn;

/**
 * Resource ids for the VPN configuration texts.
 */
public final class StringIds
{

    public static final int openvpn_config_extras = R.string.openvpn_config_extras;

    public static final int protocols = R.string.protocols;

    public static final int servers = R.string.servers;

    public static final int vpn_api_ca_app = R.string.vpn_api_ca_app;

    public static final int vpn_api_default_config_ovpn = R.string.vpn_api_default_config_ovpn;

}
