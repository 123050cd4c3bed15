/*
 * Singleton entry point for the dispatch SDK. preInitInAttachBaseContext must store the
 * Application first, because initDispatch and the pre-init path of isUSTTP dereference it.
 * initDispatch, timed and locked, builds the SP utilities, state cache, state machine and request
 * interceptors once, then sets the initialized flag and tells init observers. After that, state
 * queries go to the state machine, and server config updates re-run its decision in the
 * background. Observer sets are copy-on-write, so they can change while being iterated.
 */
package com.bytedance.privacy.dispatch

import android.app.Application
import com.bytedance.helios.network.pipeline.ActionHandler
import com.bytedance.privacy.basics.ISdkInitObserver
import com.bytedance.privacy.basics.TimeMonitor
import com.bytedance.privacy.basics.timeCost
import com.bytedance.privacy.dispatch.api.IDispatchManager
import com.bytedance.privacy.dispatch.api.config.DispatchConfig
import com.bytedance.privacy.dispatch.api.state.DispatchStateEnum
import com.bytedance.privacy.dispatch.api.state.IDispatchStateObserver
import com.bytedance.privacy.dispatch.intercept.RequestInterceptDispatcher
import com.bytedance.privacy.dispatch.monitor.BootDomainInterceptor
import com.bytedance.privacy.dispatch.monitor.BootTrafficExpMonitor
import com.bytedance.privacy.dispatch.monitor.EscapeTrafficUpstreamIdentifier
import com.bytedance.privacy.dispatch.monitor.IxnevikNonTTPRequestMonitor
import com.bytedance.privacy.dispatch.state.DispatchStateCache
import com.bytedance.privacy.dispatch.state.DispatchStateMachine
import com.bytedance.privacy.dispatch.utils.DispatchSPUtils
import com.bytedance.ttnet.utils.RetrofitUtils
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

internal object DispatchManager : IDispatchManager {

    private val TAG = "Dispatch_LOG-"

    private val initialized: AtomicBoolean = AtomicBoolean(false)

    private val sdkInitObservers: CopyOnWriteArraySet<ISdkInitObserver> = CopyOnWriteArraySet()

    internal var dispatchObservers: CopyOnWriteArraySet<IDispatchStateObserver> =
        CopyOnWriteArraySet()

    internal var config: DispatchConfig? = null
    internal var requestInterceptDispatcher: RequestInterceptDispatcher? = null
    internal var application: Application? = null
    @JvmField
    var dispatchStateMachine: DispatchStateMachine? = null
    /**
     * Reports ROW until initialization. Afterwards the machine is set, because initDispatch
     * assigns it before raising the flag, and the non-null assertion relies on that order.
     */
    internal val dispatchStateEnum: DispatchStateEnum
        get() {
            return if (!isInitialized) DispatchStateEnum.ROW else dispatchStateMachine?.dispatchStateEnum!!
        }

    override var isInitEnable: Boolean = true


    override fun preInitInAttachBaseContext(application: Application) {
        DispatchManager.application = application
    }

    /**
     * Timing wraps the whole call, so a repeated call that only logs is reported too.
     */
    override fun initDispatch(config: DispatchConfig): Unit = timeCost(TimeMonitor.CostTimeType.DISPATCH_SDK_INIT_TIME) {
        // The lock stops two concurrent callers from both passing the flag check and registering
        // handlers and interceptors twice.
        synchronized(DispatchManager) {
            if (!isInitialized) {
                DispatchManager.config = config
                DispatchSPUtils.init(application!!)
                DispatchStateCache.init()
                DispatchStateMachine().also { dispatchStateMachine = it }.init()
                requestInterceptDispatcher = RequestInterceptDispatcher()
                ActionHandler.inst.addHandler(IxnevikNonTTPRequestMonitor(), true)
                RetrofitUtils.addInterceptor(BootDomainInterceptor())
                ActionHandler.inst.addHandler(EscapeTrafficUpstreamIdentifier, true)
                // The flag is set only after every component exists, so readers that see true find
                // them in place. Observers are notified after this line.
                initialized.set(true)
                notifySdkInitObservers()
                config.log.apply {
                    i(TAG, "DispatchManager initDispatch_into isInitialized() = $isInitialized, DispatchConfig = $config")
                }
            } else {
                config.log.apply {
                    d(TAG, "DispatchManager initDispatch_after isInitialized() = $isInitialized")
                }
            }
        }
    }

    override val isInitialized: Boolean
        get() = initialized.get()

    /**
     * Before init, this answers from the persisted state so callers get a split decision early.
     * This path still needs the Application from preInitInAttachBaseContext.
     */
    override val isUSTTP: Boolean
        get()  {
            //未初始化时从SP读取分流状态
            if (!isInitialized) {
                DispatchSPUtils.init(application!!)
                return DispatchStateEnum.isUSTTP(DispatchStateCache.dispatchStateEnumSp.value)
            }
            return DispatchStateEnum.isUSTTP(dispatchStateEnum.value)
        }

    override fun onServerConfigUpdated() {
        // Updates arriving before init are dropped, since no state machine exists yet.
        if (!isInitialized) {
            return
        }
        config?.log?.d(TAG, "DispatchManager_onServerConfigUpdated")
        //延迟后重新决定分流状态
        GlobalScope.launch(Dispatchers.IO) {
            delay(500)
            dispatchStateMachine?.tncInitSuccess?.set(true)
            dispatchStateMachine?.isRetryEnable?.set(true)
            dispatchStateMachine?.decideDispatchState()
            BootTrafficExpMonitor.checkBootTrafficExp()
        }
    }


    private fun notifySdkInitObservers() {
        // Iteration walks a snapshot of the set, so observers added or removed during notification
        // do not affect this pass.
        synchronized(sdkInitObservers) {
            sdkInitObservers.forEach { observer ->
                config?.log?.d(TAG, "DispatchManager notifySdkInitObservers observer = $observer, isInitialized() = $isInitialized")
                observer.onInitialized()
            }
        }
    }

    override fun addDispatchStateObserver(observer: IDispatchStateObserver) {
        // Logging waits for initialization because the logger lives in config, which only
        // initDispatch sets. The set ignores duplicate observers.
        if (isInitialized) {
            config?.log?.d(TAG, "DispatchManager addDispatchStateObserver = $observer")
        }
        dispatchObservers.add(observer)
    }

    /**
     * Observers added after initDispatch has run are never called back, so late registrants must
     * check isInitialized themselves.
     */
    override fun addInitObserver(observer: ISdkInitObserver) {
        if (isInitialized) {
            config?.log?.d(TAG, "DispatchManager addInitObserver = $observer")
        }
        sdkInitObservers.add(observer)
    }

    override fun getCurrentTncEtag(): String {
        // Returns the cached etag unchanged; apply only adds a debug log once initialized.
        return DispatchStateCache.currentTncEtag.apply {
            if (isInitialized) {
                config?.log?.d(TAG, "DispatchManager getCurrentTncEtag currentTncEtag = $this")
            }
        }
    }

    override fun removeDispatchStateObserver(observer: IDispatchStateObserver) {
        if (isInitialized) {
            config?.log?.d(TAG, "DispatchManager removeDispatchStateObserver = $observer")
        }

        dispatchObservers.remove(observer)
    }

    override fun removeInitObserver(observer: ISdkInitObserver) {
        if (isInitialized) {
            config?.log?.d(TAG, "DispatchManager removeInitObserver = $observer")
        }
        sdkInitObservers.remove(observer)
    }
}
