package com.ss.android.common_business.cross_platform;

import com.ss.android.common_business.cross_platform.idc.Cancelable;

/**
 * Runnable to cancel an action
 */
public final class CancelRunnable implements Runnable {
    public final Cancelable cancelable;

    /**
     * @param cancelable of the action
     */
    public CancelRunnable(Cancelable cancelable) {
        this.cancelable = cancelable;
    }

    /**
     * cancel the action
     */
    @Override
    public final void run() {
        // A null cancelable makes this throw NullPointerException.
        cancelable.cancel();
    }
}
