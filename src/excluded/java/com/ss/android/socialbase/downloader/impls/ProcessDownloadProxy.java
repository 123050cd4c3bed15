/*
 * Picks one of two paths for each download call, depending on whether the volatile remoteService
 * reference is set. When it is set, the call goes over the binder interface; any RemoteException
 * is printed and replaced by a default (false, 0, -1 or null). When it is null, some calls go to
 * localDownloader or DownloadStatusManager, others return defaults or do nothing. Callbacks passed
 * in are wrapped in adapter objects before they are sent, and binder objects that come back are
 * wrapped the same way. Binding, log level and task submission go through serviceHolder and do not
 * depend on the connection state.
 */
package com.ss.android.socialbase.downloader.impls;

import android.os.Handler;
import android.os.RemoteException;

import aidl.BaseQueryActionHandler;
import aidl.ConcurrentSolvingStabilityEvent;
import app.download.aidl.DownloadAidlService;
import aidl.DownloadStatusManager;
import aidl.ServiceConnectionListener;

import app.download.bridge.DownloadServiceHolder;
import bridge.ListenerAdapter;
import bridge.PageSolveSSERequester;
import app.download.bridge.ProviderHolder;
import app.download.bridge.ServiceAdapter;
import app.download.bridge.TaskServiceHolder;

import callback.DownloadConfigAidl;
import callback.DownloadFileUriProvider;
import callback.FileProviderAidl;
import callback.NotificationClickCallback;
import callback.NotificationClickHandler;
import callback.NotificationEventListener;

import com.ss.android.socialbase.downloader.constants.ListenerType;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.downloader.IndependentProcessDownloadService;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;

import java.util.List;

/**
 * Routes download calls to the independent-process service, falling back to a
 * local downloader for some queries while the service is not connected.
 */
public final class ProcessDownloadProxy implements BaseQueryActionHandler, ServiceConnectionListener {
  /**
   * Null means the service is not connected, and every method that reads it then takes its
   * fallback path. It is volatile so a reference written by one thread is visible to the threads
   * calling these methods.
   */
  public volatile DownloadAidlService remoteService;
  /**
   * Used only while remoteService is null, and only by the methods that have a local fallback.
   */
  public final DownloadManager localDownloader;
  /**
   * Shared holder from Downloader2, used for binding, log level and task submission whether or not
   * the service is connected.
   */
  public final ConcurrentSolvingStabilityEvent<IndependentProcessDownloadService> serviceHolder;

  public ProcessDownloadProxy() {
    this.localDownloader = new DownloadManager(false);
    // The next statement casts the holder to IndependentServiceHolder and stores this proxy as its
    // connectionListener. The holder returned here must be of that type, or construction throws
    // ClassCastException.
    this.serviceHolder = Downloader2.getIndependentServiceHolder();
    ((IndependentServiceHolder) this.serviceHolder).connectionListener = this;
  }

  @Override
  public void bindService() {
    // The null check makes binding a no-op when no holder was supplied.
    if (this.serviceHolder != null) {
      this.serviceHolder.bindService();
    }

  }

  @Override
  public boolean isServiceConnected() {
    // Connected means only that a binder reference is held; a later call can still fail with
    // RemoteException.
    return this.remoteService != null;
  }

  @Override
  public boolean canResume(int id) {
    // Disconnected and failed calls both return false, so callers cannot tell "cannot resume"
    // apart from "unknown".
    if (this.remoteService == null) {
      return false;
    } else {
      try {
        return this.remoteService.canResume(id);
      } catch (RemoteException e) {
        e.printStackTrace();
        return false;
      }
    }
  }

  @Override
  public void cancel(int id, boolean deleteFile) {
    if (this.remoteService == null) {
      return;
    }

    try {
      this.remoteService.cancel(id, deleteFile);
    } catch (RemoteException e) {
      e.printStackTrace();
    }

  }

  @Override
  public List<DownloadInfo> getAllDownloadInfo() {
    // Unlike the failure path below, the disconnected path can still return data from the local
    // downloader. A RemoteException gives null rather than the local list.
    if (this.remoteService == null) {
      return this.localDownloader.getAllDownloadInfo();
    } else {
      try {
        return this.remoteService.getAllDownloadInfo();
      } catch (RemoteException e) {
        e.printStackTrace();
        return null;
      }
    }
  }

