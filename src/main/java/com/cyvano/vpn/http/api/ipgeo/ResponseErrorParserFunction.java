/*
 * Stateless function, shared through one INSTANCE, that parses an error response stream into an
 * Observable of ResponseError.
 */
package com.cyvano.vpn.http.api.ipgeo;

import com.cyvano.vpn.http.api.model.auth.ResponseError;

import java.io.InputStream;

import sdk.core.http.api.ResponseBodyParser;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.functions.Func1;

final class ResponseErrorParserFunction implements Func1<InputStream, Observable<ResponseError>> {
    public static final ResponseErrorParserFunction INSTANCE = new ResponseErrorParserFunction();

    @Override
    public final Observable<ResponseError> call(InputStream stream) {
        // A new parser is created for each call, so this function keeps no parser state between
        // responses.
        ResponseBodyParser<ResponseError> parser = new ResponseBodyParser<>(ResponseError.class);
        // A null stream fails here before parsing starts.
        Intrinsics.checkNotNullExpressionValue(stream, "inputStream");
        return parser.call(stream);
    }
}
