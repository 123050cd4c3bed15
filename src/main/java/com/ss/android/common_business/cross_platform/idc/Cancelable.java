package com.ss.android.common_business.cross_platform.idc;

/**
 * An action that can be cancelled
 */
public interface Cancelable {

    /**
     * cancel the action
     */
    void cancel();
}