  @Override
  public long getCurBytes(int id) {
    // Returns 0 both when disconnected and on failure, the same value as a download that has made
    // no progress.
    if (this.remoteService == null) {
      return 0L;
    } else {
      try {
        return this.remoteService.getCurBytes(id);
      } catch (RemoteException e) {
        e.printStackTrace();
        return 0L;
      }
    }
  }

  @Override
  public DownloadInfo getDownloadInfo(int id) {
    // Local lookup while disconnected; null after a RemoteException.
    if (this.remoteService == null) {
      return this.localDownloader.getDownloadInfo(id);
    } else {
      try {
        return this.remoteService.getDownloadInfo(id);
      } catch (RemoteException e) {
        e.printStackTrace();
        return null;
      }
    }
  }

  @Override
  public List<DownloadInfo> getDownloadInfoList(String url) {
    if (this.remoteService == null) {
      return this.localDownloader.getDownloadInfoList(url);
    } else {
      try {
        return this.remoteService.getDownloadInfoList(url);
      } catch (RemoteException e) {
        e.printStackTrace();
        return null;
      }
    }
  }

  @Override
  public List<DownloadInfo> getDownloadInfosByFileExtension(String extension) {
    if (this.remoteService == null) {
      return this.localDownloader.getDownloadInfosByFileExtension(extension);
    } else {
      try {
        return this.remoteService.getDownloadInfosByFileExtension(extension);
      } catch (RemoteException e) {
        e.printStackTrace();
        return null;
      }
    }
  }

  @Override
  public List<DownloadInfo> getDownloadInfosByFilters(String firstFilter, String secondFilter) {
    if (this.remoteService == null) {
      return this.localDownloader.getDownloadInfosByFilters(firstFilter, secondFilter);
    } else {
      try {
        return this.remoteService.getDownloadInfosByFilters(firstFilter, secondFilter);
      } catch (RemoteException e) {
        e.printStackTrace();
        return null;
      }
    }
  }

  @Override
  public List<DownloadInfo> getDownloadingDownloadInfosWithMimeType(String mimeType) {
    // There is no local fallback here, unlike the successful and uncompleted mime-type queries, so
    // this returns null whenever the service is not connected.
    if (this.remoteService != null) {
      try {
        return this.remoteService.getDownloadingDownloadInfosWithMimeType(mimeType);
      } catch (RemoteException e) {
        e.printStackTrace();
        return null;
      }
    } else {
      return null;
    }
  }

  @Override
  public int getStatus(int id) {
    // Returns 0 when disconnected or on failure. getDownloadStatusCode below uses -1 for failure
    // instead.
    if (this.remoteService == null) {
      return 0;
    } else {
      try {
        return this.remoteService.getStatus(id);
      } catch (RemoteException e) {
        e.printStackTrace();
        return 0;
      }
    }
  }

  @Override
  public List<DownloadInfo> getSuccessedDownloadInfosWithMimeType(String mimeType) {
    if (this.remoteService == null) {
      return this.localDownloader.getSuccessedDownloadInfosWithMimeType(mimeType);
    } else {
      try {
        return this.remoteService.getSuccessedDownloadInfosWithMimeType(mimeType);
      } catch (RemoteException e) {
        e.printStackTrace();
        return null;
      }
    }
  }

  @Override
  public List<DownloadInfo> getUnCompletedDownloadInfosWithMimeType(String mimeType) {
    if (this.remoteService == null) {
      return this.localDownloader.getUnCompletedDownloadInfosWithMimeType(mimeType);
    } else {
      try {
        return this.remoteService.getUnCompletedDownloadInfosWithMimeType(mimeType);
      } catch (RemoteException e) {
        e.printStackTrace();
        return null;
      }
    }
  }

  @Override
  public boolean isDownloadCacheSyncSuccess() {
    if (this.remoteService == null) {
      return this.localDownloader.isDownloadCacheSyncSuccess();
    } else {
      try {
        return this.remoteService.isDownloadCacheSyncSuccess();
      } catch (RemoteException e) {
        e.printStackTrace();
        return false;
      }
    }
  }

