/*
 * Defines a Binder contract through which another process can query one download task: its
 * DownloadInfo, its chunk indexes, an int state and a set of handler and callback objects.
 * DownloadAidlStub is the receiving side. It registers itself under a descriptor string, and its
 * onTransact decodes a numbered request, calls the matching abstract getter and writes the answer
 * into the reply parcel. DownloadAidlProxy is the calling side. Each method writes the same
 * descriptor token and any int arguments, transacts with a fixed code, then reads an exception
 * marker followed by the result. Both sides must agree on the codes 1 to 14, on argument order and
 * on each reply layout.
 */
package download.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import download.depend.ForbiddenHandler;
import download.depend.CompleteHandler;
import download.depend.DiskSpaceHandler;
import download.depend.DownloadConfigAidl;
import download.depend.DownloadDepend;
import download.depend.DownloadInterceptor;
import download.worker.DownloadListener;
import download.depend.DownloadMonitor;
import download.depend.FileProviderAidl;
import download.depend.NotificationClickCallback;

/**
 * Each getter maps to one transaction code in the stub and the proxy. The codes follow a different
 * order than the declarations here, so a new method needs a fresh, unused code on both sides.
 */
public interface DownloadAidlTask extends IInterface {
    /**
     * Transaction 2: the single int is sent unchanged, and the reply's int array is returned,
     * which is null when the remote side returned null.
     */
    int[] getChunkIndexes(int downloadId) throws RemoteException;

    /**
     * Transaction 3: both ints are written and read in declaration order, so swapping them on one
     * side silently swaps their meaning on the other.
     */
    DownloadListener getSegmentHandler(int chunkIndex, int segmentIndex) throws RemoteException;

    /**
     * Transaction 1: the reply carries a leading int flag, 1 followed by the parcelled
     * DownloadInfo, or 0 for null.
     */
    DownloadInfo getDownloadInfo() throws RemoteException;

    /**
     * Transaction 4: one int in, a DownloadListener binder (or null) out.
     */
    DownloadListener getSegmentHandlerById(int id) throws RemoteException;

    /**
     * Transaction 5; like every object-returning getter here except getDownloadInfo, the result
     * crosses the process boundary as a binder rather than as a copied value.
     */
    DownloadConfigAidl getDownloadConfig() throws RemoteException;

    /**
     * Transaction 6.
     */
    NotificationClickCallback getClickCallback() throws RemoteException;

    /**
     * Transaction 12, although it is declared seventh.
     */
    FileProviderAidl getFileProvider() throws RemoteException;

    /**
     * Transaction 7.
     */
    DownloadInterceptor getInterceptor() throws RemoteException;

    /**
     * Transaction 8.
     */
    DownloadDepend getDepend() throws RemoteException;

    /**
     * Transaction 9.
     */
    ForbiddenHandler getForbiddenHandler() throws RemoteException;

    /**
     * Transaction 10.
     */
    DiskSpaceHandler getDiskSpaceHandler() throws RemoteException;

    /**
     * Transaction 11.
     */
    DownloadMonitor getDownloadMonitor() throws RemoteException;

    /**
     * Transaction 14: one int argument, a CompleteHandler binder (or null) out.
     */
    CompleteHandler getCompleteHandler(int id) throws RemoteException;

    /**
     * Transaction 13: a raw int whose meaning is not defined in this contract.
     */
    int getTaskState() throws RemoteException;

    /**
     * Subclasses implement the getters. This class turns incoming transactions into calls on them
     * and writes the answers back in the layout the proxy expects.
     */
    abstract class DownloadAidlStub extends Binder implements DownloadAidlTask {
        /**
         * Assigned in a static block instead of an initializer, so it is not a compile-time
         * constant and is not inlined into classes that read it. The proxy methods read it after a
         * transact that returns false.
         */
        public static final int NO_TRANSACTION;

        static {
            NO_TRANSACTION = 0;
        }

        /**
         * Attaching this object under the descriptor makes queryLocalInterface with that exact
         * string return this stub instead of null.
         */
        public DownloadAidlStub() {
            this.attachInterface(this, "com.ss.android.socialbase.downloader.model.DownloadAidlTask");
        }

