// Stand-in for the VPN SDK's OpenVPN engine configuration: settings, login, notifications and the
// extra directives; configText() is the configuration text the engine runs.
package app.module.openvpn

import app.connection.notification.NotificationConfig
import app.module.api.config.VpnConfiguration
import app.module.openvpn.auth.OpenVpnCredentials

class OpenVpnConfiguration(
    val settings: OpenVpnSettings,
    val credentials: OpenVpnCredentials,
    val notificationConfiguration: NotificationConfig,
    val configuration: NotificationConfig,
    val openVpnConfig: OpenVpnConfigBuilder
) : VpnConfiguration {

    fun configText(): String = listOf(
        settings.profile.trim(),
        "proto ${settings.protocol.directive}",
        "remote ${settings.hostname} ${settings.port}",
        openVpnConfig.build()
    ).filter { it.isNotEmpty() }.joinToString("\n")
}