  @Override
  public boolean isDownloadSuccessAndFileNotExist(DownloadInfo info) {
    // The catch block does not return, so a RemoteException falls through to the false below.
    if (this.remoteService == null) {
      return this.localDownloader.isDownloadSuccessAndFileNotExist(info);
    } else {
      try {
        return this.remoteService.isDownloadSuccessAndFileNotExist(info);
      } catch (RemoteException e) {
        e.printStackTrace();
      }

      return false;
    }
  }

  @Override
  public boolean isDownloading(int id) {
    // There is no local fallback here, whereas isRunning and isPaused ask the local downloader
    // while disconnected.
    if (this.remoteService == null) {
      return false;
    } else {
      try {
        return this.remoteService.isDownloading(id);
      } catch (RemoteException e) {
        e.printStackTrace();
        return false;
      }
    }
  }

  @Override
  public boolean isRunning(int id) {
    // Asks the local downloader while disconnected, so the answer reflects local state only.
    if (this.remoteService == null) {
      return this.localDownloader.isRunning(id);
    } else {
      try {
        return this.remoteService.isRunning(id);
      } catch (RemoteException e) {
        e.printStackTrace();
        return false;
      }
    }
  }

  @Override
  public boolean isPaused(int id) {
    if (this.remoteService == null) {
      return this.localDownloader.isPaused(id);
    } else {
      try {
        return this.remoteService.isPaused(id);
      } catch (RemoteException e) {
        e.printStackTrace();
        return false;
      }
    }
  }

  @Override
  public void onDownloadInfoUpdate(DownloadInfo info) {
  }

  @Override
  public void pause(int id) {
    // A pause while disconnected reaches only the local downloader; the remote service never sees
    // it.
    if (this.remoteService == null) {
      this.localDownloader.pause(id);
    } else {
      try {
        this.remoteService.pause(id);
      } catch (RemoteException e) {
        e.printStackTrace();
      }

    }
  }

  @Override
  public void pauseAll() {
    // There is no local fallback here, unlike pause, so a pauseAll while disconnected is dropped
    // silently.
    if (this.remoteService == null) {
      return;
    }

    try {
      this.remoteService.pauseAll();
    } catch (RemoteException e) {
      e.printStackTrace();
    }

  }

  @Override
  public void pauseWithWifiReserve(int id, boolean reserve, boolean force) {
    // The reserve and force flags are passed unchanged to whichever side handles the call.
    if (this.remoteService == null) {
      this.localDownloader.pauseWithWifiReserve(id, reserve, force);
    } else {
      try {
        this.remoteService.pauseWithWifiReserve(id, reserve, force);
      } catch (RemoteException e) {
        e.printStackTrace();
      }
    }

  }

  @Override
  public void registerListener(int id, int listenerHash, IDownloadListener listener, ListenerType type, boolean flag) {
    // Listener registration is dropped while disconnected and is not queued for later.
    if (this.remoteService == null) {
      return;
    }

    try {
      DownloadAidlService service = this.remoteService;
      boolean isMainListener;
      // Only ListenerType.SUB counts as not main. For example, type SUB gives isMainListener
      // false, and any other type gives true.
      if (type != ListenerType.SUB) {
        isMainListener = true;
      } else {
        isMainListener = false;
      }

      Handler handler = PageSolveSSERequester.handler;
      // A null listener is sent as null instead of being wrapped. The type travels as its ordinal,
      // so reordering the ListenerType constants changes the number the service receives.
      service.registerListener(id, listenerHash, listener == null ? null : new ListenerAdapter(listener, isMainListener), type.ordinal(), flag);
    } catch (RemoteException e) {
      e.printStackTrace();
    }

  }

  @Override
  public void registerListenerWithFlags(int id, int listenerHash, IDownloadListener listener, ListenerType type, boolean flag, boolean extraFlag) {
    if (this.remoteService == null) {
      return;
    }

    try {
      DownloadAidlService service = this.remoteService;
      boolean isMainListener;
      if (type != ListenerType.SUB) {
        isMainListener = true;
      } else {
        isMainListener = false;
      }

      Handler handler = PageSolveSSERequester.handler;
      // Same wrapping as registerListener, but this calls the service's persistent
      // progress-listener registration and also passes extraFlag.
      service.registerProgressListenerPersistent(id, listenerHash, listener == null ? null : new ListenerAdapter(listener, isMainListener), type.ordinal(), flag, extraFlag);
    } catch (RemoteException e) {
      e.printStackTrace();
    }

  }

