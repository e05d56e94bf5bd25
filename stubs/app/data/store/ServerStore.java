// Stand-in for the VPN SDK's server database: servers and their pops kept in memory, loaded
// from servers.tsv beside this file (one server a line; see the file's header).
package app.data.store;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.model.VpnServer;
import app.vpn.sdk.db.query.join.PopJoin;
import app.vpn.sdk.entity.Pop;

public final class ServerStore {
    private final Map<String, VpnServer> servers = new LinkedHashMap<>();
    private final Map<String, Pop> popByServer = new LinkedHashMap<>();

    /** Loads the bundled servers.tsv. */
    public static ServerStore load() {
        try (InputStream in = ServerStore.class.getResourceAsStream("servers.tsv")) {
            if (in == null) {
                throw new IllegalStateException("servers.tsv is not on the class path");
            }
            return read(in, System.currentTimeMillis() / 1000);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read servers.tsv", e);
        }
    }

    /**
     * Reads tab-separated lines: name, hostname, ipAddress, country, countryCode, city, latitude,
     * longitude, maintenanceIn (seconds from now to the maintenance start; 0 for none).
     */
    public static ServerStore read(InputStream in, long nowSeconds) throws IOException {
        ServerStore store = new ServerStore();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String line;
        while ((line = reader.readLine()) != null) {
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\t");
            if (f.length != 9) {
                throw new IOException("Expected 9 fields: " + line);
            }
            long maintenanceIn = Long.parseLong(f[8]);
            VpnServer server = VpnServer.builder().name(f[0]).hostname(f[1]).ipAddress(f[2]).country(f[3])
                .maintenanceStart(maintenanceIn == 0 ? 0 : nowSeconds + maintenanceIn).build();
            Pop pop = Pop.builder().setName(f[5]).setCity(f[5]).setCountry(f[3]).setCountryCode(f[4])
                .setLatitude(Double.parseDouble(f[6])).setLongitude(Double.parseDouble(f[7])).build();
            store.servers.put(server.getName(), server);
            store.popByServer.put(server.getName(), pop);
        }
        return store;
    }

    public synchronized List<VpnServer> getServers() {
        return new ArrayList<>(servers.values());
    }

    /** Replaces the stored server of the same name; unknown servers are refused. */
    public synchronized VpnServer update(VpnServer server) {
        if (!servers.containsKey(server.getName())) {
            throw new IllegalArgumentException("Unknown server " + server.getName());
        }
        servers.put(server.getName(), server);
        return server;
    }

    /** The server's pop with the number of servers in that pop, or null for an unknown server. */
    public synchronized PopJoin findPop(VpnServer server) {
        Pop pop = popByServer.get(server.getName());
        if (pop == null) {
            return null;
        }
        int count = 0;
        for (Pop other : popByServer.values()) {
            if (other.getCity().equals(pop.getCity()) && other.getCountryCode().equals(pop.getCountryCode())) {
                count++;
            }
        }
        return new PopJoin(pop, count);
    }
}
