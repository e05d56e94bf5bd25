// Stand-in for the VPN SDK's "get servers" use case: lists the servers of the in-memory store.
package app.usecase.servers;

import java.util.List;

import app.data.store.ServerStore;
import app.model.VpnServer;
import rx.Observable;

public class GetServers {
    private final ServerStore store;

    public GetServers(ServerStore store) {
        this.store = store;
    }

    public Observable<List<VpnServer>> execute() {
        return Observable.fromCallable(store::getServers);
    }
}
