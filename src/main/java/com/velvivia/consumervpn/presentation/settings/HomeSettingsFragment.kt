/*
 * Shows the VPN settings screen as a preference list, passes every user change to
 * HomeSettingsPresenter, and shows whatever values the presenter pushes back through the
 * HomeSettingsView methods. In onCreatePreferences the fragment inflates the preference XML,
 * injects the navigator and stores each row in a nullable field. The presenter first fills the
 * option lists (startup, port, transport, VPN protocol), then calls showSettings to select the
 * current values. Change listeners never accept a value themselves, so a row changes only when the
 * presenter answers with showSettings. Navigation, logout and the dialogs go through
 * featureNavigator or the host activity's fragment manager.
 */
package com.velvivia.consumervpn.presentation.settings

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreference
import com.altervpn.android.R
import com.velvivia.consumervpn.domain.model.Port
import com.velvivia.consumervpn.domain.model.TransportProtocol
import com.velvivia.consumervpn.domain.model.VpnProtocol
import com.velvivia.consumervpn.domain.model.VpnSettings.Settings
import com.velvivia.consumervpn.presentation.di.ComponentHolder
import com.velvivia.consumervpn.presentation.home.dialog.ConfirmDialogFragment
import com.velvivia.consumervpn.presentation.home.dialog.DialogResultListener
import com.velvivia.consumervpn.presentation.common.killswitch.KillSwitchActionListener
import com.velvivia.consumervpn.presentation.common.killswitch.KillSwitchDialog
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator
import com.velvivia.consumervpn.presentation.base.activity.PresenterActivity
import com.velvivia.consumervpn.presentation.owner.presenter.PresenterFragment
import com.velvivia.consumervpn.presentation.util.isTV
import javax.inject.Inject

