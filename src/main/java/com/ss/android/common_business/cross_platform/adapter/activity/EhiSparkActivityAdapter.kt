/*
 * Connects a hybrid page's host activity callbacks to shared page behavior. On creation it records
 * the host activity, result dispatchers and the page's adapter registration, and after creation it
 * styles the system bars and starts loading and page-ready timers. A page-ready timeout reports a
 * load failure if the page never signals readiness, and its flag also changes how back presses are
 * reported. For pages with a session identity, a purchase-return handler is registered once both
 * the host activity and the kit view exist; it is dropped whenever the kit view changes or the
 * activity is destroyed.
 */
package com.ss.android.common_business.cross_platform.adapter.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope

import com.bytedance.hybrid.spark.api.SparkActivityCallback
import com.bytedance.hybrid.spark.page.SparkActivity
import com.bytedance.lynx.hybrid.LynxKitView
import com.bytedance.lynx.spark.schema.model.AbsModel.AbsSparkPageSchemaParam
import com.bytedance.lynx.spark.schema.model.SparkSchemaParam
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.welsato.common.track.LogParams
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.context.IntentBundleCache
import com.ss.android.common.utility.context.PermissionRequester
import com.ss.android.common.utility.edgetoedge.SystemBarStyle
import com.ss.android.common.utility.edgetoedge.enableEdgeToEdgeView
import com.ss.android.common.utility.edgetoedge.isTarget36Behavior
import com.ss.android.common.utility.edgetoedge.setSystemBarStyles
import com.ss.android.common.utility.extension.runSafely
import com.ss.android.common.utility.language.LanguageSwitchManager
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.android.common_business.cross_platform.EhiSparkPageAdapter
import com.ss.android.common_business.cross_platform.adapter.SparkContextFactory
import com.ss.android.common_business.cross_platform.utils.getSparkInnerPath
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.service.lynx.LynxActivityListener
import com.ss.android.service.web.api.WebDelegate
import com.ss.android.ui_standard.bottomsheet.DialogShowingManager
import com.ss.android.ui_standard.floattoast.EHIPendingFloatToast
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import com.ss.commonbusiness.context.DialogManager
import com.ss.commonbusiness.context.track.logEventWithParams

import app.lifecycle3.ActivityStackManager
import app.common.ErrorInfo
import app.common.HybridKitView
import logging.Logger
import app.quiz.QuizServiceProxy
import app.settings.SettingsManager
import spark.bridge.PageResult
import spark.bridge.SparkServiceDelegate

import java.util.UUID

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Receives both page-adapter and activity callbacks for one hybrid page; onPageClosed, when given,
 * is invoked from onClose.
 */