  @Override
  public void registerPrimaryListener(int id, int listenerHash, IDownloadListener listener, ListenerType type, boolean flag) {
    if (this.remoteService == null) {
      return;
    }

    try {
      DownloadAidlService service = this.remoteService;
      boolean isMainListener;
      if (type != ListenerType.SUB) {
        isMainListener = true;
      } else {
        isMainListener = false;
      }

      Handler handler = PageSolveSSERequester.handler;
      // Same conversion as registerListener, sent to the service's primary-listener registration.
      service.registerPrimaryListener(id, listenerHash, listener == null ? null : new ListenerAdapter(listener, isMainListener), type.ordinal(), flag);
    } catch (RemoteException e) {
      e.printStackTrace();
    }

  }

  @Override
  public DownloadFileUriProvider getDownloadFileUriProvider(int taskId) {
    // Returns null both when disconnected and when the service has no provider for the task.
    if (this.remoteService != null) {
      try {
        FileProviderAidl provider = this.remoteService.getDownloadFileUriProvider(taskId);
        Handler handler = PageSolveSSERequester.handler;
        // The binder provider is wrapped in ProviderHolder so callers get a
        // DownloadFileUriProvider; a null from the service stays null.
        return provider == null ? null : new ProviderHolder(provider);
      } catch (RemoteException e) {
        e.printStackTrace();
        return null;
      }
    } else {
      return null;
    }
  }

  @Override
  public NotificationEventListener getDownloadNotificationEventListener(int taskId) {
    if (this.remoteService != null) {
      try {
        DownloadConfigAidl listener = this.remoteService.getDownloadNotificationEventListener(taskId);
        Handler handler = PageSolveSSERequester.handler;
        // The returned DownloadConfigAidl is wrapped in DownloadServiceHolder to expose it as a
        // NotificationEventListener.
        return listener == null ? null : new DownloadServiceHolder(listener);
      } catch (RemoteException e) {
        e.printStackTrace();
        return null;
      }
    } else {
      return null;
    }
  }

  @Override
  public NotificationClickHandler getNotificationClickCallback(int taskId) {
    if (this.remoteService != null) {
      try {
        NotificationClickCallback callback = this.remoteService.getNotificationClickCallback(taskId);
        Handler handler = PageSolveSSERequester.handler;
        // The binder callback is wrapped in TaskServiceHolder to present it as a
        // NotificationClickHandler; null passes through.
        return callback == null ? null : new TaskServiceHolder(callback);
      } catch (RemoteException e) {
        e.printStackTrace();
        return null;
      }
    } else {
      return null;
    }
  }


  @Override
  public void setDownloadNotificationEventListener(int taskId, NotificationEventListener listener) {
    if (this.remoteService == null) {
      return;
    }

    try {
      DownloadAidlService service = this.remoteService;
      Handler handler = PageSolveSSERequester.handler;
      ServiceAdapter adapter;
      // A null listener sends null, which leaves it to the service to decide whether this clears
      // the task's listener.
      if (listener == null) {
        adapter = null;
      } else {
        adapter = new ServiceAdapter(listener);
      }

      // The call runs on the local copy of the reference read just above.
      service.setNotificationEventListener(taskId, adapter);
    } catch (RemoteException e) {
      e.printStackTrace();
    }

  }

  @Override
  public void setLogLevel(int level) {
    // The log level goes to the holder, not the binder, so it is forwarded even while the service
    // is disconnected.
    ConcurrentSolvingStabilityEvent<IndependentProcessDownloadService> holder = this.serviceHolder;
    if (holder != null) {
      holder.setLogLevel(level);
    }

  }

  @Override
  public int getDownloadStatusCode(int id) {
    // While disconnected, the status code comes from the process-wide DownloadStatusManager
    // singleton rather than from localDownloader.
    if (this.remoteService == null) {
      return DownloadStatusManager.getInstance().getDownloadStatusCode(id);
    } else {
      try {
        return this.remoteService.getDownloadStatusCode(id);
      } catch (RemoteException e) {
        e.printStackTrace();
        // -1 marks a failed remote call. The disconnected path returns whatever
        // DownloadStatusManager reports instead.
        return -1;
      }
    }
  }

