/*
 * Implements CrossPlatformApi by passing every call to one implementation found through
 * ServiceLocator when the object is first used. Page, popup and view openers, preload controls and
 * lifecycle notifications all pass their arguments straight through and return the delegate's
 * result unchanged. Activity extension properties fall back to this object, so touching them loads
 * the delegate. The object keeps no state of its own besides that single reference.
 */
package spark.bridge

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import app.servicelocator.ServiceLocator
import com.ss.android.common.utility.context.DismissObservable
import com.ss.android.common.utility.context.SuspendActivityLauncher
import com.ss.android.service.lynx.LynxBridgeHandler
import com.ss.android.service.lynx.LynxPageView
import com.ss.commonbusiness.context.track.PageTrackable
import router.SmartRouterInterceptor

object SparkServiceDelegate : CrossPlatformApi {
    /** Callers also reach the object as SparkServiceDelegate.instance. */
    val instance: SparkServiceDelegate
        get() = this


    /**
     * Resolved once, in the object's initializer, from the interface class and the given service
     * path; every override below uses this same instance.
     */
    private val delegate = ServiceLocator.loadFirst(
        CrossPlatformApi::class.java,
        "com/ss/android/service/cross_platform/ICrossPlatformService"
    )

    /**
     * Suspends until the delegate's page call completes and returns its PageResult unchanged.
     */
    override suspend fun openPageWithResult(
        url: String,
        initData: String,
        fetchCallback: Boolean,
        isHalfScreen: Boolean,
    ): PageResult {
        return delegate.openPageWithResult(url, initData, fetchCallback, isHalfScreen)
    }

    /**
     * Like openPageWithResult, but for a popup; only the url and initData are passed on.
     */
    override suspend fun openPopupWithResult(url: String, initData: String): PopupResult {
        return delegate.openPopupWithResult(url, initData)
    }

    /**
     * Dismissal of the activity's popups is left entirely to the delegate.
     */
    override fun closeAllSparkPopupInActivity(activity: Activity) {
        delegate.closeAllSparkPopupInActivity(activity)
    }

    /**
     * Called by Activity.extendedHandler for activities that are not a PermissionHandlerHost.
     */
    override fun getExtendedHandlerByActivity(activity: Activity): SuspendActivityLauncher? {
        return delegate.getExtendedHandlerByActivity(activity)
    }

    override fun getIBaseActivityByActivity(activity: Activity): DismissObservable? {
        return delegate.getIBaseActivityByActivity(activity)
    }

    /**
     * Called by Activity.businessPageId; that property turns a blank result into null.
     */
    override fun getBusinessPageIdByActivity(activity: Activity): String? {
        return delegate.getBusinessPageIdByActivity(activity)
    }

    override fun getSmartRouterInterceptor(): SmartRouterInterceptor? {
        return delegate.getSmartRouterInterceptor()
    }

    override fun getIPageInfoByActivity(activity: Activity): PageTrackable? {
        return delegate.getIPageInfoByActivity(activity)
    }

    /**
     * Returns whatever Runnable the delegate hands back for the given trigger and action.
     */
    override fun runWhenIdcCookieReady(trigger: String, action: Runnable): Runnable =
        delegate.runWhenIdcCookieReady(trigger, action)

    override fun isForceSpark(): Boolean {
        return delegate.isForceSpark()
    }

    override fun getLynxPopUrl(innerUrl: String): String {
        return delegate.getLynxPopUrl(innerUrl)
    }

    /**
     * Fire-and-forget: results arrive only through fetchCallback, which may be null.
     */
    override fun openLynxPage(
        schema: String,
        initData: String,
        sceneCode: Map<String, String>?,
        isPopup: Boolean,
        fetchCallback: LynxCallback?,
    ) {
        delegate.openLynxPage(schema, initData, sceneCode, isPopup, fetchCallback)
    }

    override fun openLynxPopup(
        url: String,
        initData: String,
        sceneCode: Map<String, String>?,
        fetchCallback: LynxCallback?,
    ) {
        delegate.openLynxPopup(url, initData, sceneCode, fetchCallback)
    }

    /**
     * Schema, lifecycle, context, callback, visibility and bridge handler go to the delegate,
     * which builds the returned LynxPageView.
     */
    override fun getWebKitView(
        schema: String,
        lifecycle: Lifecycle,
        context: Context,
        initData: String,
        fetchCallback: LynxCallback?,
        visible: LiveData<Boolean>?,
        lynxBridgeHandler: LynxBridgeHandler?,
    ): LynxPageView {
        return delegate.getWebKitView(schema, lifecycle, context, "", fetchCallback, visible, lynxBridgeHandler)
    }

