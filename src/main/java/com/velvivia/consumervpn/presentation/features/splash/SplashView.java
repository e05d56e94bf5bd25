/*
 * Lets SplashPresenter finish the splash screen after it has navigated.
 */
package com.velvivia.consumervpn.presentation.features.splash;

public interface SplashView {

    void close();
}
