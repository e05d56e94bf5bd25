/*
 * Adapts ApplicationModule's navigator method to Provider<FeatureNavigator<Feature.Destination>>.
 * The static create mirrors the constructor, and get() calls the static provider method with the
 * stored module. The factory takes no other inputs, so the result depends only on the module.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.presentation.navigation.Feature;
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;

import javax.inject.Provider;

/**
 * Provides FeatureNavigator<Feature.Destination> from ApplicationModule.provideFeatureNavigator; each get() resolves its providers again and caches nothing.
 */
public final class ApplicationModule_ProvideFeatureNavigatorFactory implements Provider<FeatureNavigator<Feature.Destination>> {

    private final ApplicationModule module;

    public ApplicationModule_ProvideFeatureNavigatorFactory(ApplicationModule module) {
        this.module = module;
    }

    public static ApplicationModule_ProvideFeatureNavigatorFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideFeatureNavigatorFactory(module);
    }

    /**
     * Returns exactly what the module returns, with no null check or wrapping.
     */
    public static FeatureNavigator<Feature.Destination> provideFeatureNavigator(ApplicationModule instance) {
        return instance.provideFeatureNavigator();
    }

    @Override
    public FeatureNavigator<Feature.Destination> get() {
        return provideFeatureNavigator(module);
    }
}
