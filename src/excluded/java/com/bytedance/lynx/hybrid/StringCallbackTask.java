/*
 * Wraps a string as a Runnable so that whichever thread runs it reports the string to the
 * callback's onError.
 */
package com.bytedance.lynx.hybrid;

import resource.ResourceFetcher;

public final class StringCallbackTask implements Runnable {
    public final String name;
    public final ResourceFetcher.Callback callback;

    public StringCallbackTask(ResourceFetcher.Callback callback, String name) {
        this.callback = callback;
        this.name = name;
    }

    @Override
    public final void run() {
        callback.onError(name);
    }
}
