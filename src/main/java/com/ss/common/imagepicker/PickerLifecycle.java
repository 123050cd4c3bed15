package com.ss.common.imagepicker;

/**
 * Two no-argument callbacks, onStart and onDestroy, that return nothing.
 */
public interface PickerLifecycle {
    void onDestroy();

    void onStart();
}
