package app.vpn.usage;

import app.module.api.VpnDataTransferred;

/**
 * The record before any traffic has been counted: nothing up, nothing down.
 */
public final class NullDataUsageRecord extends DataUsageRecord {

    public NullDataUsageRecord() {
        super(new VpnDataTransferred(0L, 0L));
    }
}
