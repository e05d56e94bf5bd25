/*
 * Reads the UI mode service from the view's context; when no service comes back, the result is
 * false instead of a crash.
 */
package com.velvivia.consumervpn.presentation.util

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.view.View

/**
 * True on a TV device.
 */
fun View.isTV(): Boolean {
    val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager?
    return uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
}
