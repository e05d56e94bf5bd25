// Stand-in for the VPN SDK core's protocol details: the cipher and port of a connection.
package sdk.core.vpn.protocol;

public class VpnConnectionProtocolInfo {
    private final String cipher;
    private final int port;

    public VpnConnectionProtocolInfo(String cipher, int port) {
        this.cipher = cipher;
        this.port = port;
    }

    public String getCipher() {
        return cipher;
    }

    public int getPort() {
        return port;
    }
}
