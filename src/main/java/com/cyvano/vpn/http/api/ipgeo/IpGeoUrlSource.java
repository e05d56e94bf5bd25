/*
 * Request configuration that supplies the geolocation lookup URL.
 */
package com.cyvano.vpn.http.api.ipgeo;

import sdk.core.http.api.RequestConfiguration;

public interface IpGeoUrlSource extends RequestConfiguration {
    String getUrl();
}
