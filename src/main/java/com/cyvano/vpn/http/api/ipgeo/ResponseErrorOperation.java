/*
 * Supplies the ErrorHandler hooks for the geolocation request: a function that parses an error
 * body as ResponseError, and a factory that wraps a parsed error in ResponseErrorResult.
 */
package com.cyvano.vpn.http.api.ipgeo;

import com.cyvano.vpn.http.api.model.auth.ResponseError;

import java.io.InputStream;

import sdk.core.http.api.ErrorHandler;
import sdk.core.vpn.info.model.error.ErrorResult;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.functions.Func1;

public final class ResponseErrorOperation extends ErrorHandler<ResponseError> {
    @Override
    public Func1<InputStream, Observable<ResponseError>> getBodyParserFunction() {
        return ResponseErrorParserFunction.INSTANCE;
    }

    @Override
    public ErrorResult createErrorResult(ResponseError responseError) {
        // A null error fails here rather than producing an empty result.
        Intrinsics.checkNotNullParameter(responseError, "responseError");
        return new ResponseErrorResult(responseError);
    }
}
