/*
 * Exposes a ForbiddenCallback as a ForbiddenHandler binder stub. onForbidden wraps a non-null
 * HeaderListener in ListenerAdapter and returns what adjust on the callback returns, so the
 * callback must be a ForbiddenCallbackProxy.
 */
package app.download.bridge;

import downloadremote.ForbiddenCallback;
import downloadremote.ForbiddenHandler;
import downloadremote.HeaderListener;

public final class CallbackAdapter extends ForbiddenHandler.Stub {

    public final ForbiddenCallback callback;

    @Override
    public final boolean onForbidden(HeaderListener listener) {
        return ((ForbiddenCallbackProxy) callback).adjust(listener == null ? null : new ListenerAdapter(listener));
    }

    public CallbackAdapter(ForbiddenCallback callback) {
        super();
        this.callback = callback;
    }
}
