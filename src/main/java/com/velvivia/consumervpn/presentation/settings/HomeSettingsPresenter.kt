/*
 * Fills the settings screen and saves each change. start fills the view's choice lists from the
 * enums and the port table, shows the stored settings and turns the connection preferences on or
 * off from the VPN state. Each setter copies the repository's current settings with one field
 * changed and hands the copy to store, which saves it and redraws from the repository. Support and
 * About go through the navigator handed on at injection, while dialogs and closing go through the
 * view; all of these do nothing while no view is attached.
 */
package com.velvivia.consumervpn.presentation.settings

import com.velvivia.consumervpn.domain.model.Port
import com.velvivia.consumervpn.domain.model.TransportProtocol
import com.velvivia.consumervpn.domain.model.VpnProtocol
import com.velvivia.consumervpn.domain.model.VpnSettings.Settings
import com.velvivia.consumervpn.domain.repository.settings.SettingsRepository
import com.velvivia.consumervpn.domain.repository.user.UserRepository
import com.velvivia.consumervpn.domain.repository.vpn.VpnManager
import com.velvivia.consumervpn.presentation.common.BasePresenter
import com.velvivia.consumervpn.presentation.navigation.Feature
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator

/**
 * Shows the stored settings and stores each change; the connection settings can't change while
 * the VPN is connected.
 */
class HomeSettingsPresenter(
    private val settingsRepository: SettingsRepository,
    private val vpnManager: VpnManager,
    private val userRepository: UserRepository
) : BasePresenter<HomeSettingsView>() {

    /**
     * The settings screen's navigator, handed on when the screen is injected.
     */
    var featureNavigator: FeatureNavigator<Feature.Destination>? = null

    fun attach(view: HomeSettingsView) = attachView(view)

    override fun start() {
        // Without an attached view start does nothing at all, so attach has to come before it.
        val view = view ?: return
        val settings = settingsRepository.settings
        view.setStartupOptions(Settings.StartupOption.values().toList())
        view.setVpnProtocolOptions(VpnProtocol.values().toList())
        view.setProtocolOptions(TransportProtocol.values().toList())
        // The port choices follow the stored protocol; for example, OPENVPN offers 443 and 1194.
        view.setPortOptions(portOptions(settings.vpnProtocol))
        view.showSettings(settings)
        if (vpnManager.isDisconnected) {
            view.enableConnectionPreferences()
        } else {
            view.disableConnectionPreferences()
        }
    }

    fun setStartupOption(option: Settings.StartupOption) = store(settingsRepository.settings.copy(startupOption = option))

    /**
     * A port the new protocol doesn't offer falls back to its first port.
     */
    fun setVpnProtocol(protocol: VpnProtocol) {
        val settings = settingsRepository.settings
        val ports = portOptions(protocol)
        view?.setPortOptions(ports)
        // For example, OPENVPN on 1194 switching to WIREGUARD gives the ports [443], and since
        // 1194 isn't in them, 443 is stored. ports[0] can't fail, because each protocol's list has
        // an entry.
        store(settings.copy(vpnProtocol = protocol, port = if (settings.port in ports) settings.port else ports[0]))
    }

    fun setScramble(scramble: Boolean) = store(settingsRepository.settings.copy(scramble = scramble))

    fun setProtocol(protocol: TransportProtocol) = store(settingsRepository.settings.copy(protocol = protocol))

    fun setPort(port: Port) = store(settingsRepository.settings.copy(port = port))

    fun setReconnect(reconnect: Boolean) = store(settingsRepository.settings.copy(reconnect = reconnect))

    fun openSupport() = featureNavigator?.openSupport()

    fun openAbout() = featureNavigator?.openAbout()

    fun openKillSwitch() = view?.showKillSwitchDialog()

    fun requestLogout() = view?.showConfirmDialog()

    fun logout() {
        userRepository.logout()
        view?.closeSettings()
    }

    private fun store(settings: Settings) {
        settingsRepository.saveSettings(settings)
        // The screen shows what the repository returns after saving, not the argument, so it
        // reflects whatever was actually kept.
        view?.showSettings(settingsRepository.settings)
    }

    /**
     * The when has no else, so it must cover every VpnProtocol, and a new protocol won't compile
     * without its port list here.
     */
    private fun portOptions(protocol: VpnProtocol): List<Port> = when (protocol) {
        VpnProtocol.OPENVPN -> listOf(Port(443), Port(1194))
        VpnProtocol.IKEV2 -> listOf(Port(500))
        VpnProtocol.WIREGUARD -> listOf(Port(443))
    }
}
