/*
 * Turns a VPN configuration, the login and two notification configs into a
 * VpnConnectionConfiguration inside an Observable that does the work only when subscribed. For
 * WireGuard it also generates an X25519 key pair and posts the public key, login, server host name
 * and a per-instance device id as JSON. It then fills the interface and peer from the reply, and
 * any failure reaches the subscriber as an error.
 */
package app.vpn.config

import android.content.Context
import app.connection.auth.CredentialsAuthentication
import app.connection.notification.NotificationConfig
import app.model.VpnConnectionProtocolInfo
import app.model.VpnServer
import app.vpn.R
import com.cyvano.vpn.core.configuration.VpnConnectionProtocol
import com.cyvano.vpn.core.configuration.VpnProtocol
import com.cyvano.vpn.core.wireguard.api.model.ConfigurationRequest
import com.cyvano.vpn.core.wireguard.api.model.ConfigurationResponse
import com.cyvano.vpn.http.api.model.auth.LoginCredentials
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.interfaces.XECPrivateKey
import java.security.interfaces.XECPublicKey
import java.util.Base64
import java.util.UUID
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import rx.Observable

/**
 * Builds the connection VpnManager opens from the VPN configuration, the login and both
 * notification configs. A WireGuard connection first gets its interface and peer from the
 * WireGuard configuration service (URL: Java system property "wireguard.url"), which is sent the
 * public key of a key pair made here; the private key stays in the interface.
 */
class VpnConnector(private val context: Context) {
    private val client = OkHttpClient()
    private val gson: Gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
    /**
     * Made once per VpnConnector, so every WireGuard request from one instance sends the same id
     * and a new instance sends a new one.
     */
    private val deviceId = UUID.randomUUID().toString()

    /**
     * Nothing runs until subscription, and then on the subscribing thread, which the WireGuard
     * branch blocks with a network call.
     */
    fun create(
        configuration: VpnConfiguration,
        loginCredentials: LoginCredentials,
        notificationConfiguration: NotificationConfig,
        vpnRevokedNotificationConfig: NotificationConfig
    ): Observable<VpnConnectionConfiguration> = Observable.fromCallable {
        // Any transport other than PROTOCOL_TCP maps to "udp".
        val protocolSettings = VpnConnectionProtocolInfo(
            context.getString(R.string.vpn_api_obfuscation_key),
            if (configuration.protocol == VpnProtocol.PROTOCOL_TCP) "tcp" else "udp",
            configuration.port.port,
            context.getString(R.string.vpn_api_default_config_ovpn),
            null
        )
        val builder = VpnConnectionConfiguration.Builder()
            .setServer(configuration.server)
            .setConnectionProtocol(configuration.connectionProtocol)
            .setCredentials(CredentialsAuthentication(loginCredentials.username, loginCredentials.password))
            .setProtocolSettings(protocolSettings)
            .setScrambleOn(configuration.isScrambleOn)
            .setReconnectOn(configuration.isReconnectOn)
            .setDebugLevel(configuration.debugLevel)
            .setSplitTunnelApps(configuration.splitTunnelApps)
            .setLocalLanAllowed(configuration.isLocalLanAllowed)
            .setShouldOverrideMobileMtu(configuration.shouldOverrideMobileMtu)
            .setNotificationConfiguration(notificationConfiguration)
            .setVpnRevokedNotification(vpnRevokedNotificationConfig)
        configuration.remoteId?.let { builder.setRemoteId(it) }
        configuration.dns?.let { builder.setDns(it) }
        if (configuration.connectionProtocol == VpnConnectionProtocol.WIREGUARD) {
            val keys = KeyPairGenerator.getInstance("X25519").generateKeyPair()
            val config = fetchWireGuardConfig(configuration.server, loginCredentials, keys).config
            // A successful reply without an interface or peer still fails here with an
            // IllegalStateException.
            val wireGuardInterface = config?.getInterface() ?: error("No WireGuard interface in the reply")
            // Set only after the fetch, into the interface object from the reply, so the request
            // carried nothing but the public half.
            wireGuardInterface.privateKey = privateKey(keys)
            builder.setWireGuardInterface(wireGuardInterface)
                .setWireGuardPeer(config.peer ?: error("No WireGuard peer in the reply"))
        }
        builder.build()
    }

    private fun fetchWireGuardConfig(server: VpnServer, login: LoginCredentials, keys: KeyPair): ConfigurationResponse {
        val url = System.getProperty("wireguard.url") ?: error("The system property wireguard.url is not set")
        val body = ConfigurationRequest().apply {
            aiouser = login.username
            aiopass = login.password
            publickey = publicKey(keys)
            this.server = server.hostname
            uuid = deviceId
        }
        val request = Request.Builder()
            .url(url)
            .post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), gson.toJson(body)))
            .build()
        client.newCall(request).execute().use { response ->
            val text = response.body()?.string().orEmpty()
            // An empty body becomes "", which Gson parses to null so the check below fails; a body
            // that isn't JSON throws here instead.
            val reply = gson.fromJson(text, ConfigurationResponse::class.java)
            // Both the HTTP status and the reply's own success flag must hold; use closes the
            // response on either outcome.
            check(response.isSuccessful && reply?.success == true) {
                "WireGuard configuration refused (HTTP ${response.code()})"
            }
            return reply
        }
    }

    // X25519 keys as WireGuard writes them: base64 of the raw 32 bytes (little-endian).
    private fun publicKey(keys: KeyPair): String {
        // BigInteger gives big-endian bytes without leading zeros and possibly with an extra sign
        // byte; after reversing, copyOf(32) pads the high end with zeros or drops that byte, so a
        // u with 31 significant bytes yields those 31 plus one zero.
        val u = (keys.public as XECPublicKey).u.toByteArray().reversedArray()
        return Base64.getEncoder().encodeToString(u.copyOf(32))
    }

    /**
     * Optional.get throws NoSuchElementException if the key exposes no scalar.
     */
    private fun privateKey(keys: KeyPair): String =
        Base64.getEncoder().encodeToString((keys.private as XECPrivateKey).scalar.get())
}
