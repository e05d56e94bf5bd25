/*
 * Home screen contract: the presenter calls showExpiredAccount once the due date has passed.
 */
package com.velvivia.consumervpn.presentation.features.home;

public interface HomeView {

    void showExpiredAccount();
}
