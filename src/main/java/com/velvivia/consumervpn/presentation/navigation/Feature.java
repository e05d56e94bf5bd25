package com.velvivia.consumervpn.presentation.navigation;

/**
 * The app's features.
 */
public final class Feature {

    private Feature() {
    }

    /**
     * A place the navigator leads to.
     */
    public interface Destination {
    }
}
