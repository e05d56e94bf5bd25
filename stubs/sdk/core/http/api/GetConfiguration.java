// Stand-in for the VPN SDK core's configuration use case: emits the request configuration it was
// made with, read at subscription.
package sdk.core.http.api;

import rx.Observable;

public class GetConfiguration<T extends RequestConfiguration> {
    private final T configuration;

    public GetConfiguration(T configuration) {
        this.configuration = configuration;
    }

    public Observable<T> execute() {
        return Observable.fromCallable(() -> configuration);
    }
}
