// Stand-in for the IP-geolocation service: on 127.0.0.1, GET /json answers with the requesting
// address and its location from a small table of address ranges (the loopback range here);
// other paths, and addresses outside the table, get an error body {"code", "message"}.
package service.ipgeo;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class IpGeoServer {
    private final HttpServer server;

    private IpGeoServer(HttpServer server) {
        this.server = server;
    }

    /** Starts on 127.0.0.1 at the given port (0 picks a free one). */
    public static IpGeoServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", IpGeoServer::handle);
        http.start();
        return new IpGeoServer(http);
    }

    /** The URL to set as the system property "ipgeo.url" (it holds a query, as the app expects). */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/json?fields=ip,location";
    }

    public void stop() {
        server.stop(0);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        InetAddress address = exchange.getRemoteAddress().getAddress();
        JsonObject reply = new JsonObject();
        int status;
        if (!"/json".equals(exchange.getRequestURI().getPath())) {
            status = 404;
            reply.addProperty("code", status);
            reply.addProperty("message", "Unknown path " + exchange.getRequestURI().getPath());
        } else if (!address.isLoopbackAddress()) {
            status = 422;
            reply.addProperty("code", status);
            reply.addProperty("message", "No location for " + address.getHostAddress());
        } else {
            status = 200;
            JsonObject location = new JsonObject();
            location.addProperty("city", "Loopback");
            location.addProperty("country", "Local host");
            location.addProperty("country_code", "ZZ");
            location.addProperty("region", "Loopback network");
            location.addProperty("region_code", "LO");
            location.addProperty("latitude", 0.0);
            location.addProperty("longitude", 0.0);
            reply.addProperty("ip", address.getHostAddress());
            reply.add("location", location);
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
