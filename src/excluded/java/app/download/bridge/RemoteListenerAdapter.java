/*
 * Forwards each DownloadEventCallback event, with the same arguments, to a DownloadListener whose
 * calls can throw RemoteException. Every method prints and swallows that exception, so a
 * RemoteException from the remote side never reaches ListenerDispatcher.
 */
package app.download.bridge;

import android.os.RemoteException;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import downloadremote.DownloadEventCallback;
import download.worker.DownloadListener;

public final class RemoteListenerAdapter implements DownloadEventCallback {

    public final DownloadListener remoteListener;

    public RemoteListenerAdapter(DownloadListener remoteListener) {
        this.remoteListener = remoteListener;
    }

    @Override
    public final void onIntercepted(DownloadInfo downloadInfo) {
        try {
            remoteListener.onIntercepted(downloadInfo);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCanceled(DownloadInfo downloadInfo) {
        // Sent for status -4, which also ends the task in the throttle service and detaches the
        // listener.
        try {
            remoteListener.onCanceled(downloadInfo);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailed(DownloadInfo downloadInfo, BaseException baseException) {
        try {
            remoteListener.onFailed(downloadInfo, baseException);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFirstStart(DownloadInfo downloadInfo) {
        try {
            remoteListener.onFirstStart(downloadInfo);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFirstSuccess(DownloadInfo downloadInfo) {
        try {
            remoteListener.onFirstSuccess(downloadInfo);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPause(DownloadInfo downloadInfo) {
        try {
            remoteListener.onPause(downloadInfo);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPrepare(DownloadInfo downloadInfo) {
        try {
            remoteListener.onPrepare(downloadInfo);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onProgress(DownloadInfo downloadInfo) {
        try {
            remoteListener.onProgress(downloadInfo);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onRetry(DownloadInfo downloadInfo, BaseException baseException) {
        try {
            remoteListener.onRetry(downloadInfo, baseException);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onRetryDelay(DownloadInfo downloadInfo, BaseException baseException) {
        try {
            remoteListener.onRetryDelay(downloadInfo, baseException);
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onStart(DownloadInfo downloadInfo) {
        try {
            remoteListener.onStart(downloadInfo);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onSuccessed(DownloadInfo downloadInfo) {
        try {
            remoteListener.onSuccessed(downloadInfo);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
