/*
 * Declares one injection method per screen, each taking that screen's concrete activity or
 * fragment type, and pairs each with an overloaded inject default that forwards to it. A screen
 * calls inject(this), and Java picks the overload from the argument's static type. Adding a screen
 * therefore means adding both an injectX method and a matching inject overload. ComponentHolder
 * hands screens an implementation of this interface from the activity subcomponent.
 */
package com.velvivia.consumervpn.presentation.di;

import com.velvivia.consumervpn.presentation.features.about.AboutActivity;
import com.velvivia.consumervpn.presentation.features.home.HomeActivity;
import com.velvivia.consumervpn.presentation.features.home.main.HomeFragment;
import com.velvivia.consumervpn.presentation.features.home.secondary.SecondaryFragment;
import com.velvivia.consumervpn.presentation.features.login.LoginActivity;
import com.velvivia.consumervpn.presentation.features.plan.PlanActivity;
import com.velvivia.consumervpn.presentation.features.register.RegisterActivity;
import com.velvivia.consumervpn.presentation.features.splash.SplashActivity;
import com.velvivia.consumervpn.presentation.features.support.ContactSupportActivity;
import com.velvivia.consumervpn.presentation.features.verification.VerificationActivity;
import com.velvivia.consumervpn.presentation.features.welcome.WelcomeActivity;
import com.velvivia.consumervpn.presentation.settings.HomeSettingsFragment;

/**
 * Injects the screens; inject(...) is the form the screens call.
 */
public interface ActivityInjector {

    /**
     * The abstract methods are implemented by whatever ComponentHolder.component returns. Screens
     * are expected to call them through the inject overloads below.
     */
    void injectSplashActivity(SplashActivity activity);

    void injectWelcomeActivity(WelcomeActivity activity);

    void injectVerificationActivity(VerificationActivity activity);

    void injectRegisterActivity(RegisterActivity activity);

    void injectLoginActivity(LoginActivity activity);

    void injectHomeActivity(HomeActivity activity);

    void injectHomeFragment(HomeFragment fragment);

    void injectSecondaryFragment(SecondaryFragment fragment);

    void injectSettingsFragment(HomeSettingsFragment fragment);

    void injectAboutActivity(AboutActivity activity);

    void injectPlanActivity(PlanActivity activity);

    void injectContactSupportActivity(ContactSupportActivity activity);

    /**
     * The defaults add no logic of their own. Calling inject on a screen type that no overload
     * covers fails at compile time, not at run time.
     */
    default void inject(SplashActivity activity) {
        injectSplashActivity(activity);
    }

    default void inject(WelcomeActivity activity) {
        injectWelcomeActivity(activity);
    }

    default void inject(VerificationActivity activity) {
        injectVerificationActivity(activity);
    }

    default void inject(RegisterActivity activity) {
        injectRegisterActivity(activity);
    }

    default void inject(LoginActivity activity) {
        injectLoginActivity(activity);
    }

    default void inject(HomeActivity activity) {
        injectHomeActivity(activity);
    }

    default void inject(HomeFragment fragment) {
        injectHomeFragment(fragment);
    }

    default void inject(SecondaryFragment fragment) {
        injectSecondaryFragment(fragment);
    }

    /**
     * This is the only pair whose method name differs from the parameter's type name.
     */
    default void inject(HomeSettingsFragment fragment) {
        injectSettingsFragment(fragment);
    }

    default void inject(AboutActivity activity) {
        injectAboutActivity(activity);
    }

    default void inject(PlanActivity activity) {
        injectPlanActivity(activity);
    }

    default void inject(ContactSupportActivity activity) {
        injectContactSupportActivity(activity);
    }
}
