package app.vpn.usage;

import app.module.api.VpnDataTransferred;

/**
 * Traffic counted by the engine, with the time it was recorded (epoch milliseconds).
 */
public class DataUsageRecord {
    private final long bytesUp;
    private final long bytesDown;
    private final long recordedAt;

    public DataUsageRecord(VpnDataTransferred vpnDataTransferred) {
        this.bytesUp = vpnDataTransferred.getBytesUp();
        this.bytesDown = vpnDataTransferred.getBytesDown();
        this.recordedAt = System.currentTimeMillis();
    }

    public final long getBytesUp() {
        return bytesUp;
    }

    public final long getBytesDown() {
        return bytesDown;
    }

    public final long getRecordedAt() {
        return recordedAt;
    }
}
