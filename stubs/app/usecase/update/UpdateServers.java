// Stand-in for the VPN SDK's "update servers" use case: stores a changed server and emits it.
package app.usecase.update;

import app.data.store.ServerStore;
import app.model.VpnServer;
import rx.Observable;

public class UpdateServers {
    private final ServerStore store;

    public UpdateServers(ServerStore store) {
        this.store = store;
    }

    public Observable<VpnServer> execute(VpnServer server) {
        return Observable.fromCallable(() -> store.update(server));
    }
}
