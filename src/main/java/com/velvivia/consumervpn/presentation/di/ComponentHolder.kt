package com.velvivia.consumervpn.presentation.di

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.velvivia.consumervpn.presentation.ConsumerApplication
import com.velvivia.consumervpn.presentation.di.module.ActivityModule

/**
 * Gives a screen the injector of a new activity subcomponent, from the application's graph.
 */
object ComponentHolder {

    fun component(activity: Activity): ActivityInjector =
        (activity.application as ConsumerApplication).component
            .activitySubcomponent()
            .activityInjectorFor(ActivityModule(activity))

    fun activityComponent(activity: AppCompatActivity): ActivityInjector = component(activity)
}
