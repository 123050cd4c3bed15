package com.ss.android.business.web.bridge

import android.annotation.SuppressLint
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.billing3.PayServiceProxy
import app.bridge.BridgeEventHandler
import app.business.BusinessHandler
import app.error.ErrorReporter
import app.lifecycle3.ActivityStackManager
import logging.Logger
import app.servicelocator.ServiceLocator
import app.toast.ToastManager
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.welsato.common.track.LogParams
import com.welsato.common.track.TrackContextStack
import com.ss.android.business.web.page.PopScreenWebActivity
import com.ss.android.business.web.wrapper.WebWrapperPrefs
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.utils.JsonConvertUtils
import com.ss.android.common.utility.utils.MainThreadUtils
import com.ss.android.infrastructure.utils.AppLogDeviceInfoHelper
import com.ss.android.service.lynx.share.LynxShareDataService
import com.ss.android.service.lynx.share.toJsonObject
import com.ss.android.service.privacy.IPrivacyService
import com.ss.common.imagepicker.ImagePickerException
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlinx.coroutines.MainScope
import org.json.JSONArray
import org.json.JSONObject

@SuppressLint("[ByDesign5.5]SensitivePublicJSBridge")
object CommonJsbEvent {

  // 半屏页退出回调，为空时直接关闭顶部的 PopScreenWebActivity
  var exitCallback: (() -> Unit)? = null

  var statusCallback: ((Int) -> Unit)? = null

  private val scope = MainScope()

  // 保存当前webview&activity对应的 BridgeEventHandler实例, key为webview或activity的hashCode
  private val handlerMap = mutableMapOf<String, MutableList<WeakReference<BridgeEventHandler>>>()

  private val prefetchProcessors = mutableListOf<PrefetchProcessor>()

  private val eventKeys = mutableSetOf<String>()

  // 记录jsb开放了中台在jsb上的方法和业务侧在jsb上的方法
  private val businessHandlers = mutableMapOf<String, MutableList<BusinessHandler>>()

  private var lastEventKey = ""

  private const val TAG = "CommonJsBridgeEvent"
  private const val TAG_PAY = TAG + "_Pay"

  private fun buildLogParams(eventParams: JSONObject): LogParams {
    return LogParams().also { logParams ->
      val map: Map<String, String> = GsonUtils.convertMap(eventParams.toString())
      for ((key, value) in map) {
        logParams.put(key, value)
        TrackContextStack.getCurrent().let {
          logParams.addFromPageInfo(it?.fromPageInfo)
          logParams.addPageInfo(it?.currentPageInfo)
        }
      }
    }
  }

  private fun handlePickError(throwable: Throwable?, bridgeContext: IBridgeContext) {
    var error = throwable

    if (error is CancellationException) {
      error = null
    }

    error?.let {
      Logger.e(TAG, "jsb call useCamera, pick photo failed")
      bridgeContext.activity?.let { activity ->
        if (it is ImagePickerException) {
          if (it.message.isNullOrEmpty()) {
            ErrorReporter.report(it)
          } else {
            MainThreadUtils.mainThreadBlock {
              ToastManager.with(activity).showUnlessShowing("${it.message}")
            }
          }
        } else {
          ErrorReporter.report(it)
        }
      }
    }
    bridgeContext.callback(BridgeResult.createParamsErrorResult())
  }

  private fun findBridgeHandler(bridgeContext: IBridgeContext) : BridgeEventHandler? {
    var bridgeEventHandler: BridgeEventHandler? = bridgeContext.webView?.let { webView ->
      handlerMap[webView.hashCode().toString()]?.firstOrNull()?.get()
    }
    if (bridgeEventHandler == null) {
      bridgeEventHandler = bridgeContext.activity?.let { activity ->
        handlerMap[activity.hashCode().toString()]?.firstOrNull()?.get()
      }
    }
    return bridgeEventHandler
  }

  private fun isActivityAlive(activity: FragmentActivity) = !activity.isFinishing && !activity.isDestroyed

  /**
   * app.notifyPageRefresh
   * @param url 当前页面的url
   */
  fun sendPageRefresh(webView: WebView, url: String) {
    val jsonObject = JSONObject().apply {
      put("code", 1)
      put("data", JSONObject().apply {
        put("url", url)
      })
    }
    JsbridgeEventHelper.sendEvent("app.notifyPageRefresh", jsonObject, webView)
  }


  private fun optDoubleOrNull(name: String, json: JSONObject): Double? {
    return if (json.has(name) && !json.isNull(name)) {
      val value = json.optDouble(name, Double.NaN)
      if (value.isNaN() || value.isInfinite()) null else value
    } else {
      null
    }
  }

