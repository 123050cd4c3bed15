package com.ss.android.common_business.cross_platform.adapter;

/**
 * interface for listening to events from adapter
 */
public interface AdapterListener {
    /**
     * this is called when container is dismissed
     */
    void onDismiss();

    /**
     * this is called when there is message from container
     *
     * @param message contents
     */
    void onMessage(String message);
}
