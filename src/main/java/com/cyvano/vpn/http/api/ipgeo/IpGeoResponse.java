package com.cyvano.vpn.http.api.ipgeo;

/**
 * Reply of the IP-geolocation service: the public IP and where it is.
 */
public final class IpGeoResponse {
    private String ip;
    private Location location;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }
}
