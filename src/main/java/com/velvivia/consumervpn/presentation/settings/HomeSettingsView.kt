/*
 * Option setters take the full list to offer, and showSettings takes one whole settings object, so
 * the screen redraws every value from a single snapshot rather than field by field.
 */
package com.velvivia.consumervpn.presentation.settings

import com.velvivia.consumervpn.domain.model.Port
import com.velvivia.consumervpn.domain.model.TransportProtocol
import com.velvivia.consumervpn.domain.model.VpnProtocol
import com.velvivia.consumervpn.domain.model.VpnSettings.Settings

/**
 * What the settings presenter drives on the settings screen.
 */
interface HomeSettingsView {
    fun showKillSwitchDialog()
    fun disableConnectionPreferences()
    fun enableConnectionPreferences()
    fun disableSwitchPreferences()
    fun showConfirmDialog()
    fun setStartupOptions(options: List<Settings.StartupOption>)
    /**
     * The presenter calls this again when the VPN protocol changes, before it stores the adjusted
     * port.
     */
    fun setPortOptions(options: List<Port>)
    fun setProtocolOptions(options: List<TransportProtocol>)
    fun setVpnProtocolOptions(options: List<VpnProtocol>)
    fun showSettings(settings: Settings)
    fun openFeature()
    fun openUpgrade()
    fun closeSettings()
    fun setActionBarVisible(visible: Boolean)
    fun setProgressVisible(visible: Boolean)
}
