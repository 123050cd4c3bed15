package com.ss.android.lynx_impl.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.lynx.hybrid.HybridKit
import com.bytedance.lynx.hybrid.LynxKitInitParams
import com.bytedance.lynx.hybrid.param.HybridContext
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.LogParams
import com.welsato.common.track.PageInfo
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.android.common.utility.extension.safeLaunch
import com.ss.android.common.utility.extension.setVisible
import com.ss.android.common.utility.utils.JsonConvertUtils
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.infrastructure.storage.CommonSP
import com.ss.android.lynx_core.bridge.share.LynxShareDataJSBAdapter
import com.ss.android.lynx_core.utils.LynxUrlUtils
import com.ss.android.service.lynx.LynxActivityListener
import com.ss.android.service.lynx.LynxContextProvider
import com.ss.android.service.lynx.LynxDevTracker
import com.ss.android.service.lynx.LynxWidgetDelegate
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.track.PageTrackable.PageTrackUtil
import com.ss.commonbusiness.context.track.logEventWithParams
import app.common.HybridKitView
import app.settings.SettingsManager
import app.debug3.DebugSettings
import app.membership.MembershipServiceProxy
import app.quiz.QuizServiceProxy
import deviceprofile.DeviceProfileServiceProxy
import flutter.service.FlutterServiceDelegate
import hybridschema.HybridSchemaParamFactory
import bridge.adapter.BridgeInfoProvider
import bridge.BridgeEventHandler
import logging.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import lynxdata.LynxInitData

/**
 * Lynx页面（非Fullscreen）的基类Activity
 * 主要作用：
 * 1. 统一创建lynxView
 * 2. JSB调用统一处理逻辑
 * 2. 提供JSB能力的给LynxView和Delegate
 */
