/*
 * Re-exposes Android array resource ids from R.array as int constants, one per array, so callers
 * can reach them through this class; each constant equals its R.array counterpart, and the class
 * has no state or methods.
 */
package app.vpn;

/**
 * Array resource ids.
 */
public final class ArrayIds {

    public static final int apps_handling = R.array.apps_handling;

    public static final int auth_retry_type = R.array.auth_retry_type;

    public static final int crm_entries = R.array.crm_entries;

    public static final int crm_values = R.array.crm_values;

    public static final int tls_directions_entries = R.array.tls_directions_entries;

    public static final int tls_directions_values = R.array.tls_directions_values;

    public static final int vpn_types = R.array.vpn_types;

    /**
     * A resource id for the WireGuard LAN allowed IPs array.
     */
    public static final int wireguard_lan_allowed_ips_array = R.array.wireguard_lan_allowed_ips_array;
}
