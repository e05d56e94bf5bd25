/*
 * Turns an IpGeoUrlSource into a single GET request, emitted as one Observable item.
 */
package com.cyvano.vpn.http.api.ipgeo;

import java.util.UUID;

import okhttp3.Request;

import rx.Observable;
import rx.functions.Func1;

final class IpGeoRequestFunction implements Func1<IpGeoUrlSource, Observable<? extends Request>> {
    public static final IpGeoRequestFunction INSTANCE = new IpGeoRequestFunction();

    @Override
    public final Observable<? extends Request> call(IpGeoUrlSource urlSource) {
        // A random parameter keeps the request from being served from a cache
        String url = urlSource.getUrl() + "&r=" + UUID.randomUUID().toString();
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        return Observable.just(builder.build());
    }
}