open class BaseLynxActivity :
  BaseActivity(),
  BridgeEventHandler,
  LynxContextProvider {

  // 记录lynx页面是否已展示
  internal var pageShown = false
  /**
   * Set by KitViewLifeCycle when loading fails and cleared when a load starts; onBackPressed uses
   * it to close the page at once.
   */
  internal var hasLoadError = false
  internal val devTracker: LynxDevTracker? = LynxDevTracker(null, null)

  /**
   * The job and flag exist only while pageReadyTimeOutScene is non-null; the flag turns true after
   * the timeout has closed the page.
   */
  internal var pageReadyTimeOutJob: Job? = null
  internal var pageReadyTimedOut = false
  internal var pageReadyTimeOutScene: LynxActivityListener? = null

  // 兜底隐藏 loading 的任务
  private var fallbackJob: Job? = null

  //是否需要拦截back事件
  var backInterceptable = false

  /**
   * Created on first use and passed into the hybrid context as the BridgeInfoProvider
   * implementation.
   */
  private val lynxShareDataAdapter by lazy {
    LynxShareDataJSBAdapter(lifecycle,this)
  }

  //lynx参数包
  private val urlParam by lazy { intent.getStringExtra(INTENT_URL) }
  private val channel by lazy { intent.getStringExtra(INTENT_CHANNEL) }

  //bundle
  //注意，与channel不一样的
  private val bundle by lazy { intent.getStringExtra(INTENT_BUNDLE) }
  /**
   * Defaults to false, in which case the 20-second fallback in onCreate hides the global loading.
   */
  private val showLoadingAuto by lazy { intent.getBooleanExtra(INTENT_LOADING_AUTO, false) }

  /**
   * The same raw string is passed into the init data and into the timeout-scene lookup, where a
   * missing value becomes "".
   */
  private val initData by lazy {
    intent.getStringExtra(INTENT_INIT_DATA)
  }
  private val mBid by lazy { "ehi_" + channel }

  fun getBundleName(): String? = bundle

  override fun getDevPageName() = getBundleName() ?: super.getDevPageName()

  /**
   * Filled from page_show events; entries accumulate across events and a repeated key is
   * overwritten.
   */
  private val extraTrackParams = mutableMapOf<String, Any?>()

  override fun getExtraTrackParams(): Map<String, Any?> = extraTrackParams

  override fun getNativeFromPage(): String? = null

  override fun handleTrackEvent(params: LogParams) = super<BaseActivity>.handleTrackEvent(params)

  /**
   * Built once, on the first getLynxView() call; every later call returns the same view.
   */
  private val kitViewDelegate by lazy {

    // 2. 拼接 schema 参数
    val schemaWithParam = StringBuilder().apply {
      append("hybrid://lynxview/?")
      if (!urlParam.isNullOrEmpty()) {
        // 对 surl 地址 encode 一次
        append("surl=").append(Uri.encode(urlParam))
      }
      if (!channel.isNullOrEmpty()) {
        append("&channel=").append(channel)
      }
      if (!getBundleName().isNullOrEmpty()) {
        append("&bundle=").append(getBundleName())
      }
    }

    // 3. uri 基础设置
    val uri = LynxUrlUtils.withDynamicParam(schemaWithParam.toString())

    // 7. schema 参数
    val hybridSchemaParam = HybridSchemaParamFactory.create(schemaWithParam.toString())

    // 8. 初始化参数组装
    val initData1 = LynxInitData().apply {
      put("lynxData", initData)
      // Records the time at which the view is built, which is the first getLynxView() call in
      // onCreate.
      put("ehiOpenTime", System.currentTimeMillis())
      put("scene", getBundleName())
    }
    val params = LynxKitInitParams(initData = initData1, loadUri = uri).apply {
      t = hybridSchemaParam
      c?.templateData?.f()
    }

    val hybridContext = HybridContext().apply {

      g = params

      // 能力提供 - 将 Hybrid 内的能力提供出去
      h(BridgeInfoProvider::class.java, lynxShareDataAdapter)

      // 注入公参
      h.put("safeAreaHeight", 0)
      // The same tag value is passed under both appLanguage and appLocale.
      h.put("appLanguage", FlutterServiceDelegate.getStarlingTag())
      h.put("appLocale", FlutterServiceDelegate.getStarlingTag())
      h.put("abGroupConfig", CommonSP.abGroupConfig)
      h.put("deviceScore", DeviceProfileServiceProxy.getDeviceScoreFromSp() ?: 0.0f)

      e = mBid
    }

    // Starts the timeout only if onCreate has already set the scene, so getLynxView() must not be
    // called before that assignment.
    pageReadyTimeOutScene?.apply {
      setPageReadyTimeOut()
    }

    // 11. 生成 KitView
    HybridKit.a(
      uri.toString(),
      hybridContext,
      this@BaseLynxActivity,
      KitViewLifeCycle(
        this@BaseLynxActivity,
        channel,
        getBundleName(),
        devTracker
      )
    )
  }

  // 页面超时未 ready 时上报并关闭页面
  internal fun setPageReadyTimeOut() {
    // Cancelling any earlier job first means at most one timeout runs at a time, and the flag
    // restarts at false.
    pageReadyTimeOutJob?.cancel()
    pageReadyTimedOut = false
    pageReadyTimeOutJob = lifecycleScope.launch {
      // The duration is read from settings when the coroutine runs, not when the activity is
      // created.
      val timeOutDurationMs = SettingsManager.getSettings(IAppSettings::class.java).lynxSettings().timeOutMillsForPageReady
      delay(timeOutDurationMs)
      logEventWithParams("dev_feature_stability",
        LogParams().apply {
          put("type", "time_out_for_page_ready")
          put("scene", getBundleName() ?: "")
        },
        false
      )
      // The flag is set after finishPage() so that onBackPressed reports status 1 once the timeout
      // has fired.
      finishPage()
      pageReadyTimedOut = true
    }
  }

  /**
   * KitViewLifeCycle calls this when loading fails, as does the timeout, so an override affects
   * both paths.
   */
  open fun finishPage() {
    finish()
    hideGlobalLoading()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    /**
     * 封装注册
     */
    CommonJsbEvent.bindBridgeHandler(this, hashCode().toString())

    // Must run before getLynxView() below, because building the view reads this scene to decide
    // whether to start the timeout.
    pageReadyTimeOutScene = LynxWidgetDelegate.getPageReadyTimeOutScene(urlParam ?:"", initData ?: "")

    findViewById<GTextView>(R.id.btnReload).apply {
      // The reload button is shown only when debugging is enabled.
      val visible = DebugSettings.isDebuggable
      setVisible(visible)
      setOnClickListener(RetryClickListener(this@BaseLynxActivity))
    }

    getLynxView()?.realView()?.let {
      // Index 0 puts the view behind the container's other children such as the reload button, and
      // -1 fills both dimensions; load() runs only when a real view exists.
      findViewById<FrameLayout>(R.id.rootContainer).addView(it, 0, FrameLayout.LayoutParams(-1, -1))
      getLynxView()?.load()
    }

    if (!isShowLoadingAuto()) {
      // Runs on MainScope rather than lifecycleScope, so onShowLoading and onDestroy cancel it
      // explicitly.
      fallbackJob = MainScope().safeLaunch {
        delay(20000)
        hideGlobalLoading()
      }
    }

  }

  open fun isShowLoadingAuto() = showLoadingAuto

  companion object {
    const val INTENT_URL = "url"
    const val INTENT_CHANNEL = "channel"
    const val INTENT_BUNDLE = "bundle"
    const val INTENT_LOADING_AUTO = "showLoadingAuto"
    const val INTENT_INIT_DATA = "initData"
  }

  override fun getLayoutResId() = R.layout.activity_lynx_container

  fun getLynxView(): HybridKitView? {
    return kitViewDelegate
  }

  override fun getLynxContext(): HybridKitView? {
    return getLynxView()
  }

  override fun sendEvent(eventName: String, data: JSONObject?) {
    getLynxView()?.sendEvent(eventName, data)
  }

  override fun onInvokeMethod(
    method: String?,
    args: MutableList<Any>?,
    resultParams: JSONObject?,
    hasCallback: Boolean
  ): Boolean {
    // Returning false means this activity handles no invoked method itself.
    return false
  }

  override fun onPageIdChanged(id: String) {
  }

  override fun onPageEvent(type: String) {
  }

  override fun onOpenUrl(url: String) {
  }

  override fun onViewCreated() {}

  override fun onProgressChanged(progress: Int) {}

  override fun onPageStart() {}

  override fun onClose() {}

  override fun onPageEnd() {}

  /**
   * The argument is ignored; being shown always enables back interception.
   */
  override fun onPageShown(value: Boolean) {
    pageShown = true
    backInterceptable = true
  }

  override fun onPageHidden() {
    pageShown = false
    backInterceptable = false
  }

  override fun onPageWindowFocusChanged(hasFocus: Boolean) {
  }

  override fun onPopWindow(depth: Int?, matchUrl: String?) {
    Logger.i("LynxFullScreen", "onPopWindow, depth:$depth, matchUrl:$matchUrl")
    // Closes the activity whatever the depth or matchUrl.
    this.finish()
  }

  override fun onDialogStateChanged(isOpen: Boolean, activated: Boolean) {}

  override fun onShowLoading(show: Boolean) {
    // Cancelling the 20-second fallback lets the page's own show or hide decide the loading state.
    fallbackJob?.cancel()
    if (show) {
      showGlobalLoading()
    } else {
      hideGlobalLoading()
    }
  }

  override fun onBridgeError(code: Int, type: String, errorMsg: String) {
    // Only errors of type lynx_loaded are reported, with source "jsb".
    if (type == "lynx_loaded") {
      devTracker?.reportLoadError(code, getBundleName() ?: "", errorMsg, "jsb")
    }
  }

  override fun notifyPageReady(bridgeContext: IBridgeContext) {
    logEventWithParams("dev_feature_stability",
      LogParams().apply {
        put("type", "notifyPageReadyInJsb")
        put("scene", getBundleName() ?: "")
      },
      false
    )
    // If the timeout has already fired, this cancel has no effect and pageReadyTimedOut stays
    // true.
    pageReadyTimeOutJob?.cancel()
  }

  override fun logEvent(tag: String, category: String) {
    BridgeEventHandler.logEvent(tag, category)
  }

  override fun logError(code: Int, message: String, method: String) {
    BridgeEventHandler.logError(message, method, "")
  }

  override fun logWithCallback(callback: (Any?) -> Unit, params: String, method: String) {
    BridgeEventHandler.logWithCallback(params, method, callback)
  }

  override fun logTrack(tag: String, category: String) {
    BridgeEventHandler.logTrack(tag, category)
  }

  override fun onLynxEvent(event: String?, jsonObject: JSONObject?) {
    // 后端埋点
    if (event == "page_show") {
      // For example, {"page":"payment_page","k":1} sets the page info, adds page and k to the
      // track params and, when the service allows, shows the transform dialog.
      currentPageInfo = PageInfo.create(jsonObject?.optString("page"))
      JsonConvertUtils.jsonToMap(jsonObject)?.toMap()?.let { extraTrackParams.putAll(it) }
      // Resumes the most recent tracker so the page view is tracked again with the updated page
      // info and params.
      if (PageTrackUtil.isNeedTrack(this)) {
        getPageTrackManagerList()?.peekLast()?.onResume(true)
      }

      val name = jsonObject?.optString("page")
      MembershipServiceProxy.apply {
        if (shouldShowTransform() && "payment_page" == name) {
          showTransformDialog(null)
        }
      }
    }
  }

  override fun onBackPressed() {
    // When a timeout scene exists the press is always delegated to it and the default back
    // handling never runs; status is 1 if the page timed out or failed to load.
    pageReadyTimeOutScene?.apply {
      var showErrorPage = hasLoadError
      if (pageReadyTimedOut || hasLoadError) {
        showErrorPage = true
      }
      logEventWithParams("dev_feature_stability",
        LogParams().apply {
          put("type", "time_out_for_back")
          put("status", showErrorPage.toInt())
        },
        false
      )
      this.onActivityVisibilityChanged(this@BaseLynxActivity, showErrorPage)
      return
    }
    // lynx 加载异常时或加载页面时按返回键是直接关闭页面，而不给 lynx 业务拦截返回事件的机会
    if (hasLoadError || !pageShown) {
      super.onBackPressed()
      return
    }

    // The activity does not close itself here; the page receives androidSystemBack and decides. If
    // interception is off, the press does nothing.
    if (backInterceptable) {
      getLynxView()?.sendEvent("androidSystemBack", JSONObject())
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // The web_data string returned for request 1004 resolves the bridge's pending callback.
    if (requestCode == 1004 && resultCode == RESULT_OK) {
      val result = data?.getStringExtra("web_data")
      result?.let { CommonJsbEvent.resolvePendingCallback(it) }
    }
  }


  override fun finish() {
    // The isFinishing guard limits the quiz exit call to the first finish(), even when both the
    // timeout and a load failure call finishPage().
    if (!isFinishing) QuizServiceProxy.onQuizListExit(this, urlParam)
    super.finish()
  }

  override fun onDestroy() {
    super.onDestroy()
    val jsBridger = getLynxView()
    // Destroys the view and then cancels both jobs, so no delayed finish or loading change runs
    // after destruction.
    jsBridger?.destroy(true)

    fallbackJob?.cancel()
    pageReadyTimeOutJob?.cancel()
  }

  override fun onResume() {
    super.onResume()
    // Sent on every resume, including the first one right after onCreate.
    getLynxView()?.sendEvent("app.notifyPageRefresh", JSONObject())
  }
}

/**
 * Turns the error-page flag into the 0/1 status value logged in onBackPressed.
 */
private fun Boolean.toInt(): Int = if (this) 1 else 0
