/*
 * Runs download handlers in order, one per call. Each handler's runNext receives this chain, and
 * control moves on only when runNextHandler is called again. A handler joins only after it binds
 * to the shared task context, and cancel, pause, network and progress notices go to every handler
 * added.
 */
package download.handler;

import com.ss.android.socialbase.downloader.exception.BaseException;

import download.task.DownloadTaskContext;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DownloadHandlerChain implements DownloadChain {

    public final DownloadTaskContext params;

    /**
     * The list is copy-on-write, so each broadcast loop walks a snapshot and is not broken by a
     * handler added during iteration.
     */
    public final List<DownloadHandler> handlers = new CopyOnWriteArrayList<>();

    public volatile boolean stopped = false;

    /**
     * This is the position of the next handler to run. It only grows, so each list position runs
     * at most once per chain.
     */
    public int index;

    public DownloadHandlerChain(DownloadTaskContext taskChain) {
        params = taskChain;
    }

    public final void runNextHandler() throws BaseException {
        // Past the last handler the call does nothing. The index advances before runNext, so a
        // nested call made by the handler moves on to the next one instead of running the same one
        // again.
        if (index == handlers.size()) return;
        final DownloadHandler handler = handlers.get(index);
        index++;
        handler.runNext(this);
    }

    public final void addTaskHandler(DownloadTaskHandler handler) {
        final DownloadHandler downloadHandler = handler.bindTaskParams(params);
        // A handler whose binding returns null stays out of the chain.
        if (downloadHandler == null) return;
        handlers.add(downloadHandler);
    }

    public final void cancelAll() {
        for (DownloadHandler handler : handlers) {
            handler.cancel();
        }
    }

    public final void pauseAll() {
        for (DownloadHandler handler : handlers) {
            handler.pause();
        }
    }

    public final void notifyNetworkChanged(boolean networkChanged) {
        for (DownloadHandler handler : handlers) {
            handler.setNetworkAvailable(networkChanged);
        }
    }

    public final void notifyProgress(long delta, int increaseBytes) {
        for (DownloadHandler handler : handlers) {
            handler.onProgressUpdate(delta, increaseBytes);
        }
    }
}
