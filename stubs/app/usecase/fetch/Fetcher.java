// Stand-in for the VPN SDK's pop fetch use case; it is the server-to-pop lookup (PopJoin) that
// VpnManager takes, reading the in-memory store.
package app.usecase.fetch;

import app.data.pop.PopJoin;
import app.data.store.ServerStore;
import app.model.VpnServer;
import rx.Observable;

public class Fetcher implements PopJoin {
    private final ServerStore store;

    public Fetcher(ServerStore store) {
        this.store = store;
    }

    @Override
    public Observable<app.vpn.sdk.db.query.join.PopJoin> call(VpnServer server) {
        return Observable.defer(() -> {
            app.vpn.sdk.db.query.join.PopJoin join = store.findPop(server);
            return join == null ? Observable.empty() : Observable.just(join);
        });
    }
}
