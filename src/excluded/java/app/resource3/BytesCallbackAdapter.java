package app.resource3;

import app.bridge.BridgeRequest;
import app.fetch.Fetcher;

public final class BytesCallbackAdapter implements Fetcher.Callback {
    public final ResourceHolder.Tag delegate;

    public BytesCallbackAdapter(BridgeRequest delegate) {
        this.delegate = delegate;
    }

    /**
     * Success means error is null; the message comes only from error.
     */
    public final void onComplete(byte[] result, Throwable error) {
        BridgeRequest callback = (BridgeRequest) this.delegate;
        String message = error != null ? error.getMessage() : null;
        // The third argument is always null here.
        callback.listener.onResult(error == null, result, null, message);
    }
}