class HomeSettingsFragment : PresenterFragment<HomeSettingsPresenter>(), HomeSettingsView,
    DialogResultListener, KillSwitchActionListener {

    companion object {
        val TAG = "com.altervpn.android:${javaClass.name}"
    }

    /**
     * Injected in onCreatePreferences, which the preference fragment runs from onCreate, so it is
     * set before the key listener, menu or dialog callbacks can reach it.
     */
    @Inject lateinit var featureNavigator: FeatureNavigator<*>
    private var reconnectPreference: SwitchPreference? = null
    private var vpnProtocolPreference: ListPreference? = null
    private var scramblePreference: SwitchPreference? = null
    private var protocolPreference: ListPreference? = null
    private var portPreference: ListPreference? = null
    private var autoConnectPreference: ListPreference? = null
    private var supportPreference: Preference? = null
    private var aboutPreference: Preference? = null
    private var killSwitchPreference: Preference? = null

    private var progressContainer: View? = null

    /**
     * The when has no else branch, so adding a StartupOption constant stops compilation until a
     * label is added here.
     */
    private fun getStartupLabel(option: Settings.StartupOption): String {
        return when (option) {
            Settings.StartupOption.NONE -> getString(R.string.settings_preference_startup_do_not)
            Settings.StartupOption.LAST_SERVER -> getString(R.string.settings_preference_startup_last_server)
            Settings.StartupOption.FASTEST_SERVER -> getString(R.string.settings_preference_startup_fastest)
        }
    }

    private fun installBackKeyListener() {
        // On TV devices the back key is handled here and routed through the navigator
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener { _, keyCode, event ->
            val isTV = view?.isTV() ?: false
            // On non-TV devices, and for any key other than a released back key, the listener
            // returns false so the system keeps its default handling; the ACTION_DOWN of back also
            // falls through.
            if (isTV && event != null) {
                val action = event.action
                if (keyCode == KeyEvent.KEYCODE_BACK && action == KeyEvent.ACTION_UP) {
                    featureNavigator.navigateBack()
                    return@setOnKeyListener true
                }
            }
            false
        }
    }

    private fun bindPreferenceListeners() {
        // The value is the selected entryValue, which setStartupOptions fills with enum names, so
        // valueOf turns it back into the constant. Returning false tells the preference not to
        // store the new value; the row only changes when the presenter calls showSettings.
        autoConnectPreference?.setOnPreferenceChangeListener { _, value ->
            presenter.setStartupOption(
                    Settings.StartupOption.valueOf(value as String)
            )
            false
        }
        // Entry values come from VpnProtocol names in setVpnProtocolOptions; as above, false
        // leaves the displayed choice to the presenter.
        vpnProtocolPreference?.setOnPreferenceChangeListener { _, value ->
            presenter.setVpnProtocol(
                VpnProtocol.valueOf(value as String)
            )

            false
        }
        scramblePreference?.setOnPreferenceChangeListener { _, value ->
            presenter.setScramble(
                    value as Boolean
            )

            false
        }
        // Entry values are TransportProtocol names from setProtocolOptions, so valueOf
        // round-trips; a value from any other source would throw IllegalArgumentException.
        protocolPreference?.setOnPreferenceChangeListener { _, value ->
            presenter.setProtocol(
                    TransportProtocol.valueOf(value as String)
            )
            false
        }
        // Entry values are the decimal port strings from setPortOptions, e.g. "443" becomes
        // Port(443); a non-numeric value would throw NumberFormatException.
        portPreference?.setOnPreferenceChangeListener { _, value ->
            presenter.setPort(
                    Port((value as String).toInt())
            )
            false
        }
        reconnectPreference?.setOnPreferenceChangeListener { _, value ->
            presenter.setReconnect(
                    value as Boolean
            )
            false
        }
        // Returning true marks the click as handled, so the preference does no default action of
        // its own.
        supportPreference?.setOnPreferenceClickListener {
            presenter.openSupport()
            true
        }

        aboutPreference?.setOnPreferenceClickListener {
            presenter.openAbout()
            true
        }

        killSwitchPreference?.setOnPreferenceClickListener {
            presenter.openKillSwitch()
            true
        }
    }

    /**
     * The dialog reports back to this fragment, which implements KillSwitchActionListener. Nothing
     * is shown if the fragment is detached and activity is null.
     */
    override fun showKillSwitchDialog() {
        activity?.apply {
            val dialog = KillSwitchDialog.newInstance()
            dialog.setListener(this@HomeSettingsFragment)
            dialog.show(supportFragmentManager, "consumer:KillSwitchDialogTag")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only asks the presenter; the confirm dialog and the actual logout follow from its calls
        // back to showConfirmDialog and onActionSelected.
        if (item.itemId == R.id.item_log_out) {
            presenter.requestLogout()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Hides the shared progress view so it is not left showing behind the next screen.
        setProgressVisible(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; each set call replaces the previous listener, so listeners never
        // pile up.
        bindPreferenceListeners()

    }

    /**
     * Touches only the four connection rows; the VPN protocol, startup, support, about and kill
     * switch rows keep their state.
     */
    override fun disableConnectionPreferences() {
        scramblePreference?.isEnabled = false
        reconnectPreference?.isEnabled = false
        protocolPreference?.isEnabled = false
        portPreference?.isEnabled = false
    }

    override fun showConfirmDialog() {
        activity?.apply {
            val dialog = ConfirmDialogFragment.newInstance()
            dialog.setListener(this@HomeSettingsFragment)
            dialog.show(supportFragmentManager, ConfirmDialogFragment.tag)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        installBackKeyListener()
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings, rootKey)
        // Injection must come before any use of featureNavigator; the cast assumes the host is an
        // AppCompatActivity.
        ComponentHolder.activityComponent(activity as AppCompatActivity).inject(this)
        reconnectPreference = preferenceManager.findPreference(
                getString(R.string.preference_reconnect_key)
        )
        vpnProtocolPreference = preferenceManager.findPreference(
                getString(R.string.preference_vpn_protocol_key)
        )
        scramblePreference = preferenceManager.findPreference(
                getString(R.string.preference_scramble_key)
        )
        protocolPreference = preferenceManager.findPreference(
                getString(R.string.preference_protocol_key)
        )
        portPreference = preferenceManager.findPreference(
                getString(R.string.preference_port_key))
        autoConnectPreference = preferenceManager.findPreference(
                getString(R.string.preference_auto_connect_key)
        )
        supportPreference = preferenceManager.findPreference(
                getString(R.string.preference_support_key)
        )
        aboutPreference = preferenceManager.findPreference(
                getString(R.string.preference_about_key)
        )
        killSwitchPreference = preferenceManager.findPreference(
            getString(R.string.preference_kill_switch_key)
        )

        // These preferences are shown; the root screen's flag hides none of the rows it lists.
        preferenceScreen?.isVisible = false
        // Each row is looked up by its string-resource key; a key missing from the XML leaves its
        // field null, and every later call on that row is then skipped.
        reconnectPreference?.isVisible = true
        vpnProtocolPreference?.isVisible = true
        scramblePreference?.isVisible = true
        protocolPreference?.isVisible = true
        portPreference?.isVisible = true
        autoConnectPreference?.isVisible = true
        supportPreference?.isVisible = true
        killSwitchPreference?.isVisible = true
    }

    override fun onLogoutConfirmed(which: Int) {
        // Only the positive button logs out; any other button code does nothing.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            presenter.logout()
        }
    }

    override fun enableConnectionPreferences() {
        protocolPreference?.isEnabled = true
        reconnectPreference?.isEnabled = true
        scramblePreference?.isEnabled = true
        portPreference?.isEnabled = true
    }

    override fun setStartupOptions(options: List<Settings.StartupOption>) {
        // Labels and values are built from the same list in the same order, so index i of entries
        // matches index i of entryValues. For example, [NONE, FASTEST_SERVER] gives values
        // ["NONE", "FASTEST_SERVER"] with their localized labels.
        val keys = options.map { it.name }.toTypedArray()
        val entries = options.map { getStartupLabel(it) }.toTypedArray()
        autoConnectPreference?.entries = entries
        autoConnectPreference?.entryValues = keys
    }

    override fun openFeature() {
        featureNavigator.openFeature()
    }

    /**
     * Disables the same four rows as disableConnectionPreferences.
     */
    override fun disableSwitchPreferences() {
        protocolPreference?.isEnabled = false
        reconnectPreference?.isEnabled = false
        scramblePreference?.isEnabled = false
        portPreference?.isEnabled = false
    }

    override fun closeSettings() {
        // The navigator is told first, then the host activity is finished, if the fragment is
        // still attached.
        featureNavigator.closeSettings()
        activity?.finish()
    }

    override fun setActionBarVisible(visible: Boolean) {
        // The cast throws ClassCastException if the host is not a PresenterActivity.
        val actionBar = (activity as PresenterActivity<*>).supportActionBar
        if (visible) {
            actionBar?.show()
        } else {
            actionBar?.hide()
        }
    }

    override fun setPortOptions(options: List<Port>) {
        // The label and the stored value are the same string, so Port(1194) is shown and stored as
        // "1194".
        val items = options.map { it.value.toString() }.toTypedArray()
        portPreference?.entries = items
        portPreference?.entryValues = items
    }

    override fun attachView() {
        presenter.attach(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called, and the logout item never appears.
        setHasOptionsMenu(true)
    }

    override fun setProgressVisible(visible: Boolean) {
        // No-op while progressContainer is null, for instance if the activity layout has no such
        // view.
        progressContainer?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_home_settings, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The progress view belongs to the activity's layout, not this fragment's, so it is looked
        // up on the activity and may be null.
        progressContainer = activity?.findViewById(R.id.progressContainerHome)
        val updatedTitle = getString(R.string.settings_fragment_label_title)
        (activity as PresenterActivity<*>).supportActionBar?.apply {
           title = updatedTitle
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onActionSelected(which: Int, dialogTag: String) {
        // dialogTag is ignored, so a positive answer from any dialog that reports here, the kill
        // switch dialog included, triggers logout through the navigator.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            featureNavigator.logout()
        }
    }

    override fun showSettings(settings: Settings) {
        // Values are passed in the same form as the entryValues set by the option methods: enum
        // names for the list rows and the decimal port string for the port row.
        reconnectPreference?.isChecked = settings.reconnect
        vpnProtocolPreference?.selectValue(settings.vpnProtocol.name)
        scramblePreference?.isChecked = settings.scramble
        protocolPreference?.selectValue(settings.protocol.name)
        autoConnectPreference?.selectValue(settings.startupOption.name)
        portPreference?.selectValue(settings.port.value.toString())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun openUpgrade() {
        featureNavigator.openUpgrade()
    }

    override fun setProtocolOptions(options: List<TransportProtocol>) {
        val items = options.map { it.name }.toTypedArray()
        // The user sees protocolName while the stored value is the enum name that the change
        // listener feeds to valueOf.
        val entries = options.map { it.protocolName }.toTypedArray()
        protocolPreference?.entries = entries
        protocolPreference?.entryValues = items
    }

    override fun setVpnProtocolOptions(options: List<VpnProtocol>) {
        val values = options.map { it.name }.toTypedArray()
        // The when has no else branch, so a new VpnProtocol constant needs a label here before the
        // code compiles.
        val entries = options.map { option ->
            getString(
                when(option) {
                    VpnProtocol.OPENVPN -> R.string.settings_fragment_connection_option_openvpn
                    VpnProtocol.IKEV2 -> R.string.settings_fragment_connection_option_ikev2
                    VpnProtocol.WIREGUARD -> R.string.settings_fragment_connection_option_wireguard
                }
            )
        }.toTypedArray()

        vpnProtocolPreference?.entries = entries
        vpnProtocolPreference?.entryValues = values
    }

}
