/*
 * Adapts a byte-array resource response to the loader callback.
 */
package sytetia.loader.impl;

import com.zenlafen.sytetia.loader.SyteTiaLoaderCompletionHandler;
import com.zenlafen.sytetia.loader.SyteTiaLoaderResponse;
import com.zenlafen.tasm.resourceprovider.LynxResourceResponse;

import callback.ResultCallback;

public final class ResourceCallback implements ResultCallback<byte[]> {
    public final LoadCallback handler;

    public ResourceCallback(LoadCallback loadCallback) {
        this.handler = loadCallback;
    }

    @Override
    public final void onResult(LynxResourceResponse<byte[]> lynxResourceResponse) {
        // Success needs both non-null data and a SUCCESS state; anything else is passed on as a
        // failure carrying the response's error.
        if (lynxResourceResponse.data == null || lynxResourceResponse.state != LynxResourceResponse.ResponseState.SUCCESS) {
            ((SyteTiaLoaderCompletionHandler) this.handler).onComplete(SyteTiaLoaderResponse.failure(lynxResourceResponse.error));
        } else {
            ((SyteTiaLoaderCompletionHandler) this.handler).onComplete(new SyteTiaLoaderResponse<>(SyteTiaLoaderResponse.Type.BYTE_ARRAY, lynxResourceResponse.data));
        }
    }
}
