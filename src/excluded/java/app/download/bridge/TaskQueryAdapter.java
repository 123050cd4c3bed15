/*
 * NotificationClickCallback binder stub whose three queries each cast the held service to
 * TaskQueryProxy and ask its remote member. A RemoteException is printed and answered with false,
 * so callers cannot tell a failed call from a negative answer.
 */
package app.download.bridge;

import android.os.RemoteException;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import downloadremote.NotificationClickCallback;
import downloadremote.TaskQueryInterface;

public final class TaskQueryAdapter extends NotificationClickCallback.Stub {

    public final TaskQueryInterface service;

    public TaskQueryAdapter(TaskQueryInterface service) {
        this.service = service;
    }

    @Override
    public final boolean canResume(DownloadInfo info) {
        TaskQueryProxy proxy = (TaskQueryProxy) service;
        try {
            return proxy.remote.canResume(info);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public final boolean isDownloading(DownloadInfo info) {
        TaskQueryProxy proxy = (TaskQueryProxy) service;
        try {
            return proxy.remote.isDownloading(info);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public final boolean isCompleted(DownloadInfo info) {
        TaskQueryProxy proxy = (TaskQueryProxy) service;
        try {
            return proxy.remote.isCompleted(info);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }
}
