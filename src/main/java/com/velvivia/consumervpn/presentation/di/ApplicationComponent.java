/*
 * Declares the root Dagger component over six modules: callers obtain an activity subcomponent
 * from it and use its inject methods to fill the fields of the application, the VPN receiver and
 * the two refresh workers.
 */
package com.velvivia.consumervpn.presentation.di;

import com.velvivia.consumervpn.data.receivers.VpnReceiver;
import com.velvivia.consumervpn.data.worker.ServersRefreshWorker;
import com.velvivia.consumervpn.data.worker.TokenRefreshWorker;
import com.velvivia.consumervpn.presentation.ConsumerApplication;
import com.velvivia.consumervpn.presentation.di.module.ApplicationModule;
import com.velvivia.consumervpn.presentation.di.module.ClientModule;
import com.velvivia.consumervpn.presentation.di.module.NetworkModule;
import com.velvivia.consumervpn.presentation.di.module.ServiceModule;
import com.velvivia.consumervpn.presentation.di.module.StorageModule;
import com.velvivia.consumervpn.presentation.di.module.WorkModule;

import dagger.Component;

/**
 * Root component of the application.
 */

@Component(modules = {
        ApplicationModule.class,
        WorkModule.class,
        ServiceModule.class,
        StorageModule.class,
        NetworkModule.class,
        ClientModule.class
})
public interface ApplicationComponent
{

	// Returns a subcomponent whose presenters are built from this component's bindings.
	ActivitySubcomponent activitySubcomponent();

	// Each inject method fills the injected fields of an object that already exists; none of them
	// creates its target.
	void injectApplication(ConsumerApplication application);

	void injectVpnReceiver(VpnReceiver vpnReceiver);

	void injectTokenRefreshWorker(TokenRefreshWorker tokenRefreshWorker);

	void injectServersRefreshWorker(ServersRefreshWorker serversRefreshWorker);
}
