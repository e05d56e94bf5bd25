// Stand-in for the VPN SDK core's HTTP request runner: performs each request with OkHttp and emits
// the body of a successful reply; an error reply's body goes through the ErrorHandler and ends the
// stream with its ErrorResult.
package sdk.core.http.api;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;

public class ApiRequest<E> {
    private final OkHttpClient client;

    public ApiRequest(OkHttpClient client) {
        this.client = client;
    }

    public Observable<InputStream> performRequest(Observable<Request> requests, ErrorHandler<E> errorHandler) {
        return requests.flatMap(request -> Observable.fromCallable(() -> {
            try (Response response = client.newCall(request).execute()) {
                byte[] body = response.body() != null ? response.body().bytes() : new byte[0];
                return new Object[] {response.isSuccessful(), body};
            }
        }).flatMap(reply -> {
            InputStream body = new ByteArrayInputStream((byte[]) reply[1]);
            if ((Boolean) reply[0]) {
                return Observable.just(body);
            }
            return errorHandler.getBodyParserFunction().call(body)
                .flatMap(error -> Observable.<InputStream>error(errorHandler.createErrorResult(error)));
        }));
    }
}
