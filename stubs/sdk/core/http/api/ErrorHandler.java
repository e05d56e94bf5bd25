// Stand-in for the VPN SDK core's error-body handler: parses an error body and turns it into an
// ErrorResult.
package sdk.core.http.api;

import java.io.InputStream;

import rx.Observable;
import rx.functions.Func1;
import sdk.core.vpn.info.model.error.ErrorResult;

public abstract class ErrorHandler<E> {
    public abstract Func1<InputStream, Observable<E>> getBodyParserFunction();

    public abstract ErrorResult createErrorResult(E error);
}