  /**
   * 解绑 BridgeEventHandler
   */
  fun unbindBridgeHandler(bridgeEventHandler: BridgeEventHandler, identify: String?) {
    if (identify == null) {
      return
    }
    handlerMap[identify]?.run {
      val weakRef = this.find { it.get() == bridgeEventHandler }
      if (weakRef != null) {
        this.remove(weakRef)
      }
      if (this.isEmpty()) {
        handlerMap.remove(identify)
      }
    }
    Logger.i(TAG, "unbindBridgeHandler, current handler size is ${handlerMap.size}, listSize=${handlerMap[identify]?.size ?: 0}")
  }

  /**
   * app.changeSpark change webview spark
   * @param totalIndex：总数
   * @param type：spark 类型
   */
  @BridgeMethod(value = "app.changeSpark", privilege = "public", sync = "SYNC")
  fun changeSpark(
    @BridgeParam("pageIdx") pageIndex: Int,
    @BridgeParam("pageIndex") pageIndexZ: Int,
    @BridgeParam("totalIndex") totalIndex: Int,
    @BridgeParam("type") type: String,
    @BridgeContext bridgeContext: IBridgeContext
  ): BridgeResult {
    Logger.d(TAG, "jsb call changeSpark, type:$type, pageIdx:$pageIndex")
    findBridgeHandler(bridgeContext)?.updateSpark(type)
    return BridgeResult.createSuccessResult()
  }

  /**
   * app.checkProductSale
   */
  @BridgeMethod(value = "app.checkProductSale", privilege = "public", sync = "ASYNC")
  fun checkProductSale(
    @BridgeParam(value = "type", required = true) type: String,
    @BridgeContext bridgeContext: IBridgeContext
  ) {
    Logger.i(TAG, "checkProductSale: ${type}")
    val checkResultJson = JSONObject()
    checkResultJson.put("status", 0)
    checkResultJson.put("strategy", 0)
    bridgeContext.callback(BridgeResult.createSuccessResult(checkResultJson))
  }

  /**
   * app.devTracker get dev track
   * @param type：devTracker 用
   * @param status：状态
   * @param errorMsg：错误信息
   */
  @BridgeMethod(value = "app.devTracker", privilege = "public", sync = "SYNC")
  fun devTracker(
    @BridgeParam(value = "type", required = true) type: String,
    @BridgeParam(value = "status", required = true) status: Int,
    @BridgeParam(value = "errorMsg", required = false) errorMsg: String?,
    @BridgeContext bridgeContext: IBridgeContext
  ): BridgeResult {
    Logger.d(TAG, "app.devTracker $type status $status")
    (bridgeContext.activity as? BridgeEventHandler)?.let {
      it.reportDevTracker(status, type, errorMsg ?: "")
    }
    return BridgeResult.createSuccessResult()
  }

  /**
   * core.disableGestureBack 禁用手势返回
   */
  @BridgeMethod(value = "core.disableGestureBack", privilege = "public", sync = "SYNC")
  fun disableGestureBack(@BridgeContext bridgeContext: IBridgeContext): BridgeResult {
    Logger.i(TAG, "jsb call disableGestureBack")
    findBridgeHandler(bridgeContext)?.setGestureBackDisabled(true)
    return BridgeResult.createSuccessResult()
  }

  /**
   * app.disagreeTerms marks the privacy terms as not agreed
   */
  @BridgeMethod(value = "app.disagreeTerms", privilege = "public", sync = "ASYNC")
  fun disagreeTerms(
    @BridgeContext bridgeContext: IBridgeContext,
  ): BridgeResult {
    ServiceLocator.getService(IPrivacyService::class.java, "com/ss/android/service/privacy/IPrivacyService").setAgreed(false)
    return BridgeResult.createSuccessResult()
  }

  /**
   * app.dispatchEvent
   */
  @BridgeMethod(value = "app.dispatchEvent", privilege = "public", sync = "ASYNC")
  fun dispatchEvent(
    @BridgeParam(value = "key", required = true) key: String,
    @BridgeParam(value = "value", required = true) value: String,
    @BridgeContext bridgeContext: IBridgeContext
  ) {
    Logger.i(TAG, "app.dispatchEvent key: $key webview ${bridgeContext.webView.hashCode()}")
    dispatchGlobalEvent(bridgeContext, key, value)
  }

  /**
   * core.enableGestureBack 开放手势返回
   */
  @BridgeMethod(value = "core.enableGestureBack", privilege = "public", sync = "SYNC")
  fun enableGestureBack(@BridgeContext bridgeContext: IBridgeContext): BridgeResult {
    Logger.i(TAG, "jsb call enableGestureBack")
    findBridgeHandler(bridgeContext)?.restoreGestureBack()
    return BridgeResult.createSuccessResult()
  }

