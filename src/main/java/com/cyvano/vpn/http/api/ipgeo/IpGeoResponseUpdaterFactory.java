/*
 * Injection provider that builds a new IpGeoResponseUpdater around the GeoInfo from its provider
 * on each get().
 */
package com.cyvano.vpn.http.api.ipgeo;

import javax.inject.Provider;

import sdk.core.vpn.info.model.GeoInfo;

public final class IpGeoResponseUpdaterFactory implements Provider {
    private final Provider<GeoInfo> geoInfoProvider;

    public IpGeoResponseUpdaterFactory(Provider<GeoInfo> provider) {
        this.geoInfoProvider = provider;
    }

    public static IpGeoResponseUpdaterFactory create(Provider<GeoInfo> provider) {
        return new IpGeoResponseUpdaterFactory(provider);
    }

    public static IpGeoResponseUpdater newInstance(GeoInfo geoInfo) {
        return new IpGeoResponseUpdater(geoInfo);
    }

    @Override
    public IpGeoResponseUpdater get() {
        // The GeoInfo provider is asked on every call; updaters share one GeoInfo only if that
        // provider returns the same instance.
        return newInstance(this.geoInfoProvider.get());
    }
}
