/*
 * Lets one process control and query downloads in another process over Binder, using integer
 * download ids. A Proxy writes the interface token and the call's arguments into a Parcel and
 * sends it under a fixed transaction code. The Stub checks the token, reads the same fields in the
 * same order, calls the abstract method a subclass supplies, and writes an exception header and
 * any result back. Both sides must agree on each code, the order of fields and their encoding:
 * booleans travel as 1/0 ints, and a nullable object is sent after a presence flag. Codes 13, 14,
 * 23 and 28 have no interface method; the Stub answers them itself by casting to q_2 and using its
 * field b.
 */
package app.download.aidl;

import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ss.android.socialbase.downloader.downloader.a_2;
import com.ss.android.socialbase.downloader.impls.q_2;
import com.ss.android.socialbase.downloader.impls.v_2;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import depend.DownloadConfigAidl;
import download.worker.DownloadListener;
import depend.FileProviderAidl;
import depend.NotificationClickCallback;
import depend.ProcessCallback;

import download.aidl.DownloadAidlTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Transaction codes are literals written separately in Stub.onTransact and in each Proxy method,
 * not taken from the order of these declarations. A new method therefore needs an unused code
 * added on both sides, and any change to a method's arguments must change both the Proxy writes
 * and the Stub reads.
 */
public interface DownloadAidlService extends IInterface {
    /**
     * Sent as code 3 with the id, then taskUnDeleted as an int.
     */
    void cancel(int downloadId, boolean taskUnDeleted) throws RemoteException;

    /**
     * Code 4. The reply int is read as true for any nonzero value.
     */
    boolean canResume(int downloadId) throws RemoteException;

    /**
     * Code 18, with no arguments. A null list written by the Stub comes back as null, not as an
     * empty list.
     */
    List<DownloadInfo> getAllDownloadInfo() throws RemoteException;

    /**
     * Code 8. The result travels as a long.
     */
    long getCurBytes(int downloadId) throws RemoteException;

    /**
     * Code 44. The result arrives as a binder and is rewrapped on the calling side, so it may be a
     * local object or a Proxy.
     */
    FileProviderAidl getDownloadFileUriProvider(int downloadId) throws RemoteException;

    /**
     * Code 11. Returns null when the Stub wrote the 0 presence flag.
     */
    DownloadInfo getDownloadInfo(int downloadId) throws RemoteException;

    /**
     * Code 12. The name is sent with writeString, so a null name reaches the implementation as
     * null.
     */
    List<DownloadInfo> getDownloadInfoList(String name) throws RemoteException;

    /**
     * Code 17. Same typed-list reply as the other list queries.
     */
    List<DownloadInfo> getDownloadInfosByFileExtension(String fileExtension) throws RemoteException;

    /**
     * Code 19. The two strings are written and read in the declared order, so swapping them
     * silently swaps their meaning.
     */
    List<DownloadInfo> getDownloadInfosByFilters(String findTimeSecondDelay, String sections) throws RemoteException;

    /**
     * Code 41. Pairs with setNotificationEventListener, which uses code 43.
     */
    DownloadConfigAidl getDownloadNotificationEventListener(int downloadId) throws RemoteException;

    /**
     * Code 16, with the mime type as the only argument.
     */
    List<DownloadInfo> getDownloadingDownloadInfosWithMimeType(String mimeType) throws RemoteException;

    /**
     * Code 42. The result is returned as a binder, like code 44.
     */
    NotificationClickCallback getNotificationClickCallback(int downloadId) throws RemoteException;

    /**
     * Code 33. The raw int is passed through unchanged; its set of values is up to the
     * implementation.
     */
    int getPriority(int downloadId) throws RemoteException;

    /**
     * Code 9. The status int is passed through as the implementation returns it.
     */
    int getStatus(int downloadId) throws RemoteException;

    /**
     * Code 15, with the mime type as the only argument.
     */
    List<DownloadInfo> getSuccessedDownloadInfosWithMimeType(String mimeType) throws RemoteException;

    /**
     * Code 29, with the mime type as the only argument.
     */
    List<DownloadInfo> getUnCompletedDownloadInfosWithMimeType(String mimeType) throws RemoteException;

    /**
     * Code 31. This is separate from code 28, which the Stub answers by reading a_2.G.
     */
    boolean isDownloadCacheSyncSuccess() throws RemoteException;

    /**
     * Code 27. Through a Proxy the remote side gets a parceled copy and only a boolean comes back,
     * so changes it makes to the argument are not seen by the caller.
     */
    boolean isDownloadSuccessAndFileNotExist(DownloadInfo downloadInfo) throws RemoteException;

    /**
     * Code 10. The reply is a 1/0 int.
     */
    boolean isDownloading(int downloadId) throws RemoteException;

