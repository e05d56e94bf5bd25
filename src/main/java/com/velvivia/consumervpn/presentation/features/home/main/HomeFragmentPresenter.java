/*
 * Combines the VPN manager's state stream and detailed-state stream into pairs and hands each pair
 * to the attached view on the main thread. A tap on the button connects or disconnects, depending
 * on the manager's current status. start replaces any earlier subscription, and destroy ends it
 * before the base teardown.
 */
package com.velvivia.consumervpn.presentation.features.home.main;

import android.os.Handler;
import android.os.Looper;

import com.velvivia.consumervpn.domain.repository.vpn.VpnManager;
import com.velvivia.consumervpn.presentation.common.BasePresenter;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.Subscriptions;

/**
 * Shows the VPN state and connects or disconnects.
 */
public final class HomeFragmentPresenter extends BasePresenter<HomeFragmentView> {

    private final VpnManager vpnManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Subscription stateSubscription = Subscriptions.empty();

    public HomeFragmentPresenter(VpnManager vpnManager) {
        this.vpnManager = vpnManager;
    }

    @Override
    public void start() {
        // Dropping the previous subscription first stops repeated start calls from stacking
        // duplicate listeners.
        stateSubscription.unsubscribe();
        // combineLatest emits only after both streams have emitted once. After that it emits on
        // every change of either stream, packing {state, detail}.
        stateSubscription = Observable.combineLatest(vpnManager.observeVpnState(), vpnManager.observeDetailedState(),
            (state, detail) -> new int[] {state, detail})
            .subscribe(stateAndDetail -> mainHandler.post(() -> {
                HomeFragmentView view = getView();
                if (view != null) {
                    view.showState(stateAndDetail[0], stateAndDetail[1]);
                }
            }));
    }

    /**
     * Connects when disconnected, else disconnects.
     */
    public void onConnectClicked() {
        Observable<Boolean> request = vpnManager.isDisconnected() ? vpnManager.connect() : vpnManager.disconnect();
        // The result and any error are both discarded here.
        request.subscribe(done -> { }, error -> { });
    }

    @Override
    public void destroy() {
        stateSubscription.unsubscribe();
        super.destroy();
    }
}
