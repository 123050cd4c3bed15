/*
 * Foreground hook for the photo screen. Each time the app comes back to the foreground, it records
 * the permission status through the fragment it was built with.
 */
package com.ss.android.business.takephoto.subbusiness;

import app.lifecycle3.ActivityStackManager;

import com.ss.android.business.takephoto.utils.TakePhotoTracker;

public final class TakePhotoCallback extends ActivityStackManager.ForegroundListener {
    public final TakePhotoFragment fragment;

    @Override
    public final void onForeground() {
        TakePhotoFragment takePhotoFragment = this.fragment;
        TakePhotoTracker.trackAuthStatus(takePhotoFragment);
    }

    public TakePhotoCallback(TakePhotoFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
