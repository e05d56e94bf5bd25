package com.velvivia.consumervpn.presentation.util;

import com.velvivia.consumervpn.presentation.common.SchedulerProvider;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;

public final class RxUtils {

    private RxUtils() {
    }

    /**
     * True while the subscription runs.
     */
    public static boolean isActive(Disposable disposable) {
        return disposable != null && !disposable.isDisposed();
    }

    /**
     * Runs the work on the io scheduler and reports on the main thread.
     */
    public static Completable applySchedulers(Completable completable, SchedulerProvider schedulerProvider) {
        return completable.subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui());
    }
}