class EhiSparkActivityAdapter(
    url: String,
    preloadEnabled: Boolean,
    private val immersiveMode: Boolean,
    private val onPageClosed: ((PageResult) -> Unit)?,
    extras: Any?,
) : EhiSparkPageAdapter(
    url,
    extras,
    preloadEnabled
), SparkActivityCallback {

    /**
     * Keeps the constructor url, which is not a property, so the quiz exit and the timeout failure
     * report can name the page.
     */
    val pageUrl: String = url

    /**
     * Its callback receives activity results, and across save and restore that callback is parked
     * in DialogManager.globalCallback.
     */
    val pageStateHolder = DialogManager()

    // Only the RealTutor Lynx page gets a session for purchase-return notifications.
    val pageIdentity: SessionId? = run l@{
        val host = Uri.parse(url).host
        val path = pageUrl.getSparkInnerPath()
        // Any url whose host is not exactly "lynxview" gets no identity, so
        // observeRealTutorPurchaseReturn returns early for it.
        if (host != "lynxview") {
            return@l null
        }

        // The first path is matched as a prefix and the second only exactly.
        if (path.startsWith("/lynx-tutor/TutorProChannel/RealTutor/template.js") ||
            path == "/RealTutor/template.js"
        ) {
            // The sessionId of this object is captured by the purchase-return handler and replaced
            // in onActivityDestroyed.
            return@l SessionId()
        }

        return@l null
    }

    /**
     * Null until onActivityCreated; isHostFinishing, isHostActivityMissing, the timeout coroutine
     * and the purchase-return handler all depend on it.
     */
    private var hostActivity: SparkActivity? = null

    /**
     * Built per activity in onActivityCreated; activity results and permission results are
     * forwarded to it.
     */
    var activityResultDispatcher: PermissionRequester? = null

    /**
     * A copied snapshot, compared in onConfigurationChanged and saved in the instance state so
     * logConfigurationChange can compare it after recreation.
     */
    private var previousConfiguration: Configuration? = null

    private var pageReadyTimeoutJob: Job? = null

    /**
     * Set to true only when the timeout delay elapses and reset on each restart; onBackPressed
     * reads it.
     */
    private var pageReadyTimedOut = false

    /**
     * Non-null while a handler is registered with WebDelegate, which also stops a second
     * registration.
     */
    private var purchaseReturnHandler: RealTutorPurchaseReturnHandler? = null

    /**
     * When null, no page-ready timeout is ever started and onBackPressed falls back to the
     * blockBackPress rule.
     */
    var backPressListener: LynxActivityListener? = null

    override fun onLynxPageReady(bridgeContext: IBridgeContext) {
        // Stops the pending failure report; pageReadyTimedOut keeps whatever value it already had.
        pageReadyTimeoutJob?.cancel()
    }

    override fun onKitViewDestroyed() {
        // The handler holds the kit view for events and identity checks, so it is removed before
        // super tears the view down.
        unregisterRealTutorPurchaseReturn()
        super.onKitViewDestroyed()
    }

    override fun release() {

    }

    override fun onClose() {
        hostActivity?.let { activity ->
            QuizServiceProxy.onQuizListExit(activity, pageUrl)
        }

        // A new empty result object is passed, so the callback gets no page data.
        onPageClosed?.invoke(NoOpSparkListener())
    }

    override fun onActivityCreated(activity: SparkActivity) {
        observeLifecycle(activity.lifecycle)

        val intent = activity.intent
        // Restores the cached bundle into the intent before the page reads it.
        IntentBundleCache.restoreBundle(intent)

        // Must be set before observeRealTutorPurchaseReturn, which returns early without a host;
        // it also needs a kit view, so on first creation registration may only happen in
        // onKitViewCreated.
        hostActivity = activity
        observeRealTutorPurchaseReturn()

        activityResultDispatcher = PermissionRequester(activity)
        // Removed again in onActivityDestroyed, keyed by the same activity.
        SparkContextFactory.activityAdapters[activity] = this

        activity.lifecycle.addObserver(
            EHIPendingFloatToast
        )
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Only request code 1004 with RESULT_OK and data resolves a pending JS callback from the
        // "web_data" extra.
        if (requestCode == 1004 && resultCode == Activity.RESULT_OK && data != null) {
            data.getStringExtra("web_data")?.let {
                CommonJsbEvent.resolvePendingCallback(it)
            }
        }

        // Every result, including the one above, also reaches the permission dispatcher, the
        // bundle cache and the dialog callback, in that order.
        activityResultDispatcher?.onActivityResult(
            requestCode = requestCode,
            resultCode = resultCode,
            intent = data,
        )

        IntentBundleCache.restoreBundle(data)
        pageStateHolder.callback?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onLoadStart() {
        super.onLoadStart()
        // Restarting cancels any earlier timeout job, so only the latest load is timed.
        setPageReadyTimeOut()
    }

    override fun onKitViewCreated(view: HybridKitView) {
        // Unregister first because observeRealTutorPurchaseReturn returns early while a handler
        // exists; re-registering captures the new kit view.
        unregisterRealTutorPurchaseReturn()
        super.onKitViewCreated(view)
        observeRealTutorPurchaseReturn()
    }

    override fun onRequestPermissionsResult(
        activity: SparkActivity,
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        activityResultDispatcher?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onActivityPostResumed(activity: SparkActivity) {
    }

    override fun onLoadFinished(message: String?) {
        GlobalLoadingHelper.cancelLoading()

        // Both timers are stopped, so a finished load reports no loading timeout and no page-ready
        // failure.
        loadingTimeoutJob?.cancel()
        loadingTimeoutJob = null

        pageReadyTimeoutJob?.cancel()
    }

    override fun isHostFinishing(): Boolean = hostActivity?.isFinishing == true

    /**
     * Loading shows unless the query parameter is exactly "true"; with no query params the
     * comparison is null != "true", so loading shows.
     */
    override fun shouldShowLoading(): Boolean = queryParams?.get("hide_loading") != "true"

    override fun isHostActivityMissing(): Boolean = hostActivity == null

    override fun isPageReady(): Boolean = isHostActivityMissing()

    override fun onActivitySaveInstanceState(
        outState: Bundle,
        activity: SparkActivity,
    ) {
    }

    override fun onActivityPostSaveInstanceState(
        outState: Bundle,
        activity: SparkActivity,
    ) {
        // The callback is parked in a static so onRestoreInstanceState can attach it to the
        // recreated page.
        pageStateHolder.callback?.let { DialogManager.globalCallback = it }
        previousConfiguration?.let {
            outState.putParcelable(
                "activity_old_configuration_key",
                Configuration(it)
            )
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Takes the parked callback and clears it, so only one restored page receives it.
        val savedCallback = DialogManager.globalCallback
        if (savedCallback != null) {
            pageStateHolder.callback = savedCallback
            DialogManager.globalCallback = null
        }
    }

    override fun onActivityPostCreated(
        savedInstanceState: Bundle?,
        activity: SparkActivity,
    ) {
        pageStateHolder.handleIntent(activity.intent)
        // Baseline for the first onConfigurationChanged comparison.
        previousConfiguration = Configuration(activity.resources.configuration)
        Logger.i(
            "EhiSparkCommonAdapter",
            "onActivityPostCreated"
        )
        val sparkContext = activity.sparkContext
        val sparkParam: SparkSchemaParam? = sparkContext?.y(-1)

        // The loading timeout is enabled only when hideLoading is exactly true; a null param
        // leaves it false.
        loadingTimeoutEnabled = sparkParam?.hideLoading == true

        // A failed cast gives null, and then the transNavigationBar check is false.
        val param = sparkParam as? AbsSparkPageSchemaParam
        val is36Target = activity.isTarget36Behavior()
        val isTranslucent: Boolean
        // The translucent path is taken for immersive mode, or on target-36 behavior when the page
        // asks for a transparent navigation bar.
        if (immersiveMode || (is36Target && param?.transNavigationBar == true)) {
            isTranslucent = true
            val decorView: View = activity.window.decorView
            val insets: WindowInsetsCompat? = ViewCompat.getRootWindowInsets(decorView)
            val navBarsInsets = insets?.getInsets(WindowInsetsCompat.Type.navigationBars())
            // Bottom navigation inset in pixels, read from ScreenUtils when root insets are not
            // available yet.
            val height = if (insets == null || navBarsInsets == null) {
                ScreenUtils.getNavigationBarHeight(activity)
            } else {
                navBarsInsets.bottom
            }
            // Pixels are converted to dp and rounded by adding 0.5 before truncation, e.g. 130 px
            // at density 2.625 gives 49.52 + 0.5 = 50.
            sparkContext?.h?.put(
                "safeAreaHeight",
                (height / BaseApplication.appContext.resources.displayMetrics.density + 0.5f).toInt()
            )
            val window: Window? = activity.window
            window?.let {
                it.setSystemBarStyles(
                    SystemBarStyle.Companion.auto(0, 0),
                    SystemBarStyle.Companion.auto(0, 0),
                    handlesNavigationBarInsets = isTranslucent,
                )
            }
        } else {
            // The navigation color comes from the first content child's background if it is a
            // ColorDrawable, otherwise -1.
            val viewGroup = activity.findViewById<ViewGroup>(android.R.id.content)
            val color = (
                viewGroup?.children?.firstOrNull()
                    ?.background
                    ?.let {
                        (it as? ColorDrawable)?.color
                    } ?: -1
                )

            // On target-36 behavior, the bars are styled without handling navigation insets and
            // the content view is drawn edge to edge with that color.
            if (is36Target) {
                isTranslucent = false
                activity.window.setSystemBarStyles(
                    statusBarStyle = SystemBarStyle.Companion.auto(0, 0),
                    navigationBarStyle = SystemBarStyle.Companion.auto(0, 0),
                    handlesNavigationBarInsets = isTranslucent,
                )

                viewGroup?.enableEdgeToEdgeView(true, color)
            } else {
                // On older behavior, the navigation bar is painted directly and the
                // light-navigation flag is ORed in, keeping the existing flags.
                activity.window.navigationBarColor = color
                viewGroup?.systemUiVisibility =
                    viewGroup.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
        }
        showLoadingIfNeeded()
        // Started here as well as in onLoadStart; each call cancels the previous job.
        setPageReadyTimeOut()
        logConfigurationChange(savedInstanceState, activity)
    }

    override fun onActivityResumed(activity: SparkActivity) {
    }

    override fun onConfigurationChanged(
        activity: SparkActivity,
        newConfig: Configuration,
    ) {
        Logger.i(
            "EhiSparkCommonAdapter",
            "--- onConfigurationChanged Called --- "
        )

        // Changes are only logged once a snapshot exists, and screen dimensions are logged only
        // when the size class did not change.
        previousConfiguration?.let { oldConfig ->
            val oldOrientation = oldConfig.orientation
            val newOrientation = newConfig.orientation
            if (oldOrientation != newOrientation) {
                val oldOrient =
                    if (oldOrientation == Configuration.ORIENTATION_LANDSCAPE) "LANDSCAPE" else "PORTRAIT"
                val newOrient =
                    if (newOrientation == Configuration.ORIENTATION_LANDSCAPE) "LANDSCAPE" else "PORTRAIT"
                Logger.i(
                    "EhiSparkCommonAdapter",
                    "CHANGE [Handled]: Orientation changed from $oldOrient to $newOrient"
                )
            }

            val oldSizeLayout = oldConfig.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
            val newSizeLayout = newConfig.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
            if (oldSizeLayout != newSizeLayout) {
                Logger.i(
                    "EhiSparkCommonAdapter",
                    "CHANGE [Handled]: Screen Size Layout changed from $oldSizeLayout to $newSizeLayout."
                )
            } else if (oldConfig.screenWidthDp != newConfig.screenWidthDp || oldConfig.screenHeightDp != newConfig.screenHeightDp) {
                Logger.i(
                    "EhiSparkCommonAdapter",
                    "CHANGE [Handled]: Screen Dimensions (DP) changed."
                )
            }
        }
        // Always refreshed with a copy, so the next call compares against this configuration.
        previousConfiguration = Configuration(newConfig)
    }

    override fun onHostAttached(activity: Activity) {
    }

    override fun onActivityPreDestroyed(activity: SparkActivity) {
    }

    override fun onActivityStopped(activity: SparkActivity) {
    }

    override fun onContainerReady() {}

    override fun onActivityPaused(activity: SparkActivity) {
    }

    override fun onActivityPostStarted(activity: SparkActivity) {
    }

    override fun onActivityPrePaused(activity: SparkActivity) {
    }

    override fun onActivityStarted(activity: SparkActivity) {
    }

    override fun onActivityPreCreated(activity: SparkActivity) {
    }

    override fun onBackPressed(activity: SparkActivity): Boolean {
        if (backPressListener != null) {
            // Status is 0 only while the page neither timed out nor loaded, e.g. if it timed out
            // before loading, the status is 1.
            val shouldConsume = if (!pageReadyTimedOut && !hasLynxPageLoaded) 0 else 1
            logEventWithParams(
                "dev_feature_stability",
                LogParams().apply {
                    put("type", "time_out_for_back")
                    put("status", shouldConsume)
                },
                false
            )
            // The listener is told true only when the status is 1, and the press is always
            // consumed in this branch.
            backPressListener?.onActivityVisibilityChanged(activity, shouldConsume != 0)
            return true
        }
        // Without a listener, back is consumed only while the page has not loaded and
        // blockBackPress is set.
        return !hasLynxPageLoaded && blockBackPress
    }

    override fun onActivityPostPaused(activity: SparkActivity) {
    }

    override fun onActivityPostStopped(activity: SparkActivity) {
    }

    override fun onActivityDestroyed(activity: SparkActivity) {
        // Cleanup undoes onActivityCreated: the handler, pending permission callbacks, the tagged
        // dialog and the adapter map entry.
        unregisterRealTutorPurchaseReturn()
        // Drop the pending permission callbacks of this page
        activityResultDispatcher?.let {
            (it.permissionCallbacks as LinkedHashMap<*, *>).clear()
        }
        pageStateHolder.dialogPageTag?.let { DialogShowingManager.hide(it) }
        SparkContextFactory.activityAdapters.remove(activity)

        pageIdentity?.apply {
            // A new random id makes isHostActive false for any handler that captured the old one.
            sessionId = UUID.randomUUID().toString()
        }
        pageReadyTimeoutJob?.cancel()
    }

    override fun attachBaseContext(context: Context?): Context? {
        return LanguageSwitchManager.updateContextLocale(context)
    }

    /**
     * Does nothing without a back-press listener or host activity; the job runs in the host's
     * lifecycleScope, so it ends with the activity.
     */
    fun setPageReadyTimeOut() {
        if (backPressListener == null) {
            return
        }
        pageReadyTimeoutJob?.cancel()
        pageReadyTimedOut = false
        pageReadyTimeoutJob = hostActivity?.lifecycleScope?.launch {
            // The timeout is read from settings each time the coroutine starts.
            val timeoutMillis = SettingsManager.getSettings(IAppSettings::class.java)
                .lynxSettings()
                .timeOutMillsForPageReady
            delay(timeoutMillis)

            logEventWithParams(
                "dev_feature_stability",
                LogParams().apply {
                    put("type", "time_out_for_page_ready")
                },
                false
            )
            // Set before the failure report so onBackPressed already sees the timeout.
            pageReadyTimedOut = true

            // Only a LynxKitView gets the failure, reported through its lifecycle with error code
            // -1000.
            kitView?.let { view ->
                (view as? LynxKitView)?.let { lynxKitView ->
                    val error = ErrorInfo().apply {
                        errorCode = -1000
                        errorMessage = "gm: not get page ready"
                    }
                    lynxKitView.lifeCycle?.onLoadFailed(
                        view,
                        pageUrl,
                        error
                    )
                }
            }
        }
    }

    private fun logConfigurationChange(
        savedInstanceState: Bundle?,
        activity: SparkActivity,
    ) {
        // runSafely wraps the whole comparison, so a failure while reading the saved configuration
        // does not reach the caller.
        runSafely({
            val newConfig = activity.resources.configuration
            // Nothing is logged for a fresh start without saved state
            val message = if (savedInstanceState == null) {
                null
            } else {
                val oldConfig =
                    savedInstanceState.getParcelable<Configuration>("activity_old_configuration_key")
                if (oldConfig == null) {
                    "System Kill (Low Memory/Process Death) - Old config not retrieved."
                } else {
                    // Only locale, font scale and UI mode are compared; other differences count as
                    // no change.
                    val changes = mutableListOf<String>()

                    if (oldConfig.locales != newConfig.locales) {
                        changes.add("Locale: ${oldConfig.locales} -> ${newConfig.locales}")
                    }
                    if (oldConfig.fontScale != newConfig.fontScale) {
                        changes.add("FontScale: ${oldConfig.fontScale} -> ${newConfig.fontScale}")
                    }
                    if (oldConfig.uiMode != newConfig.uiMode) {
                        changes.add("UiMode (Dark/Light) changed old ${oldConfig.uiMode} new ${newConfig.uiMode}")
                    }

                    if (changes.isNotEmpty()) {
                        "Unhandled Configuration Change: [${changes.joinToString("; ")}]"
                    } else {
                        "System Kill (Low Memory/Process Death) - No unhandled config changes detected."
                    }
                }
            }

            message?.let {
                Logger.i(
                    "EhiSparkCommonAdapter",
                    "--- Activity REBUILT --- $it"
                )
            }
        }, null)
    }

    /**
     * Registers a handler only when an identity, host, kit view and no existing handler are all
     * present and the host is still alive.
     */
    fun observeRealTutorPurchaseReturn() {
        val identity = pageIdentity ?: return
        val host = hostActivity ?: return
        val kitView = this.kitView ?: return
        if (purchaseReturnHandler != null ||
            host.isFinishing ||
            host.isDestroyed
        ) {
            return
        }

        // The session id at registration time; isHostActive compares against it later.
        val pageId = identity.sessionId
        // Callbacks run on the host's lifecycleScope; isHostActive also needs an open file-upload
        // bridge whose pending name and listener page id equal this id, so a null bridge makes it
        // false; closing finishes activities above the host and its popups, and the refresh event
        // goes to the captured kit view.
        val handler = RealTutorPurchaseReturnHandler(
            hostPageId = pageId,
            dispatchToMain = { callback ->
                host.lifecycleScope.launch {
                    callback()
                }
            },
            // The page must still be the same, open session that registered the handler
            isHostActive = {
                hostActivity === host &&
                    !host.isFinishing &&
                    !host.isDestroyed &&
                    identity.sessionId == pageId &&
                    this.kitView === kitView &&
                    !pageFinished &&
                    fileUploadBridge?.let { bridge ->
                        bridge.closed == false &&
                            bridge.pendingName == pageId &&
                            bridge.resource?.getListener()?.pageId == pageId
                    } == true
            },
            closePurchaseLayers = {
                ActivityStackManager.finishActivitiesAbove(host)
                SparkServiceDelegate.closeAllSparkPopupInActivity(host)
            },
            notifyIntroduction = { data ->
                kitView.sendEvent(
                    "app.notifyPageRefresh",
                    data
                )
            }
        )
        // Stored before registration so unregisterRealTutorPurchaseReturn can find and remove the
        // same instance.
        purchaseReturnHandler = handler
        WebDelegate.addBusinessHandler(
            "real_tutor_purchase_success",
            handler
        )
    }

    fun unregisterRealTutorPurchaseReturn() {
        // Marks the handler inactive before removing it; with no handler, every step here does
        // nothing.
        purchaseReturnHandler?.active = false
        purchaseReturnHandler?.let { handler ->
            WebDelegate.removeBusinessHandler(
                "real_tutor_purchase_success",
                handler
            )
        }
        purchaseReturnHandler = null
    }

    /**
     * An empty PageResult, passed by onClose.
     */
    private class NoOpSparkListener : PageResult
}
