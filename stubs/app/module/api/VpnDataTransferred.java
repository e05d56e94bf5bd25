// Stand-in for the VPN SDK's traffic count event: bytes sent and received.
package app.module.api;

public class VpnDataTransferred {
    private final long bytesUp;
    private final long bytesDown;

    public VpnDataTransferred(long bytesUp, long bytesDown) {
        this.bytesUp = bytesUp;
        this.bytesDown = bytesDown;
    }

    public long getBytesUp() {
        return bytesUp;
    }

    public long getBytesDown() {
        return bytesDown;
    }
}
