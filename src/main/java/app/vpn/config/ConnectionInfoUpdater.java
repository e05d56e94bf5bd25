package app.vpn.config;

import com.cyvano.vpn.http.api.ipgeo.IpGeoFetcher;

import app.log.Logger;
import app.model.Pop;
import app.model.VpnServer;
import app.vpn.model.VpnConnectionInfo;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

/**
 * Publishes what the current connection shows: the server, the public IP the geolocation service
 * sees once connected, and the pop's place. Starts at the "No Connection" info.
 */
public final class ConnectionInfoUpdater {
    private final IpGeoFetcher ipGeoFetcher;
    private final BehaviorSubject<VpnConnectionInfo> infoSubject = BehaviorSubject.create(new VpnConnectionInfo());

    public ConnectionInfoUpdater(IpGeoFetcher ipGeoFetcher) {
        this.ipGeoFetcher = ipGeoFetcher;
    }

    public final void update(VpnServer server, Pop pop) {
        ipGeoFetcher.fetchIpGeo()
            .subscribeOn(Schedulers.io())
            .subscribe(response -> infoSubject.onNext(new VpnConnectionInfo(server.getName(), response.getIp(),
                    pop.getCity(), pop.getCountryCode(), pop.getCountry())),
                throwable -> Logger.error(throwable, "Failed to fetch the IP geolocation"));
    }

    public final Observable<VpnConnectionInfo> observeConnectionInfo() {
        return infoSubject;
    }
}
