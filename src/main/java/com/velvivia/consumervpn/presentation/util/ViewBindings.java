package com.velvivia.consumervpn.presentation.util;

import android.app.Activity;
import android.view.View;

import kotlin.properties.ReadOnlyProperty;

public final class ViewBindings {

    private ViewBindings() {
    }

    /**
     * A property that looks the view up in the activity when it is read.
     */
    @SuppressWarnings("unchecked")
    public static <V extends View> ReadOnlyProperty<Activity, V> bindView(Activity activity, int id) {
        return (thisRef, property) -> (V) thisRef.findViewById(id);
    }
}
