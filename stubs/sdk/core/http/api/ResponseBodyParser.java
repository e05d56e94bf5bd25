// Stand-in for the VPN SDK core's body parser: parses a JSON stream into the given class with
// LoganSquare (through the class's $$JsonObjectMapper).
package sdk.core.http.api;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.InputStream;

import rx.Observable;
import rx.functions.Func1;

public class ResponseBodyParser<T> implements Func1<InputStream, Observable<T>> {
    private final Class<T> type;

    public ResponseBodyParser(Class<T> type) {
        this.type = type;
    }

    @Override
    public Observable<T> call(InputStream stream) {
        return Observable.fromCallable(() -> {
            try (InputStream in = stream) {
                T parsed = LoganSquare.parse(in, type);
                if (parsed == null) {
                    throw new IllegalStateException("No " + type.getSimpleName() + " in the response");
                }
                return parsed;
            }
        });
    }
}
