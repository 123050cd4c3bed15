/*
 * Turns an image handle and message pair into one response for the loader callback.
 */
package sytetia.loader.impl;

import com.zenlafen.sytetia.loader.SyteTiaLoaderCompletionHandler;
import com.zenlafen.sytetia.loader.SyteTiaLoaderResponse;

public final class ResultDispatcher implements FrescoLoader.ResultCallback {
    public final LoadCallback handler;

    public ResultDispatcher(LoadCallback loadCallback) {
        this.handler = loadCallback;
    }

    public final void onResult(ImageHandle imageHandle, String str) {
        SyteTiaLoaderResponse response;
        LoadCallback loadCallback = this.handler;
        // An empty message with a handle means success; any non-empty message is a failure even
        // when a handle is present, so a handle with the text timeout yields a failure carrying
        // that text.
        if (imageHandle == null || !str.isEmpty()) {
            response = SyteTiaLoaderResponse.failure(new Throwable(str));
        } else {
            response = new SyteTiaLoaderResponse<>(SyteTiaLoaderResponse.Type.BITMAP, imageHandle);
        }
        ((SyteTiaLoaderCompletionHandler) loadCallback).onComplete(response);
    }
}