  @Override
  public void restartAllFailedDownloadTasks(List<String> mimeTypes) {
    // The mime-type list is passed as is to either side; how an empty or null list is treated
    // depends on the receiver.
    if (this.remoteService == null) {
      this.localDownloader.restartAllFailedDownloadTasks(mimeTypes);
    } else {
      try {
        this.remoteService.restartAllFailedDownloadTasks(mimeTypes);
      } catch (RemoteException e) {
        e.printStackTrace();
      }

    }
  }

  @Override
  public void restartAllPauseReserveOnWifiDownloadTasks(List<String> mimeTypes) {
    if (this.remoteService == null) {
      this.localDownloader.restartAllPauseReserveOnWifiDownloadTasks(mimeTypes);
    } else {
      try {
        this.remoteService.restartAllPauseReserveOnWifiDownloadTasks(mimeTypes);
      } catch (RemoteException e) {
        e.printStackTrace();
      }

    }
  }

  @Override
  public boolean updateDownloadInfo(DownloadInfo info) {
    if (this.remoteService == null) {
      return this.localDownloader.updateDownloadInfo(info);
    } else {
      try {
        return this.remoteService.updateDownloadInfo(info);
      } catch (RemoteException e) {
        e.printStackTrace();
        return false;
      }
    }
  }

  @Override
  public void restart(int id) {
    // Restart, resume and the per-task setters below all do nothing while disconnected.
    if (this.remoteService == null) {
      return;
    }

    try {
      this.remoteService.restart(id);
    } catch (RemoteException e) {
      e.printStackTrace();
    }

  }

  @Override
  public void resume(int id) {
    if (this.remoteService == null) {
      return;
    }

    try {
      this.remoteService.resume(id);
    } catch (RemoteException e) {
      e.printStackTrace();
    }

  }

  @Override
  public void setDynamicThrottleEnable(int id, boolean enable) {
    if (this.remoteService == null) {
      return;
    }

    try {
      this.remoteService.setDynamicThrottleEnable(id, enable);
    } catch (RemoteException e) {
      e.printStackTrace();
    }

  }

  @Override
  public void setNotificationEnabled(int id, boolean enabled) {
    if (this.remoteService == null) {
      return;
    }

    try {
      this.remoteService.setNotificationEnabled(id, enabled);
    } catch (RemoteException e) {
      e.printStackTrace();
    }

  }

  @Override
  public void setTaskEnabled(int id, boolean enabled) {
    if (this.remoteService == null) {
      return;
    }

    try {
      this.remoteService.setTaskEnabled(id, enabled);
    } catch (RemoteException e) {
      e.printStackTrace();
    }

  }

  @Override
  public void setTaskPriority(int id, int priority) {
    // Same behaviour as the other setters, written with the null test inverted: the priority is
    // forwarded only when connected.
    if (this.remoteService != null) {
      try {
        this.remoteService.setTaskPriority(id, priority);
      } catch (RemoteException e) {
        e.printStackTrace();
      }
    }

  }

  @Override
  public void setThrottleNetSpeed(int id, long speed, int duration) {
    if (this.remoteService == null) {
      return;
    }

    try {
      this.remoteService.setThrottleNetSpeed(id, speed, duration);
    } catch (RemoteException e) {
      e.printStackTrace();
    }

  }

  @Override
  public void shutdown() {
    // Shuts down the local downloader if disconnected, otherwise only the remote one; the two are
    // never shut down together.
    if (this.remoteService == null) {
      this.localDownloader.shutdown();
    } else {
      try {
        this.remoteService.shutdown();
      } catch (RemoteException e) {
        e.printStackTrace();
      }

    }
  }

  @Override
  public void tryDownload(DownloadTask task) {
    // A null task returns at once, without reaching the holder.
    if (task == null) {
      return;
    }

    // Submission goes through the holder, not remoteService, so a download can be requested before
    // the service is connected.
    ConcurrentSolvingStabilityEvent<IndependentProcessDownloadService> holder = this.serviceHolder;
    if (holder != null) {
      holder.tryDownload(task);
    }
  }
}
