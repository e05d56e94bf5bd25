/*
 * Builds the server list's rows from the VPN manager, with the fastest row first, and marks the
 * row that matches the manager's selected server. A tap stores the new selection in the manager,
 * then rebuilds the whole list and sends it again.
 */
package com.velvivia.consumervpn.presentation.features.home.secondary;

import com.velvivia.consumervpn.domain.repository.vpn.VpnManager;
import com.velvivia.consumervpn.presentation.common.BasePresenter;
import com.velvivia.consumervpn.presentation.features.home.servers.FastestItem;
import com.velvivia.consumervpn.presentation.features.home.servers.ServerItem;
import com.velvivia.consumervpn.presentation.features.home.servers.ServerListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The server list and the selection the connection uses; no selected server means the fastest.
 */
public final class SecondaryPresenter extends BasePresenter<SecondaryView> {

    private final VpnManager vpnManager;

    public SecondaryPresenter(VpnManager vpnManager) {
        this.vpnManager = vpnManager;
    }

    @Override
    public void start() {
        showServers();
    }

    public void onItemClicked(ServerListItem item) {
        // Tapping the fastest row, or any row that is not a ServerItem, stores null, which the
        // list shows as the fastest row selected.
        vpnManager.selectServer(item instanceof ServerItem ? ((ServerItem) item).getName() : null);
        showServers();
    }

    private void showServers() {
        SecondaryView view = getView();
        // With no view attached nothing is built, so the view receives nothing until showServers
        // runs again.
        if (view == null) {
            return;
        }
        // A null selection marks only the fastest row. For example, selecting "B" with names [A,
        // B] gives the rows Fastest, A, B with only B marked. A name missing from the list leaves
        // no row marked.
        String selected = vpnManager.getSelectedServer();
        List<ServerListItem> items = new ArrayList<>();
        FastestItem fastest = new FastestItem();
        fastest.setSelected(selected == null);
        items.add(fastest);
        for (String name : vpnManager.getServerNames()) {
            ServerItem server = new ServerItem(name);
            server.setSelected(name.equals(selected));
            items.add(server);
        }
        view.showServers(items);
    }
}
