/*
 * Shows the VPN state that HomeFragmentPresenter pushes and forwards taps on the connect button to
 * that presenter. onCreate injects the fragment, and onCreateView inflates the layout and wires
 * the button. showState then turns the presenter's state code and detail resource into the two
 * labels and the button text.
 */
package com.velvivia.consumervpn.presentation.features.home.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altervpn.android.R;
import com.velvivia.consumervpn.presentation.base.view.BaseFragment;
import com.velvivia.consumervpn.presentation.di.ComponentHolder;
import com.velvivia.consumervpn.presentation.helper.ActivityHelper;

/**
 * The connection: its state, the detailed label and the connect/disconnect button.
 */
public final class HomeFragment extends BaseFragment<HomeFragmentPresenter> implements HomeFragmentView {

    /**
     * Indexed by the state code passed to showState, so the order must stay disconnected,
     * connecting, connected, error (0 to 3). Any other code throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] STATE_LABELS = {R.string.home_state_disconnected, R.string.home_state_connecting,
        R.string.home_state_connected, R.string.home_state_error};

    ActivityHelper activityHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentHolder.INSTANCE.component(requireActivity()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        view.findViewById(R.id.btn_connect).setOnClickListener(button -> getPresenter().onConnectClicked());
        return view;
    }

    @Override
    public void attachView() {
        getPresenter().attachView(this);
    }

    /**
     * Disconnected (0) and error (3) offer connect, while connecting (1) and connected (2) offer
     * disconnect. For example, state 1 shows home_disconnect.
     */
    @Override
    public void showState(int state, int detailLabel) {
        // requireView throws IllegalStateException before onCreateView or after the view is
        // destroyed.
        View view = requireView();
        ((TextView) view.findViewById(R.id.txt_vpn_state)).setText(STATE_LABELS[state]);
        ((TextView) view.findViewById(R.id.txt_vpn_detail)).setText(detailLabel);
        ((TextView) view.findViewById(R.id.btn_connect)).setText(
            state == 0 || state == 3 ? R.string.home_connect : R.string.home_disconnect);
    }
}
