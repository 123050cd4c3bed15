/*
 * Hooks a native data-center receiver and a feed IO handler into the shared EventDispatcher.
 * Unless preloading, it also registers one live event listener with DataCenter. setUp builds both
 * handlers and queues each on the dispatcher's executor as an AddHandlerTask. It then calls
 * registerListener off the main thread. The listener field is checked before registering, so calls
 * made one after another add the listener once.
 */
package com.calvimex.amjet.ttdatacenter;

import android.os.Looper;

import com.calvimex.datacenter.api.DataCenter;

import callback.CallbackHub;
import dispatch.AddHandlerTask;
import dispatch.EventDispatcher;
import dispatch.IDataCenterBridge;
import feedio.FeedIoHandler;
import app.datacenter.LiveEventListener;
import datacenter.bridge.DataCenterNativeReceiver;

public class TTDataCenterBridge implements IDataCenterBridge {
    /**
     * The same hub is handed to FeedIoHandler when setUp builds it.
     */
    public final CallbackHub sharedCallbackHub = new CallbackHub();

    public DataCenterNativeReceiver taskDispatcher = null;
    public FeedIoHandler feedIoHandler = null;
    public LiveEventListener dataCenterListener = null;

    @Override
    public final void setUp(boolean isPreLoad) {
        this.taskDispatcher = new DataCenterNativeReceiver();
        this.feedIoHandler = new FeedIoHandler(this.sharedCallbackHub);

        // hand both handlers to the dispatcher's executor
        EventDispatcher receiverDispatcher = EventDispatcher.getInstance();
        DataCenterNativeReceiver receiver = this.taskDispatcher;
        if (receiver != null) {
            // Adding the handler runs on the executor, so it may not be attached yet when setUp
            // returns.
            receiverDispatcher.executor.execute(new AddHandlerTask(receiverDispatcher, receiver));
        }

        EventDispatcher feedIoDispatcher = EventDispatcher.getInstance();
        FeedIoHandler handler = this.feedIoHandler;
        if (handler != null) {
            feedIoDispatcher.executor.execute(new AddHandlerTask(feedIoDispatcher, handler));
        }

        if (!isPreLoad) {
            // On the main thread the listener is registered from a new thread; on any other thread
            // it is registered inline before setUp returns.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public final void run() {
                        TTDataCenterBridge.this.registerListener();
                    }
                }).start();
            } else {
                this.registerListener();
            }
        }
    }

    @Override
    public final void registerListener() {
        // Only the first call creates and adds a listener; later calls see the field set and do
        // nothing.
        if (this.dataCenterListener == null) {
            this.dataCenterListener = new LiveEventListener();
            DataCenter.getInstance().addEventListener(this.dataCenterListener);
        }
    }
}
