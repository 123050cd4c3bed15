/*
 * Wraps a fetch result as a Runnable so that whichever thread or executor runs it delivers the
 * stored bytes to the callback's onSuccess.
 */
package com.bytedance.lynx.hybrid;

import resource.ResourceFetcher;

public final class ByteArrayCallbackTask implements Runnable {
    public final byte[] data;
    public final ResourceFetcher.Callback callback;

    public ByteArrayCallbackTask(ResourceFetcher.Callback callback, byte[] data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public final void run() {
        callback.onSuccess(data);
    }
}
