/*
 * Dependency-injection provider that builds a new IpGeoFetcher on each get() call from three
 * providers, pulling the configuration, the ApiRequest and the updater each time.
 */
package com.cyvano.vpn.http.api.ipgeo;

import com.cyvano.vpn.http.api.model.auth.ResponseError;

import javax.inject.Provider;

import sdk.core.http.api.ApiRequest;
import sdk.core.http.api.GetConfiguration;

public final class IpGeoFetcherFactory implements Provider {
    private final Provider<ApiRequest<ResponseError>> apiRequestProvider;
    private final Provider<GetConfiguration<IpGeoUrlSource>> configurationProvider;
    private final Provider<IpGeoResponseUpdater> ipGeoUpdateFunctionProvider;

    public IpGeoFetcherFactory(Provider<GetConfiguration<IpGeoUrlSource>> configurationProvider, Provider<ApiRequest<ResponseError>> apiRequestProvider, Provider<IpGeoResponseUpdater> ipGeoUpdateFunctionProvider) {
        this.configurationProvider = configurationProvider;
        this.apiRequestProvider = apiRequestProvider;
        this.ipGeoUpdateFunctionProvider = ipGeoUpdateFunctionProvider;
    }

    /**
     * Static factory equivalent to the constructor; the providers are only stored here and are not
     * called until get().
     */
    public static IpGeoFetcherFactory create(Provider<GetConfiguration<IpGeoUrlSource>> configurationProvider, Provider<ApiRequest<ResponseError>> apiRequestProvider, Provider<IpGeoResponseUpdater> ipGeoUpdateFunctionProvider) {
        return new IpGeoFetcherFactory(configurationProvider, apiRequestProvider, ipGeoUpdateFunctionProvider);
    }

    /**
     * Builds a fetcher directly from already-resolved dependencies, bypassing the providers.
     */
    public static IpGeoFetcher newInstance(GetConfiguration<IpGeoUrlSource> getConfiguration, ApiRequest<ResponseError> apiRequest, IpGeoResponseUpdater ipGeoResponseUpdater) {
        return new IpGeoFetcher(getConfiguration, apiRequest, ipGeoResponseUpdater);
    }

    @Override
    public IpGeoFetcher get() {
        // Each call resolves all three providers again, so whether fetchers share these parts
        // depends on how those providers are scoped.
        return newInstance(this.configurationProvider.get(), this.apiRequestProvider.get(), this.ipGeoUpdateFunctionProvider.get());
    }
}
