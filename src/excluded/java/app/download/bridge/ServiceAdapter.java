/*
 * Binder stub for DownloadConfigAidl that relays each call to the remote interface held inside its
 * DownloadServiceProxy. The service passed in must be that proxy type, because each method casts
 * it before calling. On RemoteException, setEnabled returns false, getName returns null and
 * notifyEvent drops the event.
 */
package app.download.bridge;

import android.os.RemoteException;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import downloadremote.DownloadConfigAidl;
import downloadremote.DownloadServiceInterface;

public final class ServiceAdapter extends DownloadConfigAidl.Stub {

    public final DownloadServiceInterface service;

    public ServiceAdapter(DownloadServiceInterface service) {
        this.service = service;
    }

    @Override
    public final boolean setEnabled(boolean flag) {
        DownloadServiceProxy proxy = (DownloadServiceProxy) service;
        try {
            return proxy.remote.setEnabled(flag);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public final String getName() {
        DownloadServiceProxy proxy = (DownloadServiceProxy) service;
        try {
            return proxy.remote.getName();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public final void notifyEvent(int reason, DownloadInfo info, String scenario, String extra) {
        DownloadServiceProxy proxy = (DownloadServiceProxy) service;
        try {
            // All four arguments pass through unchanged, and a failed call leaves no trace for the
            // caller beyond the printed stack trace.
            proxy.remote.notifyEvent(reason, info, scenario, extra);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
