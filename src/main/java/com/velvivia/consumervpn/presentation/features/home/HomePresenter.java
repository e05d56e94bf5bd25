/*
 * On start, reads the saved next due date and has the attached home view show the expired-account
 * state when that date falls strictly before today.
 */
package com.velvivia.consumervpn.presentation.features.home;

import com.velvivia.consumervpn.AppPrefs;
import com.velvivia.consumervpn.domain.repository.user.UserRepository;
import com.velvivia.consumervpn.domain.repository.vpn.VpnManager;
import com.velvivia.consumervpn.presentation.common.BasePresenter;

import java.time.LocalDate;

/**
 * Checks the saved account when home shows: a subscription whose due date has passed has ended.
 */
public final class HomePresenter extends BasePresenter<HomeView> {

    public HomePresenter(UserRepository userRepository, VpnManager vpnManager) {
    }

    @Override
    public void start() {
        checkAccount();
    }

    public void checkAccount() {
        String nextDueDate = AppPrefs.getNextDueDate();
        HomeView view = getView();
        // Null and empty dates stop the check before parsing. LocalDate.parse expects ISO
        // yyyy-MM-dd, so any other form throws DateTimeParseException. A due date equal to today
        // does not count as expired.
        if (view != null && nextDueDate != null && !nextDueDate.isEmpty()
            && LocalDate.parse(nextDueDate).isBefore(LocalDate.now())) {
            view.showExpiredAccount();
        }
    }
}
