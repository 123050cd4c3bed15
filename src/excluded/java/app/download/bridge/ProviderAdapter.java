package app.download.bridge;

import android.net.Uri;
import android.os.RemoteException;

import downloadremote.FileProviderAidl;
import downloadremote.ProviderInterface;

public final class ProviderAdapter extends FileProviderAidl.Stub {

    public final ProviderInterface service;

    public ProviderAdapter(ProviderInterface service) {
        super();
        this.service = service;
    }

    @Override
    public final Uri resolveUri(String first, String second) {
        ProviderProxy proxy = (ProviderProxy) service;
        try {
            // Returns null when the remote call fails, as it does for an unresolved URI.
            return proxy.remote.resolveUri(first, second);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }
}
