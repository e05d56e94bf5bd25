package com.onesignal.y3.b;

/**
 * One of the two OneSignal classes whose canonical name com.onesignal.y3.a_2 holds; only its name
 * is used.
 */
public final class d {
    private d() {
    }
}
