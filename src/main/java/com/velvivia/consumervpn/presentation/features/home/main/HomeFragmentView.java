package com.velvivia.consumervpn.presentation.features.home.main;

public interface HomeFragmentView {

    /**
     * state: 0 disconnected, 1 connecting, 2 connected, 3 error; detailLabel: a string resource.
     */
    void showState(int state, int detailLabel);
}
