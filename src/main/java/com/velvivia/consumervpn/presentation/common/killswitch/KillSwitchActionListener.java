package com.velvivia.consumervpn.presentation.common.killswitch;

/**
 * Listener for when an action button is selected
 */
public interface KillSwitchActionListener {
    /**
     * actionCode is -1 or -2 from the dialog click, and tag is "consumer:KillSwitchDialogTag".
     */
    void onActionSelected(int actionCode, String tag);
}
