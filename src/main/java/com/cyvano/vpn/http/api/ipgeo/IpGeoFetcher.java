/*
 * Fetches IP geolocation data. The configured IpGeoUrlSource is turned into an OkHttp request and
 * sent through ApiRequest, with ResponseErrorOperation handling error bodies. The successful body
 * is parsed into IpGeoResponse, and each parsed response is pushed into GeoInfo by
 * IpGeoResponseUpdater before it reaches the subscriber.
 */
package com.cyvano.vpn.http.api.ipgeo;

import com.cyvano.vpn.http.api.model.auth.ResponseError;

import javax.inject.Inject;

import sdk.core.http.api.ApiRequest;
import sdk.core.http.api.GetConfiguration;
import sdk.core.http.api.ResponseBodyParser;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Request;

import rx.Observable;

public final class IpGeoFetcher {
    private final ApiRequest<ResponseError> apiRequest;
    private final GetConfiguration<IpGeoUrlSource> configuration;
    private final IpGeoResponseUpdater ipGeoUpdateFunction;

    @Inject
    public IpGeoFetcher(GetConfiguration<IpGeoUrlSource> getConfiguration, ApiRequest<ResponseError> apiRequest, IpGeoResponseUpdater ipGeoUpdateFunction) {
        this.configuration = getConfiguration;
        this.apiRequest = apiRequest;
        this.ipGeoUpdateFunction = ipGeoUpdateFunction;
    }

    private Observable<Request> buildRequest() {
        // Each emitted IpGeoUrlSource becomes one request whose URL gets a fresh random parameter,
        // so each built request carries a new URL.
        Observable<Request> requestObservable = this.configuration.execute().flatMap(IpGeoRequestFunction.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(requestObservable, "getConfiguration.execute…      )\n                }");
        return requestObservable;
    }

    public final Observable<IpGeoResponse> fetchIpGeo() {
        // doOnNext runs only after parsing succeeds, so a failed request or an unparsable body
        // leaves GeoInfo unchanged.
        Observable<IpGeoResponse> responseObservable = this.apiRequest.performRequest(buildRequest(), new ResponseErrorOperation()).flatMap(new ResponseBodyParser<>(IpGeoResponse.class)).doOnNext(this.ipGeoUpdateFunction);
        Intrinsics.checkNotNullExpressionValue(responseObservable, "apiRequest.performReques…Next(ipGeoUpdateFunction)");
        return responseObservable;
    }
}