        /**
         * The stub is itself the Binder, so it returns itself.
         */
        @Override
        public final IBinder asBinder() {
            return this;
        }

        /**
         * Every handled case first checks the interface token. It then calls the getter and writes
         * the no-exception marker before the result, because the proxy calls readException before
         * reading any payload.
         */
        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // The descriptor query is answered without a token check, since the caller is
                // asking which interface this binder implements.
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    return true;
                }
                case 1: {
                    // enforceInterface rejects a data parcel whose leading token is not this
                    // descriptor, which guards against a caller built for another interface
                    // reusing code 1.
                    data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    DownloadInfo _result = this.getDownloadInfo();
                    reply.writeNoException();
                    // The null flag must precede the parcelable because the proxy reads the int
                    // first to decide whether to unparcel. The 1 passed to writeToParcel marks the
                    // object as a return value.
                    if ( _result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case 2: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    int _arg0 = data.readInt();
                    int[] _result1 = this.getChunkIndexes(_arg0);
                    reply.writeNoException();
                    // writeIntArray handles null by writing a length of -1, which createIntArray
                    // on the proxy side turns back into null.
                    reply.writeIntArray(_result1);
                    return true;
                }
                case 3: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    // Arguments are read in the order the proxy wrote them: the first int, then
                    // the second.
                    int _arg01 = data.readInt();
                    int _arg1 = data.readInt();
                    DownloadListener _result2 = this.getSegmentHandler(_arg01, _arg1);
                    reply.writeNoException();
                    // A null listener is sent as a null binder. Otherwise only the listener's
                    // binder goes into the reply, never a copy of the object.
                    reply.writeStrongBinder(_result2 != null ? _result2.asBinder() : null);
                    return true;
                }
                case 4: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    int _arg02 = data.readInt();
                    DownloadListener _result3 = this.getSegmentHandlerById(_arg02);
                    reply.writeNoException();
                    reply.writeStrongBinder(_result3 != null ? _result3.asBinder() : null);
                    return true;
                }
                case 5: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    DownloadConfigAidl _result4 = this.getDownloadConfig();
                    reply.writeNoException();
                    reply.writeStrongBinder(_result4 != null ? _result4.asBinder() : null);
                    return true;
                }
                case 6: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    NotificationClickCallback _result5 = this.getClickCallback();
                    reply.writeNoException();
                    reply.writeStrongBinder(_result5 != null ? _result5.asBinder() : null);
                    return true;
                }
                case 7: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    DownloadInterceptor _result6 = this.getInterceptor();
                    reply.writeNoException();
                    reply.writeStrongBinder(_result6 != null ? _result6.asBinder() : null);
                    return true;
                }
                case 8: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    DownloadDepend _result7 = this.getDepend();
                    reply.writeNoException();
                    reply.writeStrongBinder(_result7 != null ? _result7.asBinder() : null);
                    return true;
                }
                case 9: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    ForbiddenHandler _result8 = this.getForbiddenHandler();
                    reply.writeNoException();
                    reply.writeStrongBinder(_result8 != null ? _result8.asBinder() : null);

                    return true;
                }
                case 10: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    DiskSpaceHandler _result9 = this.getDiskSpaceHandler();
                    reply.writeNoException();
                    reply.writeStrongBinder(_result9 != null ? _result9.asBinder() : null);
                    return true;
                }
                case 11: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    DownloadMonitor _result10 = this.getDownloadMonitor();
                    reply.writeNoException();
                    reply.writeStrongBinder(_result10 != null ? _result10.asBinder() : null);
                    return true;
                }
                case 12: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    FileProviderAidl _result11 = this.getFileProvider();
                    reply.writeNoException();
                    reply.writeStrongBinder(_result11 != null ? _result11.asBinder() : null);
                    return true;
                }
                case 13: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    // The int is written as is, with no range check on either side.
                    int _result12 = this.getTaskState();
                    reply.writeNoException();
                    reply.writeInt(_result12);
                    return true;
                }
                case 14: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    int _arg03 = data.readInt();
                    CompleteHandler _result13 = this.getCompleteHandler(_arg03);
                    reply.writeNoException();
                    reply.writeStrongBinder(_result13 != null ? _result13.asBinder() : null);
                    return true;
                }
                // Unknown codes are passed to Binder's own handling, which can cover
                // framework-level transactions.
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Wraps a remote IBinder. Each method is a blocking round trip because every transact
         * passes flags 0, meaning the call is not one-way and waits for the reply.
         */
        public static final class DownloadAidlProxy implements DownloadAidlTask {
            /**
             * The binder all calls are sent through; it is also what asBinder exposes.
             */
            public final IBinder remote;

            public DownloadAidlProxy(IBinder proxy) {
                this.remote = proxy;
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped remote binder, not this proxy, so passing the proxy on to
                // another process sends the original binder.
                return this.remote;
            }

            @Override
            public int[] getChunkIndexes(int id) throws RemoteException {
                // Both parcels come from the pool and are recycled in the finally block even when
                // transact or readException throws. Reading _result after recycling would be
                // invalid, which is why it is copied into a local first.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int[] _result;
                try {
                    // The token must come first in the data parcel because the stub checks it with
                    // enforceInterface before reading any argument.
                    _data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    _data.writeInt(id);
                    // Code 2 must match the stub case that calls getChunkIndexes; reusing another
                    // code would run a different getter.
                    if (!this.remote.transact(2, _data, _reply, 0)) {
                        int unused = DownloadAidlStub.NO_TRANSACTION;
                    }

                    // readException rethrows an exception the remote side recorded in the reply,
                    // so results are read only after a clean marker.
                    _reply.readException();
                    _result = _reply.createIntArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public DownloadListener getSegmentHandler(int downloadId, int chunkIndex) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                DownloadListener listener;
                try {
                    _data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    // Written in parameter order; the stub passes the first int read as its first
                    // argument.
                    _data.writeInt(downloadId);
                    _data.writeInt(chunkIndex);
                    if (!this.remote.transact(3, _data, _reply, 0)) {
                        int unused = DownloadAidlStub.NO_TRANSACTION;
                    }

                    _reply.readException();
                    // The returned binder, which may be null, is turned back into a
                    // DownloadListener through that type's Stub.
                    listener = DownloadListener.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return listener;
            }

            @Override
            public DownloadInfo getDownloadInfo() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                DownloadInfo _result;
                try {
                    _data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    if (!this.remote.transact(1, _data, _reply, 0)) {
                        int unused = DownloadAidlStub.NO_TRANSACTION;
                    }

                    _reply.readException();
                    // Mirrors the stub's flag: 0 means the remote getter returned null, and
                    // nothing follows in the reply.
                    if (_reply.readInt() != 0) {
                        // Unparcelling goes through DownloadInfo's CREATOR, so the field layout
                        // must match what writeToParcel wrote on the other side.
                        _result = DownloadInfo.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public DownloadListener getSegmentHandlerById(int id) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                DownloadListener listener;
                try {
                    _data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    _data.writeInt(id);
                    if (!this.remote.transact(4, _data, _reply, 0)) {
                        int unused = DownloadAidlStub.NO_TRANSACTION;
                    }
                    _reply.readException();
                    // Same conversion as in getSegmentHandler; a null binder gives a null
                    // listener.
                    listener = DownloadListener.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return listener;
            }

            @Override
            public DownloadConfigAidl getDownloadConfig() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                DownloadConfigAidl configAidl;
                try {
                    _data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    if (!this.remote.transact(5, _data, _reply, 0)) {
                        int unused = DownloadAidlStub.NO_TRANSACTION;
                    }

                    _reply.readException();
                    // The config arrives as a binder, so later calls on the returned object also
                    // cross the process boundary unless it is local.
                    configAidl = DownloadConfigAidl.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return configAidl;
            }

            @Override
            public NotificationClickCallback getClickCallback() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                NotificationClickCallback callback;
                try {
                    _data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    if (!this.remote.transact(6, _data, _reply, 0)) {
                        int unused = DownloadAidlStub.NO_TRANSACTION;
                    }

                    _reply.readException();
                    IBinder binder = _reply.readStrongBinder();
                    int stubFlag = NotificationClickCallback.Stub.NO_TRANSACTION;
                    // A null binder from the stub means the remote getter returned null, and it
                    // stays null here.
                    if (binder == null) {
                        callback = null;
                    } else {
                        // same-process binders are used directly, remote ones are wrapped in a proxy
                        IInterface iin = binder.queryLocalInterface("com.ss.android.socialbase.downloader.depend.INotificationClickAidlCallback");
                        callback = iin != null && iin instanceof NotificationClickCallback ? (NotificationClickCallback) iin : new NotificationClickCallback.Stub.Proxy(binder);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return callback;
            }

            @Override
            public DownloadInterceptor getInterceptor() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                DownloadInterceptor interceptor;
                try {
                    _data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    if (!this.remote.transact(7, _data, _reply, 0)) {
                        int unused = DownloadAidlStub.NO_TRANSACTION;
                    }

                    _reply.readException();
                    IBinder binder = _reply.readStrongBinder();
                    int stubFlag = DownloadInterceptor.Stub.NO_TRANSACTION;
                    if (binder == null) {
                        interceptor = null;
                    } else {
                        // The descriptor here must equal the one the interceptor's stub attaches.
                        // On a mismatch queryLocalInterface returns null, and even a same-process
                        // interceptor gets wrapped in a Proxy.
                        IInterface iin = binder.queryLocalInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlInterceptor");
                        // The instanceof check guards against a local object registered under this
                        // descriptor that does not implement DownloadInterceptor; such an object
                        // is wrapped instead of being cast.
                        interceptor = iin != null && iin instanceof DownloadInterceptor ? (DownloadInterceptor) iin : new DownloadInterceptor.Stub.Proxy(binder);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return interceptor;
            }

            @Override
            public DownloadDepend getDepend() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                DownloadDepend depend;
                try {
                    _data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    if (!this.remote.transact(8, _data, _reply, 0)) {
                        int unused = DownloadAidlStub.NO_TRANSACTION;
                    }
                    _reply.readException();
                    IBinder binder = _reply.readStrongBinder();
                    int stubFlag = DownloadDepend.Stub.NO_TRANSACTION;
                    if (binder == null) {
                        depend = null;
                    } else {
                        // Same lookup as the other handlers, keyed by the depend descriptor; a
                        // result is a direct cast only when local and of the right type.
                        IInterface iin = binder.queryLocalInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlDepend");
                        depend = iin != null && iin instanceof DownloadDepend ? (DownloadDepend) iin : new DownloadDepend.Stub.Proxy(binder);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return depend;
            }

            @Override
            public ForbiddenHandler getForbiddenHandler() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                ForbiddenHandler forbiddenHandler;
                try {
                    _data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    if (!this.remote.transact(9, _data, _reply, 0)) {
                        int unused = DownloadAidlStub.NO_TRANSACTION;
                    }

                    _reply.readException();
                    IBinder binder = _reply.readStrongBinder();
                    int stubFlag = ForbiddenHandler.Stub.NO_TRANSACTION;
                    if (binder == null) {
                        forbiddenHandler = null;
                    } else {
                        // Descriptor for the forbidden handler; it must match its stub for the
                        // local shortcut to apply.
                        IInterface iin = binder.queryLocalInterface("com.ss.android.socialbase.downloader.depend.IDownloadForbiddenAidlHandler");
                        forbiddenHandler = iin != null && iin instanceof ForbiddenHandler ? (ForbiddenHandler) iin : new ForbiddenHandler.Stub.Proxy(binder);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return forbiddenHandler;
            }

            @Override
            public DiskSpaceHandler getDiskSpaceHandler() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                DiskSpaceHandler spaceHandler;
                try {
                    _data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    if (!this.remote.transact(10, _data, _reply, 0)) {
                        int unused = DownloadAidlStub.NO_TRANSACTION;
                    }
                    _reply.readException();
                    IBinder binder = _reply.readStrongBinder();
                    int stubFlag = DiskSpaceHandler.Stub.NO_TRANSACTION;
                    if (binder == null) {
                        spaceHandler = null;
                    } else {
                        // Descriptor for the disk space handler, used the same way as the others.
                        IInterface iin = binder.queryLocalInterface("com.ss.android.socialbase.downloader.depend.IDownloadDiskSpaceAidlHandler");
                        spaceHandler = iin != null && iin instanceof DiskSpaceHandler ? (DiskSpaceHandler) iin : new DiskSpaceHandler.Stub.Proxy(binder);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return spaceHandler;
            }

            @Override
            public DownloadMonitor getDownloadMonitor() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                DownloadMonitor downloadMonitor;
                try {
                    _data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    if (!this.remote.transact(11, _data, _reply, 0)) {
                        int unused = DownloadAidlStub.NO_TRANSACTION;
                    }
                    _reply.readException();
                    IBinder binder = _reply.readStrongBinder();
                    int stubFlag = DownloadMonitor.Stub.NO_TRANSACTION;
                    if (binder == null) {
                        downloadMonitor = null;
                    } else {
                        // Descriptor for the monitor; a null binder never reaches this lookup.
                        IInterface iin = binder.queryLocalInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlMonitorDepend");
                        downloadMonitor = iin != null && iin instanceof DownloadMonitor ? (DownloadMonitor) iin : new DownloadMonitor.Stub.Proxy(binder);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return downloadMonitor;
            }

            @Override
            public FileProviderAidl getFileProvider() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                FileProviderAidl fileProviderAidl;
                try {
                    _data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    if (!this.remote.transact(12, _data, _reply, 0)) {
                        int unused = DownloadAidlStub.NO_TRANSACTION;
                    }
                    _reply.readException();
                    IBinder binder = _reply.readStrongBinder();
                    int stubFlag = FileProviderAidl.Stub.NO_TRANSACTION;
                    if (binder == null) {
                        fileProviderAidl = null;
                    } else {
                        // The file provider is fetched with code 12 even though its interface
                        // method is declared before several lower-numbered ones.
                        IInterface iin = binder.queryLocalInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlFileProvider");
                        fileProviderAidl = iin != null && iin instanceof FileProviderAidl ? (FileProviderAidl) iin : new FileProviderAidl.Stub.Proxy(binder);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return fileProviderAidl;
            }

            @Override
            public int getTaskState() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int state;
                try {
                    _data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    if (!this.remote.transact(13, _data, _reply, 0)) {
                        int unused = DownloadAidlStub.NO_TRANSACTION;
                    }
                    _reply.readException();
                    // The state is read straight after the exception marker, with no flag, because
                    // an int can't be null.
                    state = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return state;
            }

            @Override
            public CompleteHandler getCompleteHandler(int id) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                CompleteHandler completeHandler;
                try {
                    _data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    // The single id is the only argument, matching the one readInt in the stub's
                    // case 14.
                    _data.writeInt(id);
                    if (!this.remote.transact(14, _data, _reply, 0)) {
                        int unused = DownloadAidlStub.NO_TRANSACTION;
                    }

                    _reply.readException();
                    IBinder binder = _reply.readStrongBinder();
                    int stubFlag = CompleteHandler.Stub.NO_TRANSACTION;
                    if (binder == null) {
                        completeHandler = null;
                    } else {
                        // Descriptor for the complete handler. The existing same-process rule
                        // applies: a local object is cast, a remote one is wrapped in a Proxy.
                        IInterface iin = binder.queryLocalInterface("com.ss.android.socialbase.downloader.depend.IDownloadCompleteAidlHandler");
                        completeHandler = iin != null && iin instanceof CompleteHandler ? (CompleteHandler) iin : new CompleteHandler.Stub.Proxy(binder);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return completeHandler;
            }

        }
    }
}
