// Stand-in for the VPN SDK's server-to-pop lookup: emits the server's pop row, or nothing when
// the server has no pop.
package app.data.pop;

import app.model.VpnServer;
import rx.Observable;
import rx.functions.Func1;

public interface PopJoin extends Func1<VpnServer, Observable<app.vpn.sdk.db.query.join.PopJoin>> {
}
