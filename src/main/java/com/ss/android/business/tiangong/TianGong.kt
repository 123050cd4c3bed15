/*
 * A process-wide singleton that drives resource fetching through a state machine fed with
 * TGEvents. The listener sends each event to its handler. A config stores the registry and the
 * repository's custom variables. A fetch calls the repository, whose callback feeds a result or
 * error event back into the same machine. Result and error events resume any pending continuation;
 * results also reach the registry's listeners. After every event the listener re-runs the ready
 * check that awaitReady installs. fetchResourceWithApi and reportShow go around the machine
 * entirely.
 */
package com.ss.android.business.tiangong

import com.bytedance.rpc.callback.RpcCallback
import com.ss.android.common.utility.GsonUtils
import com.welsato.h.bmw.proto.Model_Bmw
import com.welsato.h.bmw.proto.PB_Bmw
import com.welsato.h.service.proto.Pb_I_Service
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger
import org.json.JSONObject
import app.resource.ResourceGroup
import app.debug3.DebugSettings as TianGongDebug
import statemachine.StateMachine

/**
 * 天公
 */
class TianGong {

    /**
     * Replaced by each ConfigEvent. Its listeners get every fetched result.
     */
    var registry: TiangongRegistry? = null

    private val repository by lazy { TGRepository() }

    /**
     * Resumed by at most one result or error event, then cleared so a later event cannot resume it
     * again.
     */
    internal var continuation: Continuation<Any?>? = null

    /**
     * Holds a single waiter's check. It is set by awaitReady and cleared once ready or cancelled.
     */
    private var readyCallback: Runnable? = null

    internal val stateMachine = StateMachine(buildStateMachine).apply {
        addListener { event, before, after ->
            when (event) {
                is TGEvent.ConfigEvent -> onConfigAction(event)
                is TGEvent.FetchEvent -> fetchData(event)
                is TGEvent.ResultEvent -> onResultAction(event)
                is TGEvent.ErrorEvent -> onErrorAction(event)
            }
            // Runs after each event, so an awaitReady caller resumes on the first event after its
            // call that leaves the state NORMAL or INITIATED. If already ready, it returns at once
            // without waiting.
            readyCallback?.run()
        }
    }

    /**
     * 同步配置
     */
    private fun onConfigAction(event: TGEvent.ConfigEvent) {
        registry = event.config
        // The registry extras become a JSON string through Gson. The repository keeps that string
        // for later fetches.
        val json = GsonUtils.toJson(event.config.extras)
        Logger.debug("tiangong", "getParamJson $json")
        repository.customVars = json
    }

    /**
     * 拉取模板
     */
    private fun fetchData(event: TGEvent.FetchEvent) {
        (if (TianGongDebug.appId.isNotEmpty()) repository else null)?.fetchResourceList(
            scope = null,
            resourceMetaKeys = event.resourceMetaKeys
        ) { resources, error ->
            if (resources != null) {
                // The result goes back through the machine rather than to a handler directly, so
                // the state can change and the ready check runs again.
                stateMachine.send(TGEvent.ResultEvent(resources))
            } else {
                // Failure without resources, including a null error, becomes an ErrorEvent.
                stateMachine.send(TGEvent.ErrorEvent(error))
            }
        }
    }

    /**
     * 模板结果
     */
    private fun onResultAction(event: TGEvent.ResultEvent) {
        // A waiting coroutine receives the resource list itself.
        continuation?.resumeWith(Result.success(event.resources))
        continuation = null
        registry?.listeners?.forEach { it.onResult(event.resources) }
    }

    /**
     * 拉取模板失败
     */
    private fun onErrorAction(event: TGEvent.ErrorEvent) {
        event.error?.printStackTrace()
        // Failure resumes with null instead of an exception, so the waiter sees no resources
        // rather than a throw.
        continuation?.resumeWith(Result.success(null))
        continuation = null
    }

    /**
     * Calls the repository directly without touching the state machine. A null error counts as
     * success even if resources is null. When TianGongDebug.appId is empty, neither callback is
     * called.
     */
    fun fetchResourceWithApi(
        scope: CoroutineScope,
        resourceKeys: List<String>,
        success: (List<ResourceGroup>?) -> Unit,
        failure: (Throwable?) -> Unit
    ) {
        (if (TianGongDebug.appId.isNotEmpty()) repository else null)?.fetchResourceList(
            scope = scope,
            resourceMetaKeys = resourceKeys
        ) { resources, error ->
            if (error == null) success(resources) else failure(error)
        }
    }

    /** Reports that the material [id] of [resourceKey] was shown, as a material impression event. */
    fun reportShow(id: String, resourceKey: String, callback: RpcCallback<PB_Bmw.ReportEventResp>) {
        val event = Model_Bmw.TiangongEvent()
        event.eventType = Model_Bmw.TiangongEventType.TiangongEventType_MaterialImpression.value
        // For example, id "a1" and resourceKey "k" give the payload {"id":"a1","metaKey":"k"}.
        event.eventData = JSONObject().put("id", id).put("metaKey", resourceKey).toString()
        Pb_I_Service.reportEventAsync(PB_Bmw.ReportEventReq().apply { this.event = event }, callback)
    }

    /**
     * 等待就绪
     */
    suspend fun awaitReady(): Boolean {
        // If already ready, no callback is installed.
        if (isReady) return true
        return suspendCancellableCoroutine<Boolean> {
            readyCallback = Runnable {
                if (isReady) {
                    readyCallback = null
                    // Guards against resuming a coroutine that was cancelled meanwhile.
                    if (it.isActive)
                        it.resume(true)
                }
            }
            // Drops the check so later events no longer refer to the cancelled coroutine.
            it.invokeOnCancellation {
                readyCallback = null
            }
        }
    }

    /**
     * Ready means the machine is in NORMAL or INITIATED. Any other state, including DEFAULT, is
     * not ready.
     */
    val isReady get(): Boolean = stateMachine.state.let {
        it == State.NORMAL || it == State.INITIATED
    }

    companion object Holder {
        @Volatile
        private var instance: TianGong? = null

        fun getInstance(): TianGong {
            // Double-checked locking: the @Volatile read skips the lock once the instance exists.
            return instance ?: synchronized(this) {
                instance ?: TianGong().also { instance = it }
            }
        }

        /**
         * Hands the instance its first config, an empty registry, so it can fetch; once
         * configured, it is left as it is.
         */
        fun ensureInitialized() {
            val tianGong = getInstance()
            // The state check and the send share one lock, so concurrent callers send at most one
            // initial ConfigEvent.
            synchronized(this) {
                if (tianGong.stateMachine.state == State.DEFAULT) {
                    tianGong.stateMachine.send(TGEvent.ConfigEvent(TiangongRegistry()))
                }
            }
        }
    }
}
