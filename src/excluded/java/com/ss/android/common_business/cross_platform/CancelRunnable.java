package com.ss.android.common_business.cross_platform;

import com.ss.android.common_business.cross_platform.idc.Cancelable;
import com.ss.android.common_business.cross_platform.idc.CancelableAction;

/**
 * Runnable to cancel an action
 */
public final class CancelRunnable implements Runnable {
    /**
     * Typed as Cancelable, though the constructor only accepts a CancelableAction.
     */
    public final Cancelable cancelable;

    /**
     * @param cancelable of the action
     */
    public CancelRunnable(CancelableAction cancelable) {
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
