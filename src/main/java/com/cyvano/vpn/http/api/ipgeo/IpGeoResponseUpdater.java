/*
 * Copies a parsed IpGeoResponse into the injected GeoInfo; as IpGeoFetcher's doOnNext step, it
 * overwrites city, country code, IP and coordinates.
 */
package com.cyvano.vpn.http.api.ipgeo;

import javax.inject.Inject;

import sdk.core.vpn.info.model.GeoInfo;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

public final class IpGeoResponseUpdater implements Action1<IpGeoResponse> {
    private final GeoInfo geoInfo;

    @Inject
    public IpGeoResponseUpdater(GeoInfo geoInfo) {
        Intrinsics.checkNotNullParameter(geoInfo, "geoInfo");
        this.geoInfo = geoInfo;
    }

    @Override
    public void call(IpGeoResponse ipGeoResponse) {
        Intrinsics.checkNotNullParameter(ipGeoResponse, "ipGeoResponse");
        // A response without a location object throws NullPointerException here, before any
        // GeoInfo field is set.
        this.geoInfo.setCity(ipGeoResponse.getLocation().getCity());
        String countryCode = ipGeoResponse.getLocation().getCountryCode();
        // A null country code throws here after the city has been written, leaving GeoInfo partly
        // updated.
        Intrinsics.checkNotNullExpressionValue(countryCode, "ipGeoResponse.location.countryCode");
        this.geoInfo.setCountryCode(countryCode);
        String ip = ipGeoResponse.getIp();
        Intrinsics.checkNotNullExpressionValue(ip, "ipGeoResponse.ip");
        this.geoInfo.setIp(ip);
        this.geoInfo.setLongitude(ipGeoResponse.getLocation().getLongitude());
        this.geoInfo.setLatitude(ipGeoResponse.getLocation().getLatitude());
    }
}
