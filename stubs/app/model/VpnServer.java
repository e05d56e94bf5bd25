// Stand-in for the VPN SDK's server record (app.model): name, addresses, country and its
// maintenance schedule (start in epoch seconds).
package app.model;

public class VpnServer {
    private final String name;
    private final String ipAddress;
    private final String hostname;
    private final String country;
    private final long maintenanceStart;
    private final boolean scheduledMaintenance;

    private VpnServer(Builder b) {
        this.name = b.name;
        this.ipAddress = b.ipAddress;
        this.hostname = b.hostname;
        this.country = b.country;
        this.maintenanceStart = b.maintenanceStart;
        this.scheduledMaintenance = b.scheduledMaintenance;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getName() {
        return name;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getHostname() {
        return hostname;
    }

    /** The address a tunnel is opened to: the host name, else the IP address. */
    public String getHost() {
        return hostname != null ? hostname : ipAddress;
    }

    public String getCountry() {
        return country;
    }

    public long getMaintenanceStart() {
        return maintenanceStart;
    }

    public boolean isScheduledMaintenance() {
        return scheduledMaintenance;
    }

    @Override
    public String toString() {
        return "VpnServer(name=" + name + ", hostname=" + hostname + ", country=" + country + ")";
    }

    public static final class Builder {
        private String name;
        private String ipAddress;
        private String hostname;
        private String country;
        private long maintenanceStart;
        private boolean scheduledMaintenance;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder ipAddress(String ipAddress) {
            this.ipAddress = ipAddress;
            return this;
        }

        public Builder hostname(String hostname) {
            this.hostname = hostname;
            return this;
        }

        public Builder country(String country) {
            this.country = country;
            return this;
        }

        public Builder maintenanceStart(long maintenanceStart) {
            this.maintenanceStart = maintenanceStart;
            return this;
        }

        public Builder scheduledMaintenance(boolean scheduledMaintenance) {
            this.scheduledMaintenance = scheduledMaintenance;
            return this;
        }

        public VpnServer build() {
            if (name == null) {
                throw new IllegalStateException("A server needs a name");
            }
            return new VpnServer(this);
        }
    }
}
