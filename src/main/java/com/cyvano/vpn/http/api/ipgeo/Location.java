/*
 * Plain mutable holder for the place in an IP-geolocation reply, filled through its setters;
 * nothing is checked or converted on the way in or out.
 */
package com.cyvano.vpn.http.api.ipgeo;

/**
 * The location part of an IP-geolocation reply.
 */
public final class Location {
    /**
     * Each string field stays null until its setter runs.
     */
    private String city;
    private String country;
    private String countryCode;
    private String region;
    private String regionCode;
    /**
     * Stays 0.0, as does longitude, when never set, which reads the same as a real point on the
     * equator or prime meridian.
     */
    private double latitude;
    private double longitude;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