    /**
     * Code 36. The reply is a 1/0 int.
     */
    boolean isPaused(int downloadId) throws RemoteException;

    /**
     * Code 35. The reply is a 1/0 int.
     */
    boolean isQueued(int downloadId) throws RemoteException;

    /**
     * Code 38, carrying only the id.
     */
    void pause(int downloadId) throws RemoteException;

    /**
     * Code 7, with no arguments beyond the interface token.
     */
    void pauseAll() throws RemoteException;

    /**
     * Code 22, with three ints in the order id, withSubPack, updateStatusSync. Code 23 reads only
     * the first two and is answered inside the Stub.
     */
    void pauseWithWifiReserve(int downloadId, boolean withSubPack, boolean updateStatusSync) throws RemoteException;

    /**
     * Code 24. The listener binder is written between eventHash and hashCode, and both sides
     * depend on that position.
     */
    void registerListener(int downloadId, int eventHash, DownloadListener listener, int hashCode, boolean isBackDownload) throws RemoteException;

    /**
     * Code 39. A null callback is sent as a null binder.
     */
    void registerProcessCallback(ProcessCallback processCallback) throws RemoteException;

    /**
     * Code 25. It has the same layout as code 24 but calls a different implementation method.
     */
    void registerProgressListener(int downloadId, int eventHash, DownloadListener listener, int hashCode, boolean isBackDownload) throws RemoteException;

    /**
     * Code 26. It uses the layout of code 25 plus a trailing extra flag.
     */
    void registerProgressListenerPersistent(int downloadId, int eventHash, DownloadListener listener, int hashCode, boolean isBackDownload, boolean extra) throws RemoteException;

    /**
     * Code 1. A null task is sent as a null binder and arrives as null.
     */
    void registerTaskCallback(DownloadAidlTask task) throws RemoteException;

    /**
     * Code 6, carrying only the id.
     */
    void restart(int downloadId) throws RemoteException;

    /**
     * Code 20. The list goes through writeStringList and createStringArrayList, so null stays
     * null.
     */
    void restartAllFailedDownloadTasks(List<String> list) throws RemoteException;

    /**
     * Code 21, with the same string-list encoding as code 20.
     */
    void restartAllPauseReserveOnWifiDownloadTasks(List<String> list) throws RemoteException;

    /**
     * Code 5, carrying only the id.
     */
    void resume(int downloadId) throws RemoteException;

    /**
     * Code 32, with the id and then the flag as 1/0.
     */
    void setBackgroundAllowed(int downloadId, boolean allowed) throws RemoteException;

    /**
     * Code 46, with the id and then the flag as 1/0.
     */
    void setDynamicThrottleEnable(int downloadId, boolean enable) throws RemoteException;

    /**
     * Code 30. The level is passed through as a plain int.
     */
    void setLogLevel(int logLevel) throws RemoteException;

    /**
     * Code 43. A null listener is sent as a null binder.
     */
    void setNotificationEventListener(int downloadId, DownloadConfigAidl listener) throws RemoteException;

    /**
     * Code 40, with the id and then the priority.
     */
    void setPriority(int downloadId, int priority) throws RemoteException;

    /**
     * Code 45. The long speed sits between two ints, so the reads on both sides must follow that
     * exact order.
     */
    void setThrottleNetSpeed(int downloadId, long threadSpeed, int threadIndex) throws RemoteException;

    /**
     * Code 2, with the id and then the flag as 1/0.
     */
    void setWifiOnly(int downloadId, boolean isWifiRequired) throws RemoteException;

    /**
     * Code 37, with no arguments.
     */
    void shutdown() throws RemoteException;

    /**
     * Code 34. The argument is sent after the same presence flag as code 27, and the reply is a
     * 1/0 int.
     */
    boolean updateDownloadInfo(DownloadInfo downloadInfo) throws RemoteException;

    /**
     * A subclass provides the abstract methods, and this class unpacks each incoming transaction
     * into a call on them. Codes 13, 14, 23 and 28 cast this to q_2, so they can only be answered
     * when the concrete Stub is a q_2.
     */
    abstract class Stub extends Binder implements DownloadAidlService {
        /**
         * Every Proxy call writes this string as the interface token, and each case checks it with
         * enforceInterface, so both ends must use exactly this value. It is also the key
         * registered through attachInterface.
         */
        private static final String DESCRIPTOR = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";

        // Leftover of the generated default-implementation fallback; read but never used.
        public static final int TRANSACT_FALLBACK = 0;

