// Stand-in for the VPN SDK's WireGuard engine configuration.
package com.netprotect.vpn.module.wireguard.api.connection

import app.connection.notification.NotificationConfig
import app.module.api.config.VpnConfiguration
import app.wireguard.WireGuardSettings

class WireGuardConfiguration(
    val wireGuardSettings: WireGuardSettings,
    val notificationConfiguration: NotificationConfig,
    val configuration: NotificationConfig
) : VpnConfiguration
