/*
 * Reads the up and down byte counts once at construction and keeps them as plain longs, so later
 * changes to the source object don't show here.
 */
package app.vpn.usage;

import app.module.api.VpnDataTransferred;

/**
 * Traffic counted by the engine.
 */
public class DataUsageRecord {
    private final long bytesUp;
    private final long bytesDown;

    public DataUsageRecord(VpnDataTransferred vpnDataTransferred) {
        this.bytesUp = vpnDataTransferred.getBytesUp();
        this.bytesDown = vpnDataTransferred.getBytesDown();
    }

    public final long getBytesUp() {
        return bytesUp;
    }

    public final long getBytesDown() {
        return bytesDown;
    }
}
