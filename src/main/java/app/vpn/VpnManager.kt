package app.vpn

import android.content.Context
import android.net.VpnService
import app.data.pop.PopJoin
import app.log.Logger
import app.model.Pop
import app.model.VpnServer
import app.module.api.VpnClient
import app.module.api.VpnClientImpl
import app.module.api.VpnDataTransferred
import app.module.api.VpnEventListener
import app.module.api.VpnLog
import app.module.api.config.VpnConfiguration
import app.module.api.extras.OpenVpnExtras
import app.module.api.openvpn.OpenVpnOption
import app.module.openvpn.OpenVpnConfigBuilder
import app.module.openvpn.OpenVpnConfiguration
import app.module.openvpn.OpenVpnProtocol
import app.module.openvpn.OpenVpnSettings
import app.module.openvpn.auth.OpenVpnCredentials
import app.module.strongswan.StrongSwanConfiguration
import app.module.strongswan.settings.StrongSwanAuth
import app.module.strongswan.settings.StrongSwanSettings
import app.vpn.config.ConnectionConfiguration
import app.vpn.config.ConnectionInfoUpdater
import app.vpn.config.RollingLongWindow
import app.vpn.config.VpnConnectionConfiguration
import app.vpn.config.VpnConnector
import app.vpn.config.VpnMaintenance
import app.vpn.error.NullPopFilter
import app.vpn.usage.DataUsageRecord
import app.vpn.usage.NullDataUsageRecord
import app.wireguard.WireGuardSettings
import com.cyvano.vpn.core.configuration.VpnConnectionProtocol
import com.netprotect.vpn.module.wireguard.api.connection.WireGuardConfiguration
import com.wireguard.config.Interface
import com.wireguard.config.Peer
import java.util.Locale
import java.util.SortedSet
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable
import rx.Scheduler
import rx.Subscription
import rx.functions.Action1
import rx.functions.Func1
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject
import timber.log.Timber

/**
 * Our implementation of the VPN connection. Handles what we want to do when we connect, disconnect, etc.
 * Connects and disconnects to server for us, and keeps track of the connection status
 */
