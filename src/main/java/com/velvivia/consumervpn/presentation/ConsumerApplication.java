/*
 * At process start, sets up the app preferences and the dependency graph, then has the graph fill
 * this application's injected fields.
 */
package com.velvivia.consumervpn.presentation;

import android.app.Application;

import com.velvivia.consumervpn.AppPrefs;
import com.velvivia.consumervpn.presentation.di.ApplicationComponent;
import com.velvivia.consumervpn.presentation.di.DaggerApplicationComponent;
import com.velvivia.consumervpn.presentation.di.module.ApplicationModule;

import okhttp3.OkHttpClient;

/**
 * The application: builds the object graph, injects itself and keeps the graph for the screens.
 */
public class ConsumerApplication extends Application {

    /**
     * Package-private so that ConsumerApplication_MembersInjector can assign it, as it does
     * appInjector.
     */
    OkHttpClient networkClient;
    AppInjector appInjector;
    private ApplicationComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        AppPrefs.init(this);
        component = DaggerApplicationComponent.builder()
            .applicationModule(new ApplicationModule(this))
            .build();
        // Runs only after component is assigned. Until onCreate has run, getComponent returns
        // null.
        component.injectApplication(this);
    }

    public ApplicationComponent getComponent() {
        return component;
    }
}
