package spark.bridge

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import com.ss.android.common.utility.context.DismissObservable
import com.ss.android.common.utility.context.SuspendActivityLauncher
import com.ss.android.service.lynx.LynxBridgeHandler
import com.ss.android.service.lynx.LynxPageView
import com.ss.commonbusiness.context.track.PageTrackable
import router.SmartRouterInterceptor

/**
 * The cross-platform (Spark/Lynx) container service: SparkServiceDelegate forwards each call to
 * the implementation that ServiceLocator loads (CrossPlatformService).
 */
interface CrossPlatformApi {
    fun init()
    fun onMainFirstFrameDrawn()
    fun isForceSpark(): Boolean
    fun disablePrefetch(): Boolean
    fun isUSTTP(): Boolean

    suspend fun openPageWithResult(
        url: String,
        initData: String,
        fetchCallback: Boolean,
        isHalfScreen: Boolean,
    ): PageResult

    suspend fun openPopupWithResult(url: String, initData: String): PopupResult

    fun openLynxPage(
        schema: String,
        initData: String,
        sceneCode: Map<String, String>?,
        isPopup: Boolean,
        fetchCallback: LynxCallback?,
    )

    fun openLynxPopup(url: String, initData: String, sceneCode: Map<String, String>?, fetchCallback: LynxCallback?)

    fun getLynxPopUrl(innerUrl: String): String

    fun getLynxKitView(
        schema: String,
        lifecycle: Lifecycle,
        context: Context,
        initData: String,
        fecthCallback: LynxCallback?,
        visible: LiveData<Boolean>?,
        lynxBridgeHandler: LynxBridgeHandler?,
    ): LynxPageView

    fun getLynxKitView(
        schema: String,
        lifecycle: Lifecycle,
        context: Context,
        initData: String,
        fecthCallback: LynxCallback?,
        visible: LiveData<Boolean>?,
        lynxBridgeHandler: LynxBridgeHandler?,
        pagePreloadedRankThreshold: Int?,
    ): LynxPageView

    fun getWebKitView(
        schema: String,
        lifecycle: Lifecycle,
        context: Context,
        initData: String,
        fetchCallback: LynxCallback?,
        visible: LiveData<Boolean>?,
        lynxBridgeHandler: LynxBridgeHandler?,
    ): LynxPageView

    fun getWebKitView(
        schema: String,
        lifecycle: Lifecycle,
        context: Context,
        initData: String,
        fetchCallback: LynxCallback?,
        visible: LiveData<Boolean>?,
        lynxBridgeHandler: LynxBridgeHandler?,
        pageInfo: SparkDevTrackPageInfo?,
    ): LynxPageView

    fun getWebKitView(
        schema: String,
        lifecycle: Lifecycle,
        context: Context,
        initData: String,
        fetchCallback: LynxCallback?,
        visible: LiveData<Boolean>?,
        lynxBridgeHandler: LynxBridgeHandler?,
        pageInfo: SparkDevTrackPageInfo?,
        extra: String?,
    ): LynxPageView

    fun closeAllSparkPopupInActivity(activity: Activity)
    fun getExtendedHandlerByActivity(activity: Activity): SuspendActivityLauncher?
    fun getIBaseActivityByActivity(activity: Activity): DismissObservable?
    fun getBusinessPageIdByActivity(activity: Activity): String?
    fun getIPageInfoByActivity(activity: Activity): PageTrackable?
    fun getCurrentSparkPageUrl(activity: Activity): String?
    fun getSmartRouterInterceptor(): SmartRouterInterceptor?

    fun runWhenIdcCookieReady(trigger: String, action: Runnable): Runnable
    fun preloadUrl(url: String): Boolean
    fun releasePreloadUrl(url: String)
    fun canPreload(url: String): Boolean

    fun updateGlobalPros(pros: Map<String, Any?>)
    fun notifyFETTPStageChange()
    fun notifyFETiangongActivityChange(activity: String?)
}
