// Stand-in for the WireGuard configuration service: on 127.0.0.1 it answers a POSTed
// configuration request (aiouser, aiopass, publickey, server, UUID) with a client interface (an
// address of its own 10.66.0.0/16 pool per public key, and its DNS) and itself as the peer
// (its public key, the asked server's endpoint on port 51820, all traffic allowed).
package service.wireguard;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.interfaces.XECPublicKey;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public final class WireGuardConfigServer {
    private final HttpServer server;
    private final String publicKey;
    private final Map<String, String> addressByKey = new HashMap<>();

    private WireGuardConfigServer(HttpServer server) throws Exception {
        this.server = server;
        // The private half of this freshly made X25519 pair is dropped, and this server only
        // answers HTTP, so the key it hands out as the peer's only fills the reply. A real
        // WireGuard peer must hold the private key matching its public key to complete a
        // handshake, so no tunnel can come up against this one.
        XECPublicKey key = (XECPublicKey) KeyPairGenerator.getInstance("X25519").generateKeyPair().getPublic();
        byte[] raw = new byte[32];
        byte[] bigEndian = key.getU().toByteArray();
        for (int i = 0; i < Math.min(32, bigEndian.length); i++) {
            raw[i] = bigEndian[bigEndian.length - 1 - i];
        }
        this.publicKey = Base64.getEncoder().encodeToString(raw);
    }

    /** Starts on 127.0.0.1 at the given port (0 picks a free one). */
    public static WireGuardConfigServer start(int port) throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        WireGuardConfigServer stub = new WireGuardConfigServer(http);
        http.createContext("/wireguard/config", stub::handle);
        http.start();
        return stub;
    }

    /** The URL to set as the system property "wireguard.url". */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/wireguard/config";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject reply = new JsonObject();
        int status = 200;
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                status = 405;
                throw new IllegalArgumentException("POST only");
            }
            JsonObject request = JsonParser.parseReader(
                new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            String user = text(request, "aiouser");
            String password = text(request, "aiopass");
            String clientKey = text(request, "publickey");
            String host = text(request, "server");
            if (user.isEmpty() || password.isEmpty() || host.isEmpty()) {
                throw new IllegalArgumentException("aiouser, aiopass and server are required");
            }
            if (decodedLength(clientKey) != 32) {
                throw new IllegalArgumentException("publickey must be the base64 of 32 bytes");
            }
            JsonObject wgInterface = new JsonObject();
            wgInterface.addProperty("Address", addressFor(clientKey));
            wgInterface.add("DNS", array("10.66.0.1"));
            JsonObject peer = new JsonObject();
            peer.addProperty("PublicKey", publicKey);
            peer.addProperty("Endpoint", host + ":51820");
            peer.add("AllowedIPs", array("0.0.0.0/0"));
            JsonObject config = new JsonObject();
            config.add("Interface", wgInterface);
            config.add("Peer", peer);
            reply.addProperty("success", true);
            reply.add("config", config);
        } catch (RuntimeException e) {
            status = status == 200 ? 400 : status;
            reply.addProperty("success", false);
            reply.addProperty("message", String.valueOf(e.getMessage()));
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized String addressFor(String clientKey) {
        return addressByKey.computeIfAbsent(clientKey,
            k -> "10.66." + ((addressByKey.size() + 2) / 256) + "." + ((addressByKey.size() + 2) % 256) + "/32");
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    private static int decodedLength(String key) {
        try {
            return Base64.getDecoder().decode(key).length;
        } catch (IllegalArgumentException e) {
            return -1;
        }
    }

    private static JsonArray array(String... values) {
        JsonArray array = new JsonArray();
        Arrays.stream(values).forEach(array::add);
        return array;
    }
}
