/*
 * Adapts WorkModule.provideVpnManager to a Provider. get() resolves the VPN state manager, the
 * user repository and the settings repository, in that order, and passes them with the module to
 * the static provideVpnManager, which calls the module method. Two of its inputs are themselves
 * products of WorkModule, so the repository providers given here are typically other factories
 * from this module.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.domain.gateway.VpnStateManager;
import com.velvivia.consumervpn.domain.repository.settings.SettingsRepository;
import com.velvivia.consumervpn.domain.repository.user.UserRepository;
import com.velvivia.consumervpn.domain.repository.vpn.VpnManager;

import javax.inject.Provider;

/**
 * Provides VpnManager from WorkModule.provideVpnManager; each get() resolves its providers again and caches nothing.
 */
public final class WorkModule_ProvideVpnManagerFactory implements Provider<VpnManager> {

    private final WorkModule module;
    private final Provider<VpnStateManager> vpnStateManagerProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<SettingsRepository> settingsRepositoryProvider;

    public WorkModule_ProvideVpnManagerFactory(WorkModule module, Provider<VpnStateManager> vpnStateManagerProvider, Provider<UserRepository> userRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider) {
        this.module = module;
        this.vpnStateManagerProvider = vpnStateManagerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
    }

    public static WorkModule_ProvideVpnManagerFactory create(WorkModule module, Provider<VpnStateManager> vpnStateManagerProvider, Provider<UserRepository> userRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider) {
        return new WorkModule_ProvideVpnManagerFactory(module, vpnStateManagerProvider, userRepositoryProvider, settingsRepositoryProvider);
    }

    public static VpnManager provideVpnManager(WorkModule instance, VpnStateManager vpnStateManager, UserRepository userRepository, SettingsRepository settingsRepository) {
        return instance.provideVpnManager(vpnStateManager, userRepository, settingsRepository);
    }

    @Override
    public VpnManager get() {
        // Resolving userRepositoryProvider may in turn run its six dependency providers, so one
        // call here can set off a chain of constructions.
        return provideVpnManager(module, vpnStateManagerProvider.get(), userRepositoryProvider.get(), settingsRepositoryProvider.get());
    }
}
