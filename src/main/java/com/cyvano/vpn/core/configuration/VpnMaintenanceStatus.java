package com.cyvano.vpn.core.configuration;

/**
 * Maintenance state of a server: under way (or starting within two hours), upcoming, or none.
 */
public enum VpnMaintenanceStatus {
    IN_MAINTENANCE,
    UPCOMING_MAINTENANCE,
    ACTIVE
}
