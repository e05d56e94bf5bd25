package com.cyvano.vpn.http.api.ipgeo;

/**
 * The IP-geolocation URL, from the Java system property "ipgeo.url" (for example
 * "http://127.0.0.1:8091/json?fields=all"). It must hold a query.
 */
public final class IpGeoUrlSetting implements IpGeoUrlSource {

    @Override
    public String getUrl() {
        String url = System.getProperty("ipgeo.url");
        if (url == null || url.isEmpty()) {
            throw new IllegalStateException("The system property ipgeo.url is not set");
        }
        return url;
    }
}
