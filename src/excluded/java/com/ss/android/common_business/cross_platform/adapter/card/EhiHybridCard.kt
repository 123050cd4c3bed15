package com.ss.android.common_business.cross_platform.adapter.card

import android.view.View
import android.view.ViewGroup
import com.bytedance.forest.model.q_2
import com.bytedance.hybrid.spark.api.j_2
import com.bytedance.hybrid.spark.page.SparkView
import com.bytedance.hybrid.spark.page.m_2
import com.bytedance.hybrid.spark.util.d_2
import com.bytedance.lynx.hybrid.LynxKitView
import com.bytedance.lynx.hybrid.resourcex.b_2
import com.bytedance.lynx.hybrid.resourcex.g_2
import com.bytedance.lynx.hybrid.ssr.LynxSSRRuntime
import com.bytedance.lynx.spark.schema.model.SparkSchemaParam
import com.zenlafen.tasm.LynxView
import com.ss.android.service.lynx.LynxPageView
import hybrid.HybridParamUtils
import org.json.JSONObject
import spark.bridge.SparkServiceDelegate

internal class EhiHybridCard internal constructor(
  private val sparkView: SparkView,
  private val waitForIdcCookie: Boolean
) : LynxPageView {

  init {
    sparkView.d()
  }

  private var pendingCallback: Runnable? = null
  private var destroyed = false

  override fun reload() {
    sparkView.d?.f()
  }

  override fun stop() {
    sparkView.d?.a()
  }

  override fun getView(): View {
    return sparkView
  }

  /**
   * 开始加载卡片。
   */
  override fun release() {
    // The load runs now, or after the IDC cookie is ready when waitForIdcCookie is set.
    scheduleLoad("spark_web_card_load") { sparkView.l() }
  }

  override fun canGoBack(): Boolean {
    return sparkView.d()
  }

  /**
   * 取消待执行的加载，将 spark_view 从父布局移除并销毁。
   */
  override fun onResume() {
    // This is set before pendingCallback runs, so an IdcCookieReadyRunnable that runs after this
    // point skips its action.
    destroyed = true
    pendingCallback?.run()
    pendingCallback = null

    val parent = sparkView.parent
    if (parent != null && parent is ViewGroup) {
      parent.removeView(sparkView)
    }
    sparkView.b(true)
  }

  override fun onPause() {
    (sparkView.kitView?.m() as? LynxView)?.keyboardEvent?.e()
  }

  /**
   * 调用 sparkView 加载指定页面。
   */
  override fun loadUrl(url: String) {
    scheduleLoad("spark_web_card_reload") {
      val view = sparkView
      var targetUrl = url
      d_2.b("SparkView", "reload start, url:$targetUrl, templateData = null", view.e)
      val originUrl = view.e?.p() ?: ""
      // Context setup and global props are refreshed only when the URL differs from the current
      // one; the load below runs either way.
      if (targetUrl != view.e?.t) {
        if (view.e?.p == null) {
          val resourceKey = g_2.d(g_2.a, targetUrl, q_2(0))
          b_2.b(resourceKey, view.e, false)
        }
        view.e?.S(targetUrl)
        val param: SparkSchemaParam? =
          if (view.e?.o() == null) view.e?.y(3) else view.e?.y(-1)
        view.r = param
        if (param != null) {
          view.d?.s(param)
        }
        if (view.H) {
          view.e?.let { context -> context.h = view.e(context) }
          if (!SparkView.V) {
            view.c(mapOf("originUrl" to originUrl))
          }
        } else {
          val containerId = view.e?.a ?: ""
          val queryItems = com.bytedance.lynx.spark.schema.parser.d_2.c(containerId)
          val globalProps = if (view.G) {
            val abParams = view.e?.h?.put("abParams", queryItems["ab_params"].toString()) ?: ""
            mapOf("originUrl" to originUrl, "queryItems" to queryItems, "abParams" to abParams)
          } else {
            mapOf("originUrl" to originUrl, "queryItems" to queryItems)
          }
          view.c(globalProps)
        }
      }

      val paramMap = HybridParamUtils.buildParamMap(view.d, view.r)
      val templateData = LinkedHashMap<String, Any?>()
      // Keys from paramMap are copied first, so an "originUrl" added afterwards replaces any entry
      // of the same name.
      templateData.putAll(paramMap)
      if (SparkView.V) {
        templateData.putAll(mapOf("originUrl" to originUrl))
        SparkView.w(view, null, templateData, 1)
      } else {
        SparkView.w(view, null, paramMap, 1)
      }

      // 依次遍历两个上下文中的监听链
      view.originalSparkContext?.a(j_2::class.java)
      var originalListener = view.originalSparkContext?.a(com.bytedance.hybrid.spark.api.b_2::class.java)
      while (originalListener != null) {
        originalListener = originalListener.a
      }
      view.sparkContext?.a(j_2::class.java)
      var listener = view.sparkContext?.a(com.bytedance.hybrid.spark.api.b_2::class.java)
      while (listener != null) {
        listener = listener.a
      }

      if (view.d?.m() is LynxView) {
        (view.d as LynxKitView).u(targetUrl)
      } else {
        if (targetUrl.startsWith("https")) {
          view.d?.u(targetUrl)
        } else {
          // 非 https 地址时优先使用其中的 url 参数
          targetUrl = HybridParamUtils.parseUri(targetUrl).getQueryParameter("url") ?: targetUrl
          view.d?.u(targetUrl)
        }
      }

      view.e?.a(LynxSSRRuntime::class.java)?.let { runtime ->
        runtime.k = runtime.k + m_2(view)
      }
      view.d?.let { kitView ->
        view.q("start", kitView, view.e?.t ?: "", null)
      }
    }
  }

  override fun getErrorView(): View? {
    return sparkView.kitView?.m()
  }

  override fun sendEvent(eventName: String, args: List<*>) {
    sparkView.kitView?.r(eventName, args)
  }

  override fun updateData(data: JSONObject) {
    sparkView.kitView?.o("app.notifyPageRefresh", data)
  }

  // 需要等待 IDC Cookie 时延后执行，否则立即执行
  private fun scheduleLoad(source: String, action: () -> Unit) {
    // Any earlier pending callback is run before a new load is scheduled.
    pendingCallback?.run()
    if (!waitForIdcCookie) {
      action()
      return
    }
    pendingCallback =
      SparkServiceDelegate.instance
        .runWhenIdcCookieReady(source, IdcCookieReadyRunnable(this, action))
  }

  private class IdcCookieReadyRunnable(
    private val card: EhiHybridCard,
    private val action: () -> Unit
  ) : Runnable {
    override fun run() {
      // pendingCallback is cleared first, so a later scheduleLoad or onResume call does not run
      // this callback again.
      card.pendingCallback = null
      if (!card.destroyed) {
        action()
      }
    }
  }
}
