/*
 * Adapts a HeaderListener to HeaderCallback by forwarding isActive and updateHeaders, printing and
 * swallowing any RemoteException.
 */
package app.download.bridge;

import android.os.RemoteException;

import java.util.List;

import callback.HeaderCallback;
import downloadremote.HeaderListener;

public final class ListenerAdapter implements HeaderCallback {

    public final HeaderListener delegate;

    public ListenerAdapter(HeaderListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean isActive() {
        try {
            return delegate.isActive();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // A failed remote call reports the listener as inactive.
        return false;
    }

    @Override
    public final void updateHeaders(List<String> headers) {
        try {
            // The header list is passed on unchanged, and a failed call is not reported back to
            // the caller.
            delegate.updateHeaders(headers);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
