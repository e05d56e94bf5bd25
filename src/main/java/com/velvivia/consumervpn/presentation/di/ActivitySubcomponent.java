package com.velvivia.consumervpn.presentation.di;

import com.velvivia.consumervpn.presentation.di.module.ActivityModule;
import com.velvivia.consumervpn.presentation.di.module.PresenterModule;

import dagger.Subcomponent;

/**
 * Subcomponent that holds the presenters and creates injectors for activities and fragments.
 */
@Subcomponent(modules = {
        PresenterModule.class
})
public interface ActivitySubcomponent
{

	// Each call returns a new injector bound to the given module; the module must not be null.
	ActivityInjector activityInjectorFor(ActivityModule activityModule);
}