@Singleton
class VpnManager @Inject constructor(
    private val context: Context,
    private val vpnStatusManager: ServerStatusRepository,
    private val vpnConnectionFactory: VpnConnector,
    private val serverToPopJoinFunction: PopJoin,
    private val vpnGeoManager: ConnectionInfoUpdater
) : VpnEventListener {
    private var listener: ServerUpdateListener? = null

    private val vpnClient: VpnClient = VpnClientImpl(context)
    private val connectionMonitor = RollingLongWindow()
    /**
     * serverSubject and popSubject start empty, so the blocking getters below wait until a value
     * has been published.
     */
    private val serverSubject: BehaviorSubject<VpnServer> = BehaviorSubject.create()
    private val popSubject: BehaviorSubject<Pop> = BehaviorSubject.create()
    private val dataSubject: BehaviorSubject<VpnMaintenance> = BehaviorSubject.create()
    private var dataSubscription: Subscription? = null

    // VPN states: 0 = disconnected, 1 = connecting, 2 = connected, 3 = error
    private val vpnStateSubject: BehaviorSubject<Int> = BehaviorSubject.create(0)
    /**
     * This starts with a NullDataUsageRecord, so subscribers get a value before any traffic has
     * been counted.
     */
    private val dataUsageSubject: BehaviorSubject<DataUsageRecord> =
        BehaviorSubject.create(NullDataUsageRecord())
    /**
     * This starts at the disconnected label to match the initial state 0 in vpnStateSubject.
     */
    private val detailedStateSubject: BehaviorSubject<Int> = BehaviorSubject.create(R.string.vpn_api_state_disconnected)

    /**
     * One core thread, a max of one thread and an unbounded queue make connect and disconnect work
     * run one at a time, in submission order, on the single "VpnThread". Extra requests wait in
     * the queue instead of being rejected.
     */
    private val scheduler: Scheduler = Schedulers.from(
        ThreadPoolExecutor(
             1,
             1,
             0L,
            TimeUnit.MILLISECONDS,
            LinkedBlockingQueue(), VpnThreadFactory
        )
    )

    // Set the connection parameters, and start the connection to the server.
    private fun createConnection(connection: VpnConnectionConfiguration): Boolean {
        Logger.debug("Connection created for protocol " + connection.connectionProtocol.type)

        val configuration: VpnConfiguration = when (connection.connectionProtocol) {
            VpnConnectionProtocol.OPENVPN -> createOpenVpnConfiguration(connection)
            VpnConnectionProtocol.IKEV2 -> createStrongSwanConfiguration(connection)
            VpnConnectionProtocol.WIREGUARD -> createWireGuardConfiguration(connection)
        }
        Observable
            .just(connection.server)
            .flatMap(serverToPopJoinFunction)
            // fail when no pop is found for the server
            .switchIfEmpty(Observable.error(NullPopFilter()))
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Server and pop are published before vpnClient.start. This way, a CONNECTED event
                // reaching onVpnStateChanged finds both and does not block in getCurrentServer or
                // getCurrentPop.
                serverSubject.onNext(connection.server)
                popSubject.onNext(it.pop)
                vpnClient.start(configuration)
            }, { throwable ->
                onVpnStateChanged(
                    3,
                    R.string.vpn_state_label_error_getting_pop
                )
                Logger.error(throwable, "Failed to update server")
            })

        // This runs right away, not after the pop lookup. The subscription only emits once
        // serverSubject has a value.
        refreshConnectionData()
        // This always returns true. A failed pop lookup is reported as state 3 through
        // onVpnStateChanged, not through this result.
        return true
    }

    // Observes the current server and publishes its maintenance state.
    @Synchronized private fun refreshConnectionData() {
        dataSubscription?.unsubscribe()
        dataSubscription = serverSubject
            .filter(NonNullFilter)
            .flatMap(Func1 { vpnStatusManager.observeStatus(it) })
            .subscribe(Action1<VpnMaintenance> { dataSubject.onNext(it) },
                ErrorLogger
            )
    }

    /**
     * This blocks the caller until popSubject has emitted at least once.
     */
    private fun getCurrentPop(): Pop? = popSubject.toBlocking().first()

    /**
     * This blocks the caller until serverSubject has emitted at least once.
     */
    private fun getCurrentServer(): VpnServer? = serverSubject.toBlocking().first()

    /**
     * This never blocks, because detailedStateSubject is created with an initial value.
     */
    private fun getCurrentDetailedState() = observeDetailedState().toBlocking().first()

    // Creates the OpenVPN specific configuration, like encryption protocol, etc.
    private fun createOpenVpnConfiguration(connection: VpnConnectionConfiguration): OpenVpnConfiguration {
        // OpenVPN requires protocol settings, credentials and a server. A null value here throws.
        val info = connection.protocolSettings!!
        val credentials = connection.credentials!!
        val server = connection.server!!
        val host = server.host
        val name = server.host

        val builder = OpenVpnConfigBuilder()
        // When scrambling is on, OpenVPN obfuscates the traffic with the server's obfuscation key.
        if (connection.isScrambleOn) {
            builder.addOption(
                OpenVpnOption(
                    "obfuscate",
                    info.obfuscationKey!!
                )
            )
        }
        // If reconnection is off, let the upstream API know not to try to reconnect.
        if (!connection.isReconnectOn) {
            // OpenVPN normally treats SIGUSR1 as a soft restart. This directive makes it terminate
            // instead.
            builder.addLine("remap-usr1 SIGTERM")
        }

        // It sets the DNS used by the VPN connection.
        connection.dns?.run {
            // The DNS line is only added when a DNS override is configured.
            builder.addLine("dhcp-option DNS $address")
        }

        // Change the debugging level of what's getting logged, higher number == more info.
        builder.addLine("verb ${connection.debugLevel}")

        // Extra configuration lines bundled as a resource of this application.
        builder.addLine(OpenVpnExtras(context, R.raw.openvpn_config_extras).build())

        // Only "tcp" selects TCP. Any other value, including unknown ones, falls back to UDP. The
        // fixed locale keeps the lowercasing independent of the device language.
        val protocol = when (info.transport!!.lowercase(Locale.ENGLISH)) {
            "tcp" -> OpenVpnProtocol.TCP
            else -> OpenVpnProtocol.UDP
        }

        Logger.debug("OpenVpnEncryption Port: " + info.port)
        Logger.debug("OpenVpnEncryption Protocol: $protocol")
        Logger.debug("Server Name: $name")
        Logger.debug("Server Host: $host")

        // bundle this info to send upstream
        val settings = OpenVpnSettings(
            hostname = host,
            protocol = protocol,
            profile = info.key!!,
            port = info.port.toInt(),
            mssFix = connection.shouldOverrideMobileMtu,
            mute = true,
            lanAllowed = connection.isLocalLanAllowed,
            excludeApps = connection.splitTunnelApps
        )

        // the username and password used to log into the VPN.
        val loginCredentials = OpenVpnCredentials(
            credentials.username, credentials.password
        )

        // the notification handling that's set up upstream.
        val notificationConfig = connection.vpnRevokedNotification!!

        // the upstream configuration of settings
        val configuration = connection.notificationConfiguration!!

        // bundle all of our options into a configuration and send off to upstream
        return OpenVpnConfiguration(
            settings = settings,
            credentials = loginCredentials,
            notificationConfiguration = notificationConfig,
            configuration = configuration,
            openVpnConfig = builder
        )
    }

    // this is the same as above, but allows our upstream API to have server connection information, etc. for StrongSwan.
    private fun createStrongSwanConfiguration(connection: VpnConnectionConfiguration): StrongSwanConfiguration {
        Logger.debug("StrongSwan configuration requested")
        val protocolInfo = connection.protocolSettings
        // When the gateway is null or blank, remoteId becomes the client identifier.
        var address = protocolInfo?.gateway
        if (address.isNullOrBlank()) {
            address = connection.remoteId
        }
        var dnsServers: String? = null
        connection.dns?.address?.run {
            dnsServers = this
        }
        val host: String? = connection.server?.host
        val username: String? = connection.credentials?.username
        val password: String? = connection.credentials?.password
        val tunnelMtu = connection.retryCount
        // Converting to a sorted set drops duplicate app names and gives a stable order.
        val excludedApplications: SortedSet<String> = connection.splitTunnelApps.toSortedSet()
        val settings = StrongSwanSettings(
            hostname = host,
            username = username,
            password = password,
            clientIdentifier = address,
            tunnelMtu = tunnelMtu,
            excludedApplications = excludedApplications,
            auth = StrongSwanAuth.IKEV2_EAP,
            dnsServers = dnsServers
        )
        Logger.info("StrongSwan Configuration: $settings")
        val notificationConfig = connection.vpnRevokedNotification!!
        val config = connection.notificationConfiguration!!
        return StrongSwanConfiguration(settings, notificationConfig, config)
    }

    // same as above, but provide config info to our upstream API for the WireGuard protocol.
    private fun createWireGuardConfiguration(connection: VpnConnectionConfiguration): WireGuardConfiguration {
        Logger.debug("WireGuard configuration requested")
        // create the WireGuard client interface
        val clientInterface = Interface.Builder()
            .parseAddresses(connection.wireGuardInterface?.address!!)
            .parsePrivateKey(connection.wireGuardInterface?.privateKey!!)
            .excludeApplications(connection.splitTunnelApps)
            .apply {
                // the configured DNS override is applied, else the interface's own DNS servers
                (connection.dns?.address ?: connection.wireGuardInterface?.dns?.joinToString(separator = ","))
                    ?.let { parseDnsServers(it) }
            }
            .build()

        // if LAN access is allowed, route the LAN allowed IPs list.
        val route = if (connection.isLocalLanAllowed) {
            // With LAN access, every entry of the resource array is joined into one
            // comma-separated AllowedIPs value, for example "a,b,c".
            context.resources
                .getStringArray(R.array.wireguard_lan_allowed_ips_array)
                .joinToString(separator = ",")
        } else {
            // if it's NOT on, just use the one allowed IP for AllowedIPs in WireGuard
            connection.wireGuardPeer?.allowedIPs?.get(0)
                ?: context.getString(R.string.wireguard_default_allowed_ip)
        }

        // actually create the peer interface.
        val peers = listOf(
            Peer.Builder()
                .parsePublicKey(connection.wireGuardPeer?.publicKey!!)
                .parseEndpoint(connection.wireGuardPeer?.endpoint!!)
                .parseAllowedIPs(route)
                .build()
        )

        // bundle our clientInterface and peers
        val settings = WireGuardSettings(
            peers = peers,
            clientInterface = clientInterface
        )

        // let the upstream API know about some notifications while we've got the options here.
        val notificationConfiguration = connection.vpnRevokedNotification!!

        val config = connection.notificationConfiguration!!

        // and finally, create a WireGuard configuration to send upstream.
        return WireGuardConfiguration(
            wireGuardSettings = settings,
            notificationConfiguration = notificationConfiguration,
            configuration = config
        )
    }

    // boolean check to just let us know if the VPN is properly set up internally within Android.
    val isVpnPrepared: Boolean
        get() {
            // VpnService.prepare returns null only when the user has already granted VPN consent.
            // A returned intent, or an exception, counts as not prepared.
            try {
                if (VpnService.prepare(context) == null) {
                    return true
                }
            } catch (e: Exception) {
                Logger.error(e, "Error preparing the VPN")
            }
            return false
        }

    // Logs the transferred data and records the usage while connected.
    override fun onDataTransferred(vpnDataTransferred: VpnDataTransferred) {
        Logger.info(
            "Transferred %d up, %d down",
            vpnDataTransferred.bytesUp,
            vpnDataTransferred.bytesDown
        )
        // Usage is recorded only while connected (2). Transfers reported in other states are
        // logged and dropped.
        if (vpnState == 2) {
            dataUsageSubject.onNext(
                DataUsageRecord(vpnDataTransferred)
            )
        }
    }

    // this will output the current state of the connection, and what exact part of connecting that we're at.
    override fun onVpnStateChanged(vpnState: Int, detailedState: Int) {
        // A repeat of the same state and detail is ignored, so observers never see duplicate
        // pairs.
        if (vpnState == this.vpnState && detailedState == getCurrentDetailedState()) {
            return
        }
        // States outside 0 to 3 fall through without being published.
        when (vpnState) {
            1 -> {
                Logger.debug("Vpn state: CONNECTING")
                refreshConnectionData()
                vpnStateSubject.onNext(vpnState)
                detailedStateSubject.onNext(detailedState)
                listener?.onUpdate(vpnState)
            }
            2 -> {
                Logger.debug("Vpn state: CONNECTED")

                if (detailedState == getCurrentDetailedState()) {
                    return
                }

                // Both getters block until a server and a pop have been published.
                if (getCurrentServer() != null && getCurrentPop() != null) {
                    vpnGeoManager.update(getCurrentServer()!!, getCurrentPop()!!)
                }

                refreshConnectionData()
                // The monitor runs only between CONNECTED and a later disconnect or error, which
                // stops it.
                connectionMonitor.start()
                vpnStateSubject.onNext(vpnState)
                detailedStateSubject.onNext(detailedState)
                listener?.onUpdate(vpnState)
            }
            // An error is handled the same way as a disconnect: the monitor stops and both states
            // are published.
            0, 3 -> {
                Logger.debug("Vpn state: DISCONNECTED")
                connectionMonitor.stop()
                vpnStateSubject.onNext(vpnState)
                detailedStateSubject.onNext(detailedState)
                listener?.onUpdate(vpnState)
            }
        }
    }

    // logs the entries of the VPN log.
    override fun onVpnLog(vpnLog: VpnLog) {
        Logger.info("VPN Log: [%s] %s", vpnLog.level, vpnLog.message)
    }

    // the actual handler that will make the connection.
    // hand off to our upstream VPN API for the actual connection to be established.
    // handle and log any errors.
    fun connect(connectionConfiguration: ConnectionConfiguration): Observable<Boolean> {
        Logger.debug("connecting")
        Timber.d("Requesting connection to Router")
        return Observable.just(
            connectionConfiguration.vpnConfiguration.server
        )
            .doOnNext {
                Logger.info("Starting connection")
                if (!isVpnPrepared) {
                    Logger.warn("VPN Service must be prepared before connecting")
                    Observable.error<Throwable>(
                        Throwable("VPN Service must be prepared before connecting")
                    )
                }
            }
            .switchMap {
                // For WireGuard, CONNECTING is published before the configuration is fetched.
                // Other protocols publish no state at this point.
                when (connectionConfiguration.vpnConfiguration.connectionProtocol) {
                    VpnConnectionProtocol.WIREGUARD ->
                        onVpnStateChanged(
                            1,
                            R.string.vpn_state_label_getting_wireguard_config
                        )

                    else -> {}
                }
                vpnConnectionFactory.create(
                    configuration = connectionConfiguration.vpnConfiguration,
                    loginCredentials = connectionConfiguration.loginCredentials,
                    notificationConfiguration = connectionConfiguration.notificationConfiguration,
                    vpnRevokedNotificationConfig = connectionConfiguration.vpnRevokedNotification
                )
            }
            .map { connection -> createConnection(connection) }
            .subscribeOn(scheduler)
            .onErrorResumeNext { throwable: Throwable? ->
                when (connectionConfiguration.vpnConfiguration.connectionProtocol) {
                    // A failed WireGuard fetch moves the state back to disconnected (0) with an
                    // error label.
                    VpnConnectionProtocol.WIREGUARD ->
                        onVpnStateChanged(
                            0,
                            R.string.vpn_state_label_error_getting_wireguard_config
                        )

                    else -> {}
                }
                Logger.error("Error during connection", throwable)
                // After logging, the error is re-emitted, so the caller still sees the failure.
                Observable.error<Boolean>(throwable)
            }
    }

    // disconnection from the client, from the upstream API. if it doesn't work correctly, log the error and emit false to let us know the disconnection failed.
    fun disconnect(): Observable<Boolean> {
        Logger.debug("disconnecting")
        // This takes the current state once. vpnClient.disconnect is called whether the state is
        // disconnected or not, and any error becomes false.
        return observeDisconnected()
            .flatMap { vpnClient.disconnect(); Observable.just(true) }
            .onErrorReturn(DisconnectErrorHandler)
            .subscribeOn(scheduler)
    }

    // get and observe some info about the server.

    fun observePop(): Observable<Pop> {
        return popSubject
    }

    fun observeServer(): Observable<VpnServer> {
        return serverSubject
    }

    /**
     * This never blocks, because vpnStateSubject starts at 0.
     */
    val vpnState: Int
        get() = observeVpnState().toBlocking().first()

    fun observeDetailedState(): Observable<Int> = detailedStateSubject

    fun observeVpnState(): Observable<Int> = vpnStateSubject

    val isDisconnected: Boolean
        get() = observeDisconnected().toBlocking().first()

    /**
     * first() completes after the current state, so subscribers get exactly one value and no later
     * updates.
     */
    fun observeDisconnected(): Observable<Boolean> {
        return vpnStateSubject
            .map(DisconnectedStateFilter)
            .first()
    }

    private object NonNullFilter : Func1<VpnServer?, Boolean> {
        override fun call(vpnServer: VpnServer?): Boolean {
            return vpnServer != null
        }
    }

    // disconnected or error state
    private object DisconnectedStateFilter : Func1<Int?, Boolean> {
        override fun call(state: Int?): Boolean {
            // Both disconnected (0) and error (3) count as disconnected. A null state does not.
            return state == 0 || state == 3
        }
    }

    private object ErrorLogger : Action1<Throwable?> {
        override fun call(throwable: Throwable?) {
            Logger.error(throwable, "Failed to retrieve and update maintenance state")
        }
    }

    private object DisconnectErrorHandler : Func1<Throwable?, Boolean> {
        override fun call(throwable: Throwable?): Boolean {
            Logger.error(throwable, "Failed to disconnect")
            return false
        }
    }

    private object VpnThreadFactory : ThreadFactory {
        override fun newThread(runnable: Runnable?): Thread {
            return Thread(runnable, "VpnThread")
        }
    }

    init {
        // Registering at construction means client events reach this listener before any connect
        // call.
        vpnClient.register(this)
    }
}