    /**
     * Passes all seven arguments on in order, initData included.
     */
    override fun getLynxKitView(
        schema: String,
        lifecycle: Lifecycle,
        context: Context,
        initData: String,
        fecthCallback: LynxCallback?,
        visible: LiveData<Boolean>?,
        lynxBridgeHandler: LynxBridgeHandler?,
    ): LynxPageView {
        return delegate.getLynxKitView(schema, lifecycle, context, initData, fecthCallback, visible, lynxBridgeHandler)
    }

    override fun isUSTTP(): Boolean {
        return delegate.isUSTTP()
    }

    /**
     * Delegated without guard, so every call here reaches the delegate's init.
     */
    override fun init() {
        delegate.init()
    }

    /**
     * Same as the seven-argument getLynxKitView plus a nullable pagePreloadedRankThreshold,
     * forwarded unchanged.
     */
    override fun getLynxKitView(
        schema: String,
        lifecycle: Lifecycle,
        context: Context,
        initData: String,
        fecthCallback: LynxCallback?,
        visible: LiveData<Boolean>?,
        lynxBridgeHandler: LynxBridgeHandler?,
        pagePreloadedRankThreshold: Int?,
    ): LynxPageView {
        return delegate.getLynxKitView(schema, lifecycle, context, initData, fecthCallback, visible, lynxBridgeHandler, pagePreloadedRankThreshold)
    }

    /**
     * Adds a nullable SparkDevTrackPageInfo that carries the page and source page names to the
     * delegate.
     */
    override fun getWebKitView(
        schema: String,
        lifecycle: Lifecycle,
        context: Context,
        initData: String,
        fetchCallback: LynxCallback?,
        visible: LiveData<Boolean>?,
        lynxBridgeHandler: LynxBridgeHandler?,
        pageInfo: SparkDevTrackPageInfo?,
    ): LynxPageView {
        return delegate.getWebKitView(schema, lifecycle, context, "", fetchCallback, visible, lynxBridgeHandler, pageInfo)
    }

    /**
     * Widest getWebKitView overload: the pageInfo form plus a nullable extra string, both passed
     * through.
     */
    override fun getWebKitView(
        schema: String,
        lifecycle: Lifecycle,
        context: Context,
        initData: String,
        fetchCallback: LynxCallback?,
        visible: LiveData<Boolean>?,
        lynxBridgeHandler: LynxBridgeHandler?,
        pageInfo: SparkDevTrackPageInfo?,
        extra: String?,
    ): LynxPageView {
        return delegate.getWebKitView(schema, lifecycle, context, "", fetchCallback, visible, lynxBridgeHandler, pageInfo, extra)
    }

    /**
     * Gives the delegate's URL for the current page in this activity, or null.
     */
    override fun getCurrentSparkPageUrl(activity: Activity): String? {
        return delegate.getCurrentSparkPageUrl(activity)
    }

    /**
     * The Boolean result comes straight from the delegate; pair it with releasePreloadUrl for the
     * same url.
     */
    override fun preloadUrl(url: String): Boolean {
        return delegate.preloadUrl(url)
    }

    override fun releasePreloadUrl(url: String) {
        delegate.releasePreloadUrl(url)
    }

    /**
     * Only queries the delegate and starts no preload.
     */
    override fun canPreload(url: String): Boolean {
        return delegate.canPreload(url)
    }

    override fun disablePrefetch(): Boolean {
        return delegate.disablePrefetch()
    }

    /**
     * Hands the map over as given; nullable values are allowed by the signature.
     */
    override fun updateGlobalPros(pros: Map<String, Any?>) {
        delegate.updateGlobalPros(pros)
    }

    /**
     * A notification with no arguments, forwarded as is.
     */
    override fun onMainFirstFrameDrawn() {
        delegate.onMainFirstFrameDrawn()
    }

    override fun notifyFETTPStageChange() {
        delegate.notifyFETTPStageChange()
    }

    /**
     * The activity argument is a nullable String, not an Activity, and goes to the delegate
     * unchanged.
     */
    override fun notifyFETiangongActivityChange(activity: String?) {
        delegate.notifyFETiangongActivityChange(activity)
    }
}
