// Stand-in for the VPN SDK's per-protocol connection details (app.model): transport, port,
// OpenVPN profile key, obfuscation key and IKEv2 gateway.
package app.model;

public class VpnConnectionProtocolInfo {
    private final String obfuscationKey;
    private final String transport;
    private final int port;
    private final String key;
    private final String gateway;

    public VpnConnectionProtocolInfo(String obfuscationKey, String transport, int port, String key, String gateway) {
        this.obfuscationKey = obfuscationKey;
        this.transport = transport;
        this.port = port;
        this.key = key;
        this.gateway = gateway;
    }

    public String getObfuscationKey() {
        return obfuscationKey;
    }

    public String getTransport() {
        return transport;
    }

    public int getPort() {
        return port;
    }

    public String getKey() {
        return key;
    }

    public String getGateway() {
        return gateway;
    }
}
