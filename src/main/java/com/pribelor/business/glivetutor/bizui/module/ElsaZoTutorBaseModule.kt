/*
 * Gives tutor UI modules a shared base built on an Android context that must also be a view-model
 * store owner, lifecycle owner and track handler, which the constructor checks. A subclass
 * supplies a container and a URL. addWebViewAndLoad then builds a page view through
 * SparkServiceDelegate and puts it at the back of that container. Bridge callbacks route into
 * onPageReady or showErrorView. The ElsaZoTutorViewModel is looked up lazily from the context. It
 * supplies the ids for every tracking method and the scope for coroutine launches. The bridge
 * handler overrides are final: most are empty and the rest forward to static BridgeEventHandler
 * helpers.
 */
package com.pribelor.business.glivetutor.bizui.module

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.glivetutor.basecore.controller.LogHelper
import com.pribelor.business.glivetutor.basecore.state.LiveTutorBizState
import com.pribelor.business.glivetutor.bizui.UserInteractionType
import com.pribelor.business.glivetutor.bizui.manager.LiveTutorPreferences
import com.pribelor.business.glivetutor.bizui.viewmodel.ElsaZoTutorViewModel
import com.welsato.common.track.CommonEventTracker
import com.welsato.common.track.LogParams
import com.welsato.common.track.TrackEventHandler
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.android.business.web.wrapper.WebviewWrapper
import com.ss.android.common.utility.extension.resolveColor
import com.ss.android.common.utility.extension.safeLaunch
import com.ss.android.common.utility.utils.SystemUtils
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.infrastructure.settings.RateLimitConfig
import com.ss.android.service.lynx.LynxBridgeHandler
import com.ss.android.service.lynx.LynxPageView
import com.ss.commonbusiness.context.track.PageTrackable
import org.json.JSONObject
import app.settings.SettingsManager
import tutorbridge.BridgeEventHandler
import logging.AppLogger
import bizstate.BizState
import bizstate.isActive
import spark.bridge.SparkServiceDelegate
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class ElsaZoTutorBaseModule(val context: Context) : BridgeEventHandler {
    companion object {
        // True while the tutor is still loading or showing the business guide and the state is active.
        @JvmStatic
        fun isLoadingState(pair: Pair<*, *>): Boolean {
            // For example, (Loading, an active BizState) gives true, while (Thinking, active)
            // gives false. A second element that is not a BizState fails the safe cast and gives
            // false.
            return (pair.first is LiveTutorBizState.Loading || pair.first is LiveTutorBizState.BusinessGuide)
                    && (pair.second as? BizState)?.isActive() == true
        }
    }
    /**
     * The view model is not synchronized, so first access must come from one thread. The cast
     * relies on the init check. Because the instance comes from the context's store, modules
     * sharing one activity share one view model.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            context as ViewModelStoreOwner
        ).get(ElsaZoTutorViewModel::class.java)
    }
    /**
     * The config is read on first access and kept for the module's lifetime.
     */
    val settings: RateLimitConfig by lazy { SettingsManager.getSettings(IAppSettings::class.java).liveTutorSettings() }

    /**
     * The check runs before any lazy value can be read. The unchecked casts of context elsewhere
     * in the class depend on it, since a context missing any of the three interfaces throws here.
     */
    init {
        if (!(context is ViewModelStoreOwner && context is LifecycleOwner && context is TrackEventHandler)) {
            AppLogger.e("context must be ViewModelStoreOwner and LifecycleOwner and ITrackHandler", null)
            throw IllegalArgumentException("context must be ViewModelStoreOwner and LifecycleOwner and ITrackHandler")
        }
    }

    fun getViewModel(): ElsaZoTutorViewModel = viewModelLazy.value

    /**
     * JvmName gives Java callers viewModel(), which keeps this getter's JVM signature from
     * clashing with getViewModel() above.
     */
    val viewModel: ElsaZoTutorViewModel
        @JvmName("viewModel") get() = getViewModel()

    /**
     * Holds the current page view. addWebViewAndLoad sets it, and releaseWebView and reloadWebView
     * clear it.
     */
    var kitView: LynxPageView? = null

    /**
     * With the null default, addWebViewAndLoad only logs and loads nothing.
     */
    open fun getContainer(): ViewGroup? = null

    open fun renderContent() = onBind()

    open fun onBind() = Unit

    /**
     * Taken from the page view's error view, so it stays null when that view is not a WebView.
     */
    var webView: WebView? = null

    /**
     * Called just before the page view is created, so subclasses can set state the new view needs.
     */
    open fun prepareWebView() = Unit

    fun addWebViewAndLoad() {
        // All three conditions must hold. With the defaults (null container, empty URL) the base
        // class always takes the logging branch.
        if (getContainer() != null && getUrl().isNotEmpty() && context is LifecycleOwner) {
            // A leftover page view gets onResume and is dropped from the field. Its view is not
            // removed from any parent here.
            if (kitView != null) {
                LogHelper.logWarning(
                    "[LiveTutor]: addWebViewAndLoad: existing kitView not destroyed, destroying first, tr=${null}",
                    false
                )
                kitView?.onResume()
                kitView = null
            }
            prepareWebView()
            // Arguments are the URL, the context's lifecycle, the context, an empty string, two
            // nulls, and a handler that routes container callbacks back to this module.
            val kitView = SparkServiceDelegate.instance.getWebKitView(
                getUrl(),
                (context as LifecycleOwner).lifecycle,
                context,
                "",
                null,
                null,
                object : LynxBridgeHandler {
                    // Both callbacks pass the module's webView field as it is when they fire,
                    // which may still be null if they arrive before the field is assigned below.
                    // handleBridgeCall reports true and onBridgeReady reports false.
                    override fun handleBridgeCall(context: IBridgeContext) {
                        onPageLoadFinished(webView, true)
                    }

                    override fun onBridgeReady() {
                        onPageLoadFinished(webView, false)
                    }

                    override fun onContainerCreateFail(reason: String?) {
                        // A null reason is passed on as an empty string.
                        val errorReason = reason ?: ""
                        AppLogger.info("showErrorView, reason: $errorReason")
                        this@ElsaZoTutorBaseModule.showErrorView(errorReason)
                    }
                })
            // release is called on the new view before it is stored in the field.
            kitView.release()
            this.kitView = kitView
            val webView = kitView.getErrorView() as? WebView
            webView?.apply {
                // The WebView is stored as its own tag under tag_webview_container.
                setTag(
                    R.id.tag_webview_container,
                    webView
                )
                setBackgroundColor(resolveColor(R.color.ui_standard_color_transparent))
                this.overScrollMode = View.OVER_SCROLL_NEVER
            }
            this.webView = webView
            // The view is detached from any previous parent first, because addView throws
            // IllegalStateException for a child that already has one. Index 0 places it behind the
            // container's other children.
            val kitContainer = kitView.getView()
            (kitContainer.parent as? ViewGroup)?.removeView(kitContainer)
            getContainer()?.addView(kitContainer, 0)
        } else {
            AppLogger.info("add webview and load error, container:${getContainer()}, url:${getUrl()}, context:$context")
        }
    }

    open fun showErrorView(reason: String) {
    }

    open fun onPageReady(isPageReady: Boolean) = Unit

    open fun onDetach() = Unit

    /**
     * Unbinds the bridge handler under the WebView's hash code as a string; with no WebView the
     * key is the text "null". It then recycles the WebView and clears both fields, calling
     * onResume on the page view before dropping it.
     */
    open fun releaseWebView() {
        val webView = this@ElsaZoTutorBaseModule.webView
        CommonJsbEvent.unbindBridgeHandler(this@ElsaZoTutorBaseModule, webView?.hashCode().toString())
        this@ElsaZoTutorBaseModule.webView?.let { WebviewWrapper.recycle(it) }
        this@ElsaZoTutorBaseModule.webView = null
        this.kitView?.onResume()
        this.kitView = null
    }

    /**
     * Only logs and forwards the flag to onPageReady. The webView argument is used just for the
     * log.
     */
    fun onPageLoadFinished(
        webView: WebView?,
        fromErrorView: Boolean
    ) {
        AppLogger.info("onPageLoadFinished: webview: $webView, isPageReady: $fromErrorView")
        onPageReady(fromErrorView)
    }

    open fun getUrl(): String = ""

    /**
     * Removes the page view from its parent and clears kitView, so addWebViewAndLoad skips its
     * leftover-view branch. It then rebuilds, and the rebuild reassigns the webView field recycled
     * here.
     */
    fun reloadWebView() {
        webView?.let { WebviewWrapper.recycle(it) }
        val kitContainer = kitView?.getView()
        (kitContainer?.parent as? ViewGroup)?.removeView(kitContainer)
        kitView?.onResume()
        kitView = null
        addWebViewAndLoad()
    }

    fun trackLiveTutorStatus(type: String, enter: Boolean) {
        (context as? TrackEventHandler)?.let {
            val fromPageName =
                (context as? PageTrackable)?.fromPageInfo?.pageName ?: ""
            val currentPageName =
                (context as? PageTrackable)?.currentPageInfo?.pageName ?: ""
            val params =
                mutableMapOf<String, String>().apply {
                    put(
                        "question_id", "${
                            getViewModel().questionId
                        }"
                    )
                    put(
                        "solution_id", "${
                            getViewModel().solutionId
                        }"
                    )
                    put(
                        "tutor_id", "${
                            getViewModel().connectInfo.tutorId
                        }"
                    )
                    put("type", "$type")
                    // The type adds at most one extra key. For example, type "speed" with enter
                    // false adds speed_value from the last selected speed and then occasion
                    // "exit". Unknown types add nothing.
                    when (type) {
                        "volume" -> put(
                            "volume",
                            "${SystemUtils.volumeRatio}"
                        )

                        "speed" -> put(
                            "speed_value",
                            "${LiveTutorPreferences.lastSelectedSpeed}"
                        )

                        "thinking" -> put(
                            "status",
                            if (getViewModel().wsPlatform.bizState is LiveTutorBizState.Thinking) "1" else "0"
                        )

                        "subtitle" -> put(
                            "status",
                            if (getViewModel().isSubTitleOn) "1" else "0"
                        )
                    }
                    put(
                        "occasion", if (enter) {
                            "enter"
                        } else {
                            "exit"
                        }
                    )
                    put("model_type", "basic")
                    // A null startPageData counts as not an example and gives "0".
                    put(
                        "is_example", if (getViewModel().startPageData?.isExample == true) {
                            "1"
                        } else {
                            "0"
                        }
                    )
                    put("source", getViewModel().getTrackSourceOrDefault())
                }
            CommonEventTracker.logCustomEvent(
                "live_tutor_status", null,
                fromPageName, currentPageName, params, true
            )
        }

    }

    /**
     * extraParams are added last, so keys they share with the base map, such as source, replace
     * the base values.
     */
    fun trackButtonClick(
        buttonType: String,
        itemType: String = "", extraParams: Map<String, String>? = null
    ) {
        (context as? TrackEventHandler)?.let {
            val fromPageName = (context as? PageTrackable)?.fromPageInfo?.pageName ?: ""
            val currentPageName = (context as? PageTrackable)?.currentPageInfo?.pageName ?: ""
            val params = mutableMapOf<String, String>().apply {
                    put("question_id", "${getViewModel().questionId}")
                    put("solution_id", "${getViewModel().solutionId}")
                    put("tutor_id", "${getViewModel().connectInfo.tutorId}")
                    put("source", getViewModel().getTrackSourceOrDefault())
                    extraParams?.let { putAll(it) }
                }
            CommonEventTracker.logClickButton(
                it, fromPageName, currentPageName, buttonType, itemType, params
            )
        }
    }

    /**
     * Builds the same id and source map as trackButtonClick, with extras overriding, but logs an
     * item show event.
     */
    fun trackItemEvent(
        itemType: String,
        extraParams: Map<String, String>?,
    ) {
        (context as? TrackEventHandler)?.let {
            val fromPageName = (context as? PageTrackable)?.fromPageInfo?.pageName ?: ""
            val currentPageName = (context as? PageTrackable)?.currentPageInfo?.pageName ?: ""
            val params = mutableMapOf<String, String>().apply {
                    put("question_id", "${getViewModel().questionId}")
                    put("solution_id", "${getViewModel().solutionId}")
                    put("tutor_id", "${getViewModel().connectInfo.tutorId}")
                    put("source", getViewModel().getTrackSourceOrDefault())
                    extraParams?.let { putAll(it) }
                }
            CommonEventTracker.logItemShow(
                it,
                fromPageName,
                currentPageName,
                itemType,
                params,
                true
            )
        }
    }

    /**
     * Logs at most once per interaction. It returns early when interactionType is NONE, and sets
     * NONE at the end, so a second call with no new interaction logs nothing.
     */
    fun onLoadingStopped(isTutorThinking: Boolean) {
        if (getViewModel().interactionType == UserInteractionType.NONE) {
            return
        }
        (this@ElsaZoTutorBaseModule.context as? TrackEventHandler)?.let {
            val fromPageName =
                (this@ElsaZoTutorBaseModule.context as? PageTrackable)?.fromPageInfo?.pageName
                    ?: ""
            val currentPageName =
                (this@ElsaZoTutorBaseModule.context as? PageTrackable)?.currentPageInfo?.pageName
                    ?: ""
            val params = mutableMapOf<String, String>().apply {
                put("question_id", "${getViewModel().questionId}")
                put("solution_id", "${getViewModel().solutionId}")
                put("tutor_id", "${getViewModel().connectInfo.tutorId}")
                // The duration is measured from page start, not from when loading began. For
                // example, pageStartTime 10000 and now 12500 give "2500".
                put(
                    "duration",
                    "${System.currentTimeMillis() - getViewModel().pageStartTime}"
                )
                put(
                    "loading_type",
                    "${if (isTutorThinking) "bot_reply_waiting_loading_thinking_exit" else "bot_reply_waiting_loading"}"
                )
                put("model_type", "basic")
                put(
                    "is_example", if (getViewModel().startPageData?.isExample == true) {
                        "1"
                    } else {
                        "0"
                    }
                )
                put("source", getViewModel().getTrackSourceOrDefault())
            }
            CommonEventTracker.logCustomEvent(
                "loading_time",
                null,
                fromPageName,
                currentPageName,
                params,
                true
            )

        }
        // The reset runs even when the context is not a TrackEventHandler.
        getViewModel().interactionType = UserInteractionType.NONE
    }

    /**
     * Runs the block in the view model's scope. The work therefore follows the view model's
     * lifetime, not the module's, and stops when the view model is cleared.
     */
    fun dispatchEvent(
        context: CoroutineContext = EmptyCoroutineContext,
        event: suspend () -> Unit
    ) = getViewModel().viewModelScope.safeLaunch(context) {
        event()
    }

    /**
     * Does the same as dispatchEvent; the two differ only in name.
     */
    fun subscribeEvent(
        context: CoroutineContext = EmptyCoroutineContext,
        event: suspend () -> Unit
    ) = getViewModel().viewModelScope.safeLaunch(context) {
        event()
    }

    /** Module-side launch: same scope as subscribeEvent. */
    fun launch(
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend () -> Unit
    ) = subscribeEvent(context, block)

    final override fun handleTrackEvent(params: LogParams) = Unit

    /**
     * Returning null ends the tracking handler chain at this module.
     */
    final override fun getNextHandler(): TrackEventHandler? = null

    /**
     * The numeric code is dropped; only the error and message are forwarded.
     */
    final override fun reportError(code: Int, error: String, message: String) {
        BridgeEventHandler.handleError(error, message)
    }

    final override fun getNativeFromPage(): String? = null

    final override fun onEventReported(eventName: String, fromPage: String) {
        BridgeEventHandler.handleEventName(eventName, fromPage)
    }

    final override fun onUrlChanged(url: String) { }

    final override fun onLoadError(code: Int?, error: String?) { }

    final override fun onIdChanged(id: String) { }

    final override fun onMessageType(type: String) { }

    final override fun reportWarning(code: Int, warning: String, message: String) {
        // The code is dropped, and an empty string fills the third argument.
        BridgeEventHandler.handleWarning(warning, message, "")
    }

    final override fun onNetworkStateChanged(state: Boolean, force: Boolean) {}

    final override fun onResume() {}

    final override fun onPause() { }

    final override fun onVisibilityChanged(isVisible: Boolean) {
        // The isVisible flag is not forwarded.
        BridgeEventHandler.handleVisibility()
    }

    final override fun onStart() { }

    final override fun onPlayerReady() { }

    final override fun onProgressChanged(progress: Int) {}

    final override fun onSeekStart() {  }

    final override fun onMuteChanged(isMute: Boolean) {}

    final override fun onFocusChanged(hasFocus: Boolean) {}

    final override fun onBridgeCall(api: String?, param: JSONObject?) {}

    final override fun callJsFunction(api: (param: Any?) -> Any?, methodName: String, param: String) {
        BridgeEventHandler.handleCallJs(methodName, param, api)
    }

    /**
     * Always false, so no bridge call is intercepted here.
     */
    final override fun onInterceptCall(api: String?, param: List<*>?, extraParams: JSONObject?, isGlobal: Boolean): Boolean {
        return false
    }

    final override fun onEventName(eventName: String, param: JSONObject?) {}

    final override fun onJsEvent(event: String, param: String) {
        BridgeEventHandler.handleJsEvent(event, param)
    }

    final override fun onBridgeContext(bridgeContext: IBridgeContext) {}
}