        public Stub() {
            // Registers this object under DESCRIPTOR. A queryLocalInterface call with that string
            // on this binder then returns the object itself within the process, and no Proxy is
            // needed.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A Stub is its own Binder, so parceling it hands out this object.
         */
        @Override
        public final IBinder asBinder() {
            return this;
        }

        /**
         * Each case calls enforceInterface first, which throws if the token differs. It then reads
         * arguments in exactly the order the matching Proxy wrote them, calls the implementation,
         * and writes writeNoException followed by any result. Returning true marks the code as
         * handled.
         */
        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Answers the standard interface query with the descriptor, without reading any
            // arguments.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case 1: {
                    data.enforceInterface(DESCRIPTOR);
                    // A null binder leaves task null, and null is passed to registerTaskCallback
                    // unchanged.
                    DownloadAidlTask task = null;
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        // If the binder lives in this process and was registered under this
                        // string, the local object is used directly. Otherwise a Proxy is built,
                        // and callbacks go back across the process boundary.
                        IInterface local = binder.queryLocalInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                        task = local != null && local instanceof DownloadAidlTask
                                ? (DownloadAidlTask) local : new DownloadAidlTask.Stub.Proxy(binder);
                    }
                    registerTaskCallback(task);
                    reply.writeNoException();
                    return true;
                }
                case 2: {
                    data.enforceInterface(DESCRIPTOR);
                    int downloadId = data.readInt();
                    // Any nonzero int counts as true, which matches the 1/0 the Proxy writes.
                    boolean isWifiRequired = data.readInt() != 0;
                    setWifiOnly(downloadId, isWifiRequired);
                    reply.writeNoException();
                    return true;
                }
                case 3: {
                    data.enforceInterface(DESCRIPTOR);
                    int downloadId = data.readInt();
                    // Read after the id, the same order Proxy.cancel uses.
                    boolean taskUnDeleted = data.readInt() != 0;
                    cancel(downloadId, taskUnDeleted);
                    reply.writeNoException();
                    return true;
                }
                case 4: {
                    data.enforceInterface(DESCRIPTOR);
                    int downloadId = data.readInt();
                    // The boolean result goes back as 1 or 0 after the no-exception header.
                    // Proxy.canResume reads it in that order.
                    boolean result = canResume(downloadId);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case 5: {
                    data.enforceInterface(DESCRIPTOR);
                    int downloadId = data.readInt();
                    resume(downloadId);
                    reply.writeNoException();
                    return true;
                }
                case 6: {
                    data.enforceInterface(DESCRIPTOR);
                    int downloadId = data.readInt();
                    restart(downloadId);
                    reply.writeNoException();
                    return true;
                }
                case 7:
                    data.enforceInterface(DESCRIPTOR);
                    // Takes no arguments, so only the token is checked before the call.
                    pauseAll();
                    reply.writeNoException();
                    return true;
                case 8: {
                    data.enforceInterface(DESCRIPTOR);
                    int downloadId = data.readInt();
                    // The result is written as a long to match the readLong in Proxy.getCurBytes.
                    long curBytes = getCurBytes(downloadId);
                    reply.writeNoException();
                    reply.writeLong(curBytes);
                    return true;
                }
                case 9: {
                    data.enforceInterface(DESCRIPTOR);
                    int downloadId = data.readInt();
                    // The status int is relayed as returned.
                    int status = getStatus(downloadId);
                    reply.writeNoException();
                    reply.writeInt(status);
                    return true;
                }
                case 10: {
                    data.enforceInterface(DESCRIPTOR);
                    int downloadId = data.readInt();
                    boolean downloading = isDownloading(downloadId);
                    reply.writeNoException();
                    reply.writeInt(downloading ? 1 : 0);
                    return true;
                }
                case 11: {
                    data.enforceInterface(DESCRIPTOR);
                    int downloadId = data.readInt();
                    DownloadInfo downloadInfo = getDownloadInfo(downloadId);
                    reply.writeNoException();
                    // The nullable result is written as a 1 flag followed by the object's fields,
                    // or as a single 0. The 1 passed to writeToParcel is
                    // Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the object as a return
                    // value.
                    if (downloadInfo != null) {
                        reply.writeInt(1);
                        downloadInfo.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 12: {
                    data.enforceInterface(DESCRIPTOR);
                    // readString may yield null; the value is passed on as is.
                    String name = data.readString();
                    List<DownloadInfo> list = getDownloadInfoList(name);
                    reply.writeNoException();
                    // writeTypedList writes the count and then each element, or -1 for a null
                    // list. createTypedArrayList on the Proxy side turns -1 back into null.
                    reply.writeTypedList(list);
                    return true;
                }
                case 13: {
                    data.enforceInterface(DESCRIPTOR);
                    String downloadInfoName = data.readString();
                    String extra = data.readString();
                    // There is no interface method for this code. The int comes from a_2.l applied
                    // to the two strings, but only when the q_2 field b is non-null. When b is
                    // null the reply is 0 whatever the strings are; for example, ("a", "b") with b
                    // null returns 0.
                    int downloadId = ((q_2) this).b != null ? a_2.l(downloadInfoName, extra) : 0;
                    reply.writeNoException();
                    reply.writeInt(downloadId);
                    return true;
                }
                case 14: {
                    data.enforceInterface(DESCRIPTOR);
                    String downloadInfoName = data.readString();
                    String extra = data.readString();
                    DownloadInfo downloadInfo = null;
                    // The id is derived with a_2.l as in code 13 and then looked up through
                    // b.getDownloadInfo. When b is null no lookup runs and the reply carries the 0
                    // flag for a null result.
                    v_2 downloadManager = ((q_2) this).b;
                    if (downloadManager != null) {
                        downloadInfo = downloadManager.getDownloadInfo(a_2.l(downloadInfoName, extra));
                    }
                    reply.writeNoException();
                    // Uses the same presence-flag layout as code 11, so a reader of either code
                    // parses the reply the same way.
                    if (downloadInfo != null) {
                        reply.writeInt(1);
                        downloadInfo.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 15: {
                    data.enforceInterface(DESCRIPTOR);
                    String mimeType = data.readString();
                    List<DownloadInfo> list = getSuccessedDownloadInfosWithMimeType(mimeType);
                    reply.writeNoException();
                    reply.writeTypedList(list);
                    return true;
                }
                case 16: {
                    data.enforceInterface(DESCRIPTOR);
                    String mimeType = data.readString();
                    List<DownloadInfo> list = getDownloadingDownloadInfosWithMimeType(mimeType);
                    reply.writeNoException();
                    reply.writeTypedList(list);
                    return true;
                }
                case 17: {
                    data.enforceInterface(DESCRIPTOR);
                    String fileExtension = data.readString();
                    List<DownloadInfo> list = getDownloadInfosByFileExtension(fileExtension);
                    reply.writeNoException();
                    reply.writeTypedList(list);
                    return true;
                }
                case 18: {
                    data.enforceInterface(DESCRIPTOR);
                    List<DownloadInfo> list = getAllDownloadInfo();
                    reply.writeNoException();
                    reply.writeTypedList(list);
                    return true;
                }
                case 19: {
                    data.enforceInterface(DESCRIPTOR);
                    String findTimeSecondDelay = data.readString();
                    String sections = data.readString();
                    // The two strings are read in the order Proxy.getDownloadInfosByFilters writes
                    // them.
                    List<DownloadInfo> list = getDownloadInfosByFilters(findTimeSecondDelay, sections);
                    reply.writeNoException();
                    reply.writeTypedList(list);
                    return true;
                }
                case 20: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the list written by writeStringList; a length of -1 gives null.
                    ArrayList<String> list = data.createStringArrayList();
                    restartAllFailedDownloadTasks(list);
                    reply.writeNoException();
                    return true;
                }
                case 21: {
                    data.enforceInterface(DESCRIPTOR);
                    ArrayList<String> list = data.createStringArrayList();
                    restartAllPauseReserveOnWifiDownloadTasks(list);
                    reply.writeNoException();
                    return true;
                }
                case 22: {
                    data.enforceInterface(DESCRIPTOR);
                    int downloadId = data.readInt();
                    // The two flags are read in the order id, withSubPack, updateStatusSync,
                    // matching Proxy.pauseWithWifiReserve.
                    boolean withSubPack = data.readInt() != 0;
                    boolean updateStatusSync = data.readInt() != 0;
                    pauseWithWifiReserve(downloadId, withSubPack, updateStatusSync);
                    reply.writeNoException();
                    return true;
                }
                case 23: {
                    data.enforceInterface(DESCRIPTOR);
                    int downloadId = data.readInt();
                    boolean withSubPack = data.readInt() != 0;
                    // Reads the id and withSubPack as code 22 does, but no third flag. It then
                    // calls b.m0 with false in that place and does nothing when b is null; only
                    // the no-exception header is written back.
                    v_2 downloadManager = ((q_2) this).b;
                    if (downloadManager != null) {
                        downloadManager.m0(downloadId, withSubPack, false);
                    }
                    reply.writeNoException();
                    return true;
                }
                case 24: {
                    data.enforceInterface(DESCRIPTOR);
                    int downloadId = data.readInt();
                    int eventHash = data.readInt();
                    // The binder is turned into a listener before hashCode is read. The Parcel is
                    // sequential, so moving this read would shift every later field.
                    DownloadListener listener = DownloadListener.Stub.asInterface(data.readStrongBinder());
                    int hashCode = data.readInt();
                    boolean isBackDownload = data.readInt() != 0;
                    registerListener(downloadId, eventHash, listener, hashCode, isBackDownload);
                    reply.writeNoException();
                    return true;
                }
                case 25: {
                    data.enforceInterface(DESCRIPTOR);
                    int downloadId = data.readInt();
                    int eventHash = data.readInt();
                    // Same layout as code 24; only the method called differs.
                    DownloadListener listener = DownloadListener.Stub.asInterface(data.readStrongBinder());
                    int hashCode = data.readInt();
                    boolean isBackDownload = data.readInt() != 0;
                    registerProgressListener(downloadId, eventHash, listener, hashCode, isBackDownload);
                    reply.writeNoException();
                    return true;
                }
                case 26: {
                    data.enforceInterface(DESCRIPTOR);
                    int downloadId = data.readInt();
                    int eventHash = data.readInt();
                    DownloadListener listener = DownloadListener.Stub.asInterface(data.readStrongBinder());
                    int hashCode = data.readInt();
                    boolean isBackDownload = data.readInt() != 0;
                    // This trailing flag exists only in code 26. A caller that sends code 26
                    // without it leaves extra to whatever readInt returns at the end of the data.
                    boolean extra = data.readInt() != 0;
                    registerProgressListenerPersistent(downloadId, eventHash, listener, hashCode, isBackDownload, extra);
                    reply.writeNoException();
                    return true;
                }
                case 27: {
                    data.enforceInterface(DESCRIPTOR);
                    // A 0 flag yields null, so the implementation receives a null DownloadInfo in
                    // that case. Otherwise CREATOR rebuilds a fresh object from the remaining
                    // bytes.
                    DownloadInfo downloadInfo = data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    boolean result = isDownloadSuccessAndFileNotExist(downloadInfo);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case 28: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = false;
                    // Replies with a_2.G when the q_2 field b is set, and false otherwise. The
                    // read holds the a_2 class lock, so it sees a value written by any code that
                    // also synchronizes on a_2.class.
                    if (((q_2) this).b != null) {
                        Context context = a_2.a;
                        synchronized (a_2.class) {
                            result = a_2.G;
                        }
                    }
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case 29: {
                    data.enforceInterface(DESCRIPTOR);
                    String mimeType = data.readString();
                    List<DownloadInfo> list = getUnCompletedDownloadInfosWithMimeType(mimeType);
                    reply.writeNoException();
                    reply.writeTypedList(list);
                    return true;
                }
                case 30: {
                    data.enforceInterface(DESCRIPTOR);
                    int logLevel = data.readInt();
                    setLogLevel(logLevel);
                    reply.writeNoException();
                    return true;
                }
                case 31: {
                    data.enforceInterface(DESCRIPTOR);
                    // Answered through the abstract method, unlike code 28.
                    boolean result = isDownloadCacheSyncSuccess();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case 32: {
                    data.enforceInterface(DESCRIPTOR);
                    int downloadId = data.readInt();
                    boolean allowed = data.readInt() != 0;
                    setBackgroundAllowed(downloadId, allowed);
                    reply.writeNoException();
                    return true;
                }
                case 33: {
                    data.enforceInterface(DESCRIPTOR);
                    int downloadId = data.readInt();
                    // The priority int is relayed as returned.
                    int priority = getPriority(downloadId);
                    reply.writeNoException();
                    reply.writeInt(priority);
                    return true;
                }
                case 34: {
                    data.enforceInterface(DESCRIPTOR);
                    // Same nullable parsing as code 27; the boolean result goes back as 1/0.
                    DownloadInfo downloadInfo = data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    boolean result = updateDownloadInfo(downloadInfo);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case 35: {
                    data.enforceInterface(DESCRIPTOR);
                    int downloadId = data.readInt();
                    boolean result = isQueued(downloadId);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case 36: {
                    data.enforceInterface(DESCRIPTOR);
                    int downloadId = data.readInt();
                    boolean result = isPaused(downloadId);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case 37:
                    data.enforceInterface(DESCRIPTOR);
                    // Takes no arguments. The reply still carries the exception header that
                    // Proxy.shutdown reads.
                    shutdown();
                    reply.writeNoException();
                    return true;
                case 38: {
                    data.enforceInterface(DESCRIPTOR);
                    int downloadId = data.readInt();
                    pause(downloadId);
                    reply.writeNoException();
                    return true;
                }
                case 39: {
                    data.enforceInterface(DESCRIPTOR);
                    ProcessCallback processCallback = null;
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        // Same local-or-Proxy resolution as code 1. A null binder reaches
                        // registerProcessCallback as null.
                        IInterface local = binder.queryLocalInterface("com.ss.android.socialbase.downloader.depend.ProcessAidlCallback");
                        processCallback = local != null && local instanceof ProcessCallback
                                ? (ProcessCallback) local : new ProcessCallback.Stub.Proxy(binder);
                    }
                    registerProcessCallback(processCallback);
                    reply.writeNoException();
                    return true;
                }
                case 40: {
                    data.enforceInterface(DESCRIPTOR);
                    int downloadId = data.readInt();
                    // The priority is read after the id, matching Proxy.setPriority.
                    int priority = data.readInt();
                    setPriority(downloadId, priority);
                    reply.writeNoException();
                    return true;
                }
                case 41: {
                    data.enforceInterface(DESCRIPTOR);
                    int downloadId = data.readInt();
                    DownloadConfigAidl listener = getDownloadNotificationEventListener(downloadId);
                    reply.writeNoException();
                    // A null result is sent as a null binder. A non-null result is cast to
                    // DownloadConfigAidl.Stub before being parceled, so the implementation has to
                    // return such a Stub here.
                    reply.writeStrongBinder(listener != null ? (DownloadConfigAidl.Stub) listener : null);
                    return true;
                }
                case 42: {
                    data.enforceInterface(DESCRIPTOR);
                    int downloadId = data.readInt();
                    NotificationClickCallback callback = getNotificationClickCallback(downloadId);
                    reply.writeNoException();
                    // Same rule as code 41: the callback returned must be a
                    // NotificationClickCallback.Stub, or null.
                    reply.writeStrongBinder(callback != null ? (NotificationClickCallback.Stub) callback : null);
                    return true;
                }
                case 43: {
                    data.enforceInterface(DESCRIPTOR);
                    int downloadId = data.readInt();
                    // Turns the received binder back into a DownloadConfigAidl, either a local
                    // object or a Proxy, before the call.
                    DownloadConfigAidl listener = DownloadConfigAidl.Stub.asInterface(data.readStrongBinder());
                    setNotificationEventListener(downloadId, listener);
                    reply.writeNoException();
                    return true;
                }
                case 44: {
                    data.enforceInterface(DESCRIPTOR);
                    int downloadId = data.readInt();
                    FileProviderAidl provider = getDownloadFileUriProvider(downloadId);
                    reply.writeNoException();
                    // Same rule as codes 41 and 42, for FileProviderAidl.Stub.
                    reply.writeStrongBinder(provider != null ? (FileProviderAidl.Stub) provider : null);
                    return true;
                }
                case 45: {
                    data.enforceInterface(DESCRIPTOR);
                    int downloadId = data.readInt();
                    // A long read between two ints. The Proxy writes int, long, int, and the reads
                    // must follow that order.
                    long threadSpeed = data.readLong();
                    int threadIndex = data.readInt();
                    setThrottleNetSpeed(downloadId, threadSpeed, threadIndex);
                    reply.writeNoException();
                    return true;
                }
                case 46: {
                    data.enforceInterface(DESCRIPTOR);
                    int downloadId = data.readInt();
                    // The flag is read after the id, as in the other per-id setters.
                    boolean enable = data.readInt() != 0;
                    setDynamicThrottleEnable(downloadId, enable);
                    reply.writeNoException();
                    return true;
                }
                default:
                    // Codes not listed above go to Binder.onTransact, which handles the platform's
                    // built-in codes and returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Sends calls to a remote IBinder. Each method does one synchronous transact with flags 0,
         * so the caller blocks until the reply arrives. Each method takes two pooled Parcels and
         * recycles both in finally, even when readException rethrows a remote failure. Results are
         * read inside try, before the Parcels are recycled.
         */
        public static final class Proxy implements DownloadAidlService {
            /**
             * Every call is sent to this binder, and asBinder returns it, so parceling this Proxy
             * passes on the same remote object.
             */
            public final IBinder remote;

            @Override
            public final FileProviderAidl getDownloadFileUriProvider(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                FileProviderAidl provider;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    // Code 44 must match the Stub case that returns the provider binder.
                    if (!remote.transact(44, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    // Rethrows an exception that the Stub side wrote in place of the no-exception
                    // header, before any result is read.
                    reply.readException();
                    IBinder binder = reply.readStrongBinder();
                    int fallback = FileProviderAidl.Stub.TRANSACT_FALLBACK;
                    // A null binder in the reply means the implementation returned null.
                    if (binder == null) {
                        provider = null;
                    } else {
                        // If the provider lives in this process under this descriptor, it is used
                        // directly; otherwise it is wrapped in a Proxy for remote calls.
                        IInterface local = binder.queryLocalInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlFileProvider");
                        provider = local != null && local instanceof FileProviderAidl
                                ? (FileProviderAidl) local : new FileProviderAidl.Stub.Proxy(binder);
                    }
                } finally {
                    // Reply is recycled before data. Both are recycled on every path, because the
                    // provider was already built from the reply.
                    reply.recycle();
                    data.recycle();
                }
                return provider;
            }

            @Override
            public final NotificationClickCallback getNotificationClickCallback(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                NotificationClickCallback callback;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    // Code 42 must match the Stub case that returns the click callback.
                    if (!remote.transact(42, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                    IBinder binder = reply.readStrongBinder();
                    int fallback = NotificationClickCallback.Stub.TRANSACT_FALLBACK;
                    if (binder == null) {
                        callback = null;
                    } else {
                        // Same local-or-Proxy choice as for the provider, using this callback's
                        // descriptor.
                        IInterface local = binder.queryLocalInterface("com.ss.android.socialbase.downloader.depend.INotificationClickAidlCallback");
                        callback = local != null && local instanceof NotificationClickCallback
                                ? (NotificationClickCallback) local : new NotificationClickCallback.Stub.Proxy(binder);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return callback;
            }

            /**
             * Stores the binder as given; every later call goes through it.
             */
            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final void pause(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    // Code 38. Only the id follows the token.
                    if (!remote.transact(38, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void registerProgressListener(int downloadId, int eventHash, DownloadListener listener, int hashCode, boolean isBackDownload) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    data.writeInt(eventHash);
                    // A null listener is sent as a null binder. Otherwise the listener's own
                    // binder is sent, so the remote side calls back into it.
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    data.writeInt(hashCode);
                    // Booleans are sent as 1/0 ints; the Stub reads any nonzero value as true.
                    data.writeInt(isBackDownload ? 1 : 0);
                    if (!remote.transact(25, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void shutdown() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Code 37. Only the token is written.
                    if (!remote.transact(37, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean isPaused(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    if (!remote.transact(36, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                    // Any nonzero reply int means true.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean isQueued(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    if (!remote.transact(35, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                    // Code 35 reply: 1 when queued, 0 otherwise, read the same way as isPaused.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void registerProgressListenerPersistent(int downloadId, int eventHash, DownloadListener listener, int hashCode, boolean isBackDownload, boolean extra) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    data.writeInt(eventHash);
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    data.writeInt(hashCode);
                    data.writeInt(isBackDownload ? 1 : 0);
                    // The extra flag goes last; only code 26 reads this sixth field.
                    data.writeInt(extra ? 1 : 0);
                    if (!remote.transact(26, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void setWifiOnly(int downloadId, boolean isWifiRequired) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    // The flag follows the id, in the order the Stub's code 2 case reads them.
                    data.writeInt(isWifiRequired ? 1 : 0);
                    if (!remote.transact(2, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final int getPriority(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    if (!remote.transact(33, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                    // Returns the int as the Stub wrote it.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void setPriority(int downloadId, int priority) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    // The priority follows the id, matching the Stub's code 40 reads.
                    data.writeInt(priority);
                    if (!remote.transact(40, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void setNotificationEventListener(int downloadId, DownloadConfigAidl listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    // The listener's binder is sent so the Stub can rebuild it with asInterface,
                    // or a null binder is sent for null.
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if (!remote.transact(43, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void setBackgroundAllowed(int downloadId, boolean allowed) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    // The flag follows the id as a 1/0 int.
                    data.writeInt(allowed ? 1 : 0);
                    if (!remote.transact(32, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                // Returns the wrapped remote binder, not this Proxy.
                return remote;
            }

            @Override
            public final boolean canResume(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    if (!remote.transact(4, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                    // Any nonzero reply int means the download can be resumed.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void cancel(int downloadId, boolean taskUnDeleted) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    // taskUnDeleted follows the id as a 1/0 int.
                    data.writeInt(taskUnDeleted ? 1 : 0);
                    if (!remote.transact(3, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void registerProcessCallback(ProcessCallback processCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback is sent as a null binder, and the Stub passes null on.
                    data.writeStrongBinder(processCallback != null ? processCallback.asBinder() : null);
                    if (!remote.transact(39, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void registerTaskCallback(DownloadAidlTask task) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Sends the task's own binder so the Stub side can call back into it.
                    data.writeStrongBinder(task != null ? task.asBinder() : null);
                    if (!remote.transact(1, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final List<DownloadInfo> getAllDownloadInfo() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!remote.transact(18, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                    // Rebuilds each element with CREATOR; a -1 count from the Stub gives null.
                    return reply.createTypedArrayList(DownloadInfo.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final long getCurBytes(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    if (!remote.transact(8, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                    // Reads the long the Stub wrote with writeLong.
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final DownloadInfo getDownloadInfo(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    if (!remote.transact(11, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                    // The flag is read first: 0 means null, and otherwise the object is rebuilt
                    // from the rest of the reply.
                    return reply.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final List<DownloadInfo> getDownloadInfoList(String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // writeString accepts null, which the Stub reads back as null.
                    data.writeString(name);
                    if (!remote.transact(12, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                    return reply.createTypedArrayList(DownloadInfo.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final List<DownloadInfo> getDownloadInfosByFileExtension(String fileExtension) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(fileExtension);
                    if (!remote.transact(17, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                    // Same typed-list decoding as getAllDownloadInfo.
                    return reply.createTypedArrayList(DownloadInfo.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final List<DownloadInfo> getDownloadInfosByFilters(String findTimeSecondDelay, String sections) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The two strings are written in parameter order, and the Stub's code 19 case
                    // reads them in that order.
                    data.writeString(findTimeSecondDelay);
                    data.writeString(sections);
                    if (!remote.transact(19, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                    return reply.createTypedArrayList(DownloadInfo.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final DownloadConfigAidl getDownloadNotificationEventListener(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    if (!remote.transact(41, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                    // asInterface picks a local object or a Proxy for the returned binder.
                    return DownloadConfigAidl.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final List<DownloadInfo> getDownloadingDownloadInfosWithMimeType(String mimeType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(mimeType);
                    if (!remote.transact(16, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                    // Typed-list reply for code 16.
                    return reply.createTypedArrayList(DownloadInfo.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final int getStatus(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    if (!remote.transact(9, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                    // Returns the status int as the Stub wrote it.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final List<DownloadInfo> getSuccessedDownloadInfosWithMimeType(String mimeType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(mimeType);
                    if (!remote.transact(15, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                    // Typed-list reply for code 15.
                    return reply.createTypedArrayList(DownloadInfo.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final List<DownloadInfo> getUnCompletedDownloadInfosWithMimeType(String mimeType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(mimeType);
                    if (!remote.transact(29, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                    // Typed-list reply for code 29.
                    return reply.createTypedArrayList(DownloadInfo.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean isDownloadCacheSyncSuccess() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!remote.transact(31, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                    // Code 31 reply, read as true for any nonzero int.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean isDownloadSuccessAndFileNotExist(DownloadInfo downloadInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the presence flag, then the fields with flags 0, the ordinary way to
                    // parcel an argument. Nothing is read back into downloadInfo afterwards.
                    if (downloadInfo != null) {
                        data.writeInt(1);
                        downloadInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (!remote.transact(27, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                    // Only the boolean comes back from code 27.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean isDownloading(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    if (!remote.transact(10, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                    // Code 10 reply, read as true for any nonzero int.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void pauseWithWifiReserve(int downloadId, boolean withSubPack, boolean updateStatusSync) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    // The two flags follow the id in parameter order, which the Stub's code 22
                    // case depends on.
                    data.writeInt(withSubPack ? 1 : 0);
                    data.writeInt(updateStatusSync ? 1 : 0);
                    if (!remote.transact(22, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void pauseAll() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Code 7. Only the token is written.
                    if (!remote.transact(7, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void restart(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    // Code 6, carrying only the id.
                    if (!remote.transact(6, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void restartAllFailedDownloadTasks(List<String> list) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null list is written as length -1 and arrives at the Stub as null.
                    data.writeStringList(list);
                    if (!remote.transact(20, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void restartAllPauseReserveOnWifiDownloadTasks(List<String> list) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Same string-list encoding as code 20, sent under code 21.
                    data.writeStringList(list);
                    if (!remote.transact(21, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void resume(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    // Code 5, carrying only the id.
                    if (!remote.transact(5, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void setDynamicThrottleEnable(int downloadId, boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    // The flag follows the id as a 1/0 int under code 46.
                    data.writeInt(enable ? 1 : 0);
                    if (!remote.transact(46, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void setLogLevel(int logLevel) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The level is sent as a single int under code 30.
                    data.writeInt(logLevel);
                    if (!remote.transact(30, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void setThrottleNetSpeed(int downloadId, long threadSpeed, int threadIndex) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    // The long sits between the two ints, the same sequence the Stub's code 45
                    // case reads.
                    data.writeLong(threadSpeed);
                    data.writeInt(threadIndex);
                    if (!remote.transact(45, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean updateDownloadInfo(DownloadInfo downloadInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Same presence-flag encoding as isDownloadSuccessAndFileNotExist; a null
                    // argument is sent as a single 0.
                    if (downloadInfo != null) {
                        data.writeInt(1);
                        downloadInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (!remote.transact(34, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                    // Code 34 reply, read as true for any nonzero int.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void registerListener(int downloadId, int eventHash, DownloadListener listener, int hashCode, boolean isBackDownload) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    data.writeInt(eventHash);
                    // Same field order as registerProgressListener, but sent under code 24, so the
                    // two calls reach different implementation methods.
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    data.writeInt(hashCode);
                    data.writeInt(isBackDownload ? 1 : 0);
                    if (!remote.transact(24, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
