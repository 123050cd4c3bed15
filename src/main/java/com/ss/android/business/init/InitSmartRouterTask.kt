/*
 * Configures the scheme router at startup. initSmartRouter loads the generated route table into
 * the registry under its lock and appends the registry's default interceptor. It sets the scheme
 * to "pribelor" and then adds SchemeRouter interceptors in a fixed order. WebviewRouteInterceptor
 * prefetches webview URLs and redirects transparent webviews. TakePhotoRouteInterceptor redirects
 * take-photo URLs into a home page tab when the new home is not enabled. Both intercept methods
 * return false after any redirect. run wraps all of this in timing and optional trace spans.
 */
package com.ss.android.business.init

import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.annotation.Keep
import com.bytedance.router.mapping.`SmartRouter$$Mapping`
import com.welsato.common.track.ColdStartPerformanceTracker
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.infrastructure.abtest.readFixedHomeEligibility
import com.ss.android.infrastructure.ban.CheckAccessDeviceIdListener
import com.ss.android.infrastructure.ban.CheckAccessHelper
import com.ss.android.infrastructure.utils.AppLogDeviceInfoHelper
import com.ss.android.service.lynx.LynxWidgetDelegate
import oblelia.PPLServiceProxy
import homepage.config.HomePageConfigProxy
import lesson.tab.LessonTabHelper
import logging.Logger
import photo.question.PhotoSearchServiceProxy
import app.preload.WebServiceProxy
import router.RouteRequest
import router.RouteScheme
import router.SchemeRouter
import router.SmartRouterRegistry
import spark.bridge.SparkServiceDelegate
import router.SmartRouterInterceptor
import app.startup.ForegroundInitTask
import trace.TaskTracer
import java.util.LinkedList

@Keep
class InitSmartRouterTask : ForegroundInitTask() {

  private fun initSmartRouter() {
    val context = BaseApplication.appContext
    val registry = SmartRouterRegistry.Holder.instance
    context.applicationContext

    // load the generated route table
    val routeMapper = registry.routeMapper
    // The table is filled while holding routeMapper.lock, so code that takes the same lock never
    // sees a partly loaded route list.
    synchronized(routeMapper.lock) {
      `SmartRouter$$Mapping`().init(routeMapper.routes)
    }
    String.format("RouteMapper#loadMappingByRouter routes: %d .", routeMapper.routes.size)

    val interceptorChain = registry.interceptorChain
    val defaultInterceptor = registry.defaultInterceptor
    // The interceptor list is created on first use. The default interceptor is appended only when
    // it is non-null, and each run appends it again.
    synchronized(interceptorChain) {
      if (defaultInterceptor != null) {
        if (interceptorChain.interceptors == null) {
          interceptorChain.interceptors = LinkedList()
        }
        interceptorChain.interceptors.add(defaultInterceptor)
      }
    }
    registry.scheme = RouteScheme("pribelor")

    // Interceptors are added in this order. The ones from SparkServiceDelegate and LessonTabHelper
    // are nullable and are skipped when absent.
    SchemeRouter.addInterceptor(CheckAccessHelper.banInterceptor)
    // The access check that sets the ban runs once the device id is known.
    AppLogDeviceInfoHelper.addListener(CheckAccessDeviceIdListener(CheckAccessHelper()))

    SparkServiceDelegate.getSmartRouterInterceptor()?.let {
      SchemeRouter.addInterceptor(it)
    }

    SchemeRouter.addInterceptor(WebviewRouteInterceptor(this))
    SchemeRouter.addInterceptor(LynxWidgetDelegate.getSmartRouterInterceptor())
    SchemeRouter.addInterceptor(PhotoSearchServiceProxy.instance.smartRouterInterceptor)
    SchemeRouter.addInterceptor(PPLServiceProxy.getSmartRouterInterceptor())

    LessonTabHelper.lessonPlayerRouteInterceptor?.let {
      SchemeRouter.addInterceptor(it)
    }
    SchemeRouter.addInterceptor(TakePhotoRouteInterceptor())
  }

  override fun run() {
    val traceDisabled = ChannelUtils.isDebugChannel(BaseApplication.appContext)
    if (!traceDisabled) {
      TaskTracer.begin("InitTask", "InitSmartRouterTask")
    }
    System.currentTimeMillis()
    val token = ColdStartPerformanceTracker.startTask("InitSmartRouterTask", Looper.myLooper() == Looper.getMainLooper())
    try {
      initSmartRouter()
    } finally {
      ColdStartPerformanceTracker.endTask(token)
      if (!traceDisabled) {
        TaskTracer.end("InitTask", "InitSmartRouterTask")
      } else {
        System.currentTimeMillis()
      }
    }
  }

  class WebviewRouteInterceptor(private val task: InitSmartRouterTask) : SmartRouterInterceptor {

    override fun matches(request: RouteRequest): Boolean {
      // Matches both webview and half_webview prefixes, but intercept redirects only the plain
      // webview host.
      return request.originUrl.startsWith("pribelor://webview") || request.originUrl.startsWith("pribelor://half_webview")
    }

    override fun intercept(context: Context, request: RouteRequest): Boolean {
      // The "url" extra, when present, is prefetched before routing continues, whatever the host.
      val intentUrl = if (request.intent.hasExtra("url")) request.intent.getStringExtra("url") else null
      intentUrl?.let {
        Logger.i("InitSmartRouterTask", "onInterceptRoute url=$it")
        WebServiceProxy.prefetchUrl(it)
      }

      val host = Uri.parse("pribelor://webview").host
      val uri = Uri.parse(request.originUrl)
      if (uri.host == host) {
        val isTransparent = uri.getQueryParameter("transparent")?.toBoolean() ?: false
        if (isTransparent) {
          request.redirect(request.url?.replace("pribelor://webview", "pribelor://transparent_webview"))
        }
      }
      return false
    }
  }

  class TakePhotoRouteInterceptor : SmartRouterInterceptor {
    override fun matches(request: RouteRequest): Boolean {
      val url = request.url ?: return false
      val uri = Uri.parse(url)
      val isValidTakePhotoUrl =
        uri.scheme == "pribelor" && uri.host == "take_photo_page"
      if (!isValidTakePhotoUrl) return false

      val forceStandalone =
        uri.getQueryParameter("force_standalone_take_photo")?.toBoolean() == true
      if (forceStandalone) return false

      // The home page config snapshot is consulted only when fixed-home eligibility is false. A
      // null snapshot counts as disabled.
      val isFixedHomeEligible = readFixedHomeEligibility()
      val isNewHomeEnabled = isFixedHomeEligible
        || HomePageConfigProxy.instance.getHomePageConfigSnapshot()?.isEnabled == true
      if (isNewHomeEnabled) return false

      return true
    }

    override fun intercept(context: Context, request: RouteRequest): Boolean {
      val url = request.url ?: return false
      val uri = Uri.parse(url)
      val newUri = Uri.Builder()
        .scheme(uri.scheme)
        .authority(Uri.parse("pribelor://homePage").authority)
        .apply {
          val excludeKeys = setOf("key_tab_id", "homeTabId")
          uri.queryParameterNames.forEach { key ->
            if (!excludeKeys.contains(key)) {
              uri.getQueryParameters(key).forEach { value ->
                appendQueryParameter(key, value)
              }
            }
          }
          appendQueryParameter("key_tab_id", "home_fragment")
          appendQueryParameter("homeTabId", "take_photo")
        }
        .build()
      request.redirect(newUri.toString())
      return false
    }
  }
}
