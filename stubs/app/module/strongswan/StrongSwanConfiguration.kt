// Stand-in for the VPN SDK's strongSwan (IKEv2) engine configuration.
package app.module.strongswan

import app.connection.notification.NotificationConfig
import app.module.api.config.VpnConfiguration
import app.module.strongswan.settings.StrongSwanSettings

class StrongSwanConfiguration(
    val settings: StrongSwanSettings,
    val notificationConfig: NotificationConfig,
    val config: NotificationConfig
) : VpnConfiguration
