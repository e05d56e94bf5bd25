package com.velvivia.consumervpn.presentation.common.killswitch;

/**
 * Callback that receives an int result code and a String tag.
 */
public interface KillSwitchResultListener {
    void onResult(int code, String tag);
}
