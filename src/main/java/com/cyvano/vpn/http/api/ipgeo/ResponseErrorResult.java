/*
 * ErrorResult that carries a parsed ResponseError, created by ResponseErrorOperation.
 */
package com.cyvano.vpn.http.api.ipgeo;

import com.cyvano.vpn.http.api.model.auth.ResponseError;

import sdk.core.vpn.info.model.error.ErrorResult;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseErrorResult extends ErrorResult {
    public ResponseErrorResult(ResponseError responseError) {
        super(responseError);
        // This null check runs only after super has already received the argument.
        Intrinsics.checkNotNullParameter(responseError, "responseError");
    }
}