  /**
   * view.exitHalfPage
   */
  @BridgeMethod(value = "view.exitHalfPage", privilege = "public", sync = "SYNC")
  fun exitHalfPage(@BridgeContext bridgeContext: IBridgeContext): BridgeResult {
    Logger.i(TAG, "jsb call exitHalfPage")
    if (exitCallback != null) {
      exitCallback?.invoke()
    } else {
      ActivityStackManager.getTopActivity()?.let {
        (it as? PopScreenWebActivity)?.finish()
      }
    }
    return BridgeResult.createSuccessResult()
  }

  /**
   * app.fileSelect 选择文件
   */
  @BridgeMethod(value = "app.fileSelect", privilege = "public", sync = "ASYNC")
  fun fileSelect(
    @BridgeContext bridgeContext: IBridgeContext,
    @BridgeParam(value = "type", required = false) type: Int,
    @BridgeParam(value = "fileCount", required = false) fileCount: Int,
    @BridgeParam(value = "fileLimitedKB", required = false) fileLimitedKB: Int,
    @BridgeParam(value = "scene", required = false, defaultString = "") scene: String?,
    @BridgeParam(value = "extraMap", required = false) extraMap: JSONObject?,
  ) {
    fileSelectCommon(bridgeContext, extraMap, type, fileCount, FileSelectEventCallback(bridgeContext))
  }

  /**
   * app.getAnswerVisible 返回True
   */
  @BridgeMethod(value = "app.getAnswerVisible", privilege = "public", sync = "SYNC")
  fun getAnswerVisible(
    @BridgeParam(value = "bizType", required = true) bizType: Int,
    @BridgeParam(value = "bizId", required = true) bizId: String,
    @BridgeParam(value = "extraMap", required = false) extraMap: JSONObject?,
    @BridgeContext bridgeContext: IBridgeContext
  ): BridgeResult {
    return BridgeResult.createSuccessResult(JSONObject().put("visible", 1))
  }

  /**
   * app.getCommonData get Common data
   * @param requestList：请求key数组
   */
  @BridgeMethod(value = "app.getCommonData", privilege = "public", sync = "SYNC")
  fun getCommonData(
    @BridgeParam(value = "requestList", required = true) requestList: JSONArray,
    @BridgeContext bridgeContext: IBridgeContext
  ): BridgeResult {
    Logger.d(TAG, "getCommonData")
    val result = LynxShareDataService.getCommonData(JsonConvertUtils.toList(requestList).map { it.toString() })
    return BridgeResult.createSuccessResult(JSONObject().apply { put("responseMap", result.toJsonObject()) })
  }

  /**
   * app.getFromPage get from page
   */
  @BridgeMethod(value = "app.getFromPage", privilege = "public", sync = "SYNC")
  fun getFromPage(
    @BridgeContext bridgeContext: IBridgeContext
  ): BridgeResult {
    val fromPage = findBridgeHandler(bridgeContext)?.getNativeFromPage() ?: ""
    Logger.i(TAG, "jsb call getFromPage $fromPage")
    return BridgeResult.createSuccessResult(JSONObject().apply { put("name", fromPage) })
  }

  /**
   * core.getNativeData 获取 device info data
   */
  @BridgeMethod(value = "core.getNativeData", privilege = "public", sync = "ASYNC")
  fun getNativeData(
    @BridgeParam(value = "key", required = false) key: String,
    @BridgeContext bridgeContext: IBridgeContext
  ) {
    AppLogDeviceInfoHelper.getDeviceInfo { deviceInfo ->
      val jsonObject = JSONObject()
      jsonObject.put(key, deviceInfo[key])
      bridgeContext.callback(BridgeResult.createSuccessResult(jsonObject))
    }
  }

  /**
   * app.getProductsInfo 获取产品信息
   */
  @BridgeMethod(value = "app.getProductsInfo", privilege = "public", sync = "ASYNC")
  fun getProductsInfo(
    @BridgeParam(value = "productIds", required = true) productIds: JSONArray?,
    @BridgeContext bridgeContext: IBridgeContext
  ) {
    Logger.i(TAG_PAY, "getProductsInfo: $productIds")
    if (productIds == null) {
      return
    }
    val listIds = mutableListOf<String>()
    for (i in 0 until productIds.length()) {
      listIds.add(productIds.optString(i))
    }
    val queryStart = System.currentTimeMillis()
    PayServiceProxy.getPrice(listIds, true, ProductsInfoPriceCallback(bridgeContext, queryStart, listIds))
  }

  /**
   * app.getStorageItem get storage data
   * @param key：请求key
   */
  @BridgeMethod(value = "app.getStorageItem", privilege = "public", sync = "ASYNC")
  fun getStorageItem(
    @BridgeParam(value = "key", required = true) key: String,
    @BridgeContext bridgeContext: IBridgeContext
  ) {
    val result = WebWrapperPrefs.prefs.getString("", key)
    Logger.d(TAG, "getStorageItem: $key  $result")

    val jsonObject = JSONObject()
    jsonObject.put("value", result)
    bridgeContext.callback(BridgeResult.createSuccessResult(jsonObject))
  }
}
