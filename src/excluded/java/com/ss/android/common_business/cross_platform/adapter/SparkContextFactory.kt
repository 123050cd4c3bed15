package com.ss.android.common_business.cross_platform.adapter

import android.app.Activity
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import bridge.adapter.BridgeInfoProvider
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.api.a_2
import com.bytedance.hybrid.spark.api.d0_2
import com.bytedance.hybrid.spark.api.i0_2
import com.bytedance.hybrid.spark.api.l_2
import com.bytedance.hybrid.spark.api.p_2
import com.bytedance.hybrid.spark.api.v_2
import com.bytedance.hybrid.spark.page.SparkActivity
import com.bytedance.lynx.hybrid.LynxKitInitParams
import com.bytedance.lynx.hybrid.f_2
import com.bytedance.lynx.hybrid.webkit.WebKitInitParams
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.common.utility.extension.getQueryParameterOrNull
import com.ss.android.common_business.cross_platform.EhiSparkPageAdapter
import com.ss.android.common_business.cross_platform.FillCommonParamsLambda
import com.ss.android.common_business.cross_platform.adapter.activity.EhiSparkActivityAdapter
import com.ss.android.common_business.cross_platform.adapter.card.EhiSparkCardAdapter
import com.ss.android.common_business.cross_platform.adapter.popup.EhiSparkPopupAdapter
import com.ss.android.common_business.cross_platform.adapter.web.EhiSparkWebViewHeaderInterceptor
import com.ss.android.common_business.cross_platform.adapter.web.WebAdapterUtils
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.android.infrastructure.storage.CommonSP
import com.ss.android.infrastructure.storage.ZenraVioPreferences
import com.ss.android.service.lynx.LynxBridgeHandler
import com.ss.android.service.lynx.LynxWidgetDelegate
import deviceprofile.DeviceProfileServiceProxy
import flutter.service.FlutterServiceDelegate
import app.solrania.ActivityCodeProvider
import app.solrania.SolraNiaTriggerActivityCodeServiceProxy
import lynxdata.LynxInitData
import org.json.JSONObject
import spark.bridge.LynxCallback
import spark.bridge.PageResult
import spark.bridge.SparkDevTrackPageInfo
import spark.bridge.SparkServiceDelegate

/**
 * Builds a SparkContext for a url. The container adapter is chosen by host, and shared parameters
 * are filled in.
 */
object SparkContextFactory {
  /**
   * Keyed by SparkActivity. getAdapter returns null for any other activity.
   */
  @JvmField
  val activityAdapters = mutableMapOf<SparkActivity, EhiSparkCommonAdapter>()

  fun createSparkContextWithDefaults(
    url: String,
    keepAlive: Boolean,
    initData: String,
    extras: Map<String, String>?,
    nativePageCreateCallBack: LynxCallback? = null,
    pageAnimationCallback: l_2? = null,
    fixStatusBar: Boolean = false,
    onContainerCreated: ((PageResult) -> Unit)? = null
  ): SparkContext {
    // Defaults are: not a lynx card, and no lifecycle, bridge, devtools data, safe area or ab
    // group.
    return createSparkContext(
      url,
      keepAlive,
      initData,
      extras,
      nativePageCreateCallBack,
      pageAnimationCallback,
      fixStatusBar,
      false,
      null,
      null,
      null,
      onContainerCreated,
      null,
      null,
      null
    )
  }

  fun getAdapter(activity: Activity): EhiSparkCommonAdapter? {
    return activityAdapters[activity]
  }

  fun createSparkContext(
    url: String,
    keepAlive: Boolean,
    initData: String,
    extras: Map<String, String>?,
    nativePageCreateCallBack: LynxCallback?,
    pageAnimationCallback: l_2?,
    fixStatusBar: Boolean,
    // 用来区分是 lynx card 还是 spark 组件
    isLynxCard: Boolean,
    lifecycle: Lifecycle?,
    lynxCardAttachedToActivity: LiveData<Boolean>?,
    bridgeRegistry: LynxBridgeHandler?,
    onContainerCreated: ((PageResult) -> Unit)?,
    sparkDevtoolsData: SparkDevTrackPageInfo?,
    safeAreaTop: Int?,
    abGroup: String?
  ): SparkContext {
    val uri = url.toUri()
    // initData comes from the argument, then the url's initData, then the initData inside the
    // "url" parameter, else empty. With an empty argument,
    // ?url=https%3A%2F%2Fh%2Fp%3FinitData%3D%7B%7D gives "{}".
    val finalInitData = initData.takeIf { it.isNotEmpty() }
      ?: uri.getQueryParameterOrNull("initData")?.takeIf { it.isNotEmpty() }
      ?: uri.getQueryParameterOrNull("url")?.toUri()?.getQueryParameterOrNull("initData").orEmpty()
    // full page hosts open as an activity, everything else as a popup
    val contentType = if (isLynxCard) {
      KitType.VIEW
    } else if (uri.host.let { it == "webview" || it == "lynxview" }) {
      KitType.ACTIVITY
    } else {
      KitType.POPUP
    }
    // immersiveMode=true forces full screen. Otherwise fixStatusBar decides.
    var isFullScreen = fixStatusBar
    if (uri.getQueryParameter("immersiveMode") == "true") {
      isFullScreen = true
    }
    val containerAdapter = when (contentType) {
      KitType.ACTIVITY -> {
        EhiSparkActivityAdapter(
          url,
          keepAlive,
          isFullScreen,
          onContainerCreated,
          nativePageCreateCallBack
        ).apply {
          this.backPressListener =
            LynxWidgetDelegate.getPageReadyTimeOutScene(uri.getQueryParameterOrNull("url").orEmpty(), finalInitData)
        }
      }
      KitType.POPUP -> {
        EhiSparkPopupAdapter(
          url,
          keepAlive,
          nativePageCreateCallBack,
          onContainerCreated
        )
      }
      else -> {
        // The VIEW kind needs a non-null lifecycle, otherwise this throws.
        EhiSparkCardAdapter(
          url,
          keepAlive,
          lifecycle!!,
          nativePageCreateCallBack,
          lynxCardAttachedToActivity,
          sparkDevtoolsData
        )
      }
    }
    (containerAdapter as? EhiSparkPageAdapter)?.extras = extras
    containerAdapter.bridgeHandler = bridgeRegistry
    val triggerActivityCodeInfo = ActivityCodeProvider.resolve(
      SolraNiaTriggerActivityCodeServiceProxy.triggerActivityCode
    )
    val context = SparkContext()
    ExtensionUtils.runSafely(FillCommonParamsLambda(url, context), null)
    // Only extras whose key is in sparkWhiteListParamList are passed to the context.
    SettingManagerDelegator.webViewSetting().sparkWhiteListParamList.forEach { whiteKey ->
      extras?.get(whiteKey)?.let { context.K(whiteKey, it) }
    }
    when (contentType) {
      KitType.ACTIVITY -> {
        containerAdapter as p_2
        // The stored list is read or created, extended and written back while holding the context
        // lock.
        synchronized(context) {
          val am = context.a(d0_2::class.java) ?: d0_2(ArrayList())
          am.a.add(containerAdapter)
          context.h(d0_2::class.java, am)
        }
      }
      KitType.POPUP -> {
        containerAdapter as v_2
        synchronized(context) {
          val hideable =
            context.a(i0_2::class.java) ?: i0_2(ArrayList())
          hideable.a.add(containerAdapter)
          context.h(i0_2::class.java, hideable)
        }
      }
      else -> {}
    }
    context.J(containerAdapter.containerCallback)
    context.h(
      a_2::class.java,
      object : a_2 {
        override fun j0(kitInitParam: f_2) {
          kitInitParam.let { schemaHas ->
            when (schemaHas) {
              is WebKitInitParams -> {
                EhiSparkWebViewHeaderInterceptor.intercept(schemaHas)

                schemaHas.c = WebAdapterUtils()
              }
              is LynxKitInitParams -> {
                val lynxData = LynxInitData()
                // add the target page and tutor collection to the init data of a tutor page
                val finalLynxData = if (containerAdapter is EhiSparkActivityAdapter) {
                  containerAdapter.pageIdentity?.let { sessionId ->
                    val perference = ZenraVioPreferences
                    val tutorCollection = perference.tutorCollection
                    val tutorV133Collection = perference.tutorV133Collection
                    // Unparseable initData starts from an empty object, dropping its text. A
                    // missing "data" object is created. Empty initData yields
                    // {"data":{"targetPageId":…,"askTutorInformationCollection":…,"isSubjectList":false}}.
                    val data = runCatching { JSONObject(finalInitData) }.getOrDefault(JSONObject())
                    val innerData = data.optJSONObject("data") ?: JSONObject()
                    innerData.put("targetPageId", sessionId.sessionId)
                    // The V133 collection wins when it is non-empty, and isSubjectList tells which
                    // collection was sent.
                    val isSubjectList = tutorV133Collection.isNotEmpty()
                    innerData.put(
                      "askTutorInformationCollection",
                      if (isSubjectList) tutorV133Collection else tutorCollection
                    )
                    innerData.put("isSubjectList", isSubjectList)
                    data.put("data", innerData)
                    data.toString()
                  } ?: finalInitData
                } else {
                  finalInitData
                }
                lynxData.put("lynxData", finalLynxData)
                schemaHas.s(lynxData)

                schemaHas.i()?.templateData?.f()
              }
            }
          }
        }
      }
    )
    if (pageAnimationCallback != null) {
      context.h(
        l_2::class.java,
        pageAnimationCallback
      )
    }
    // Language and locale both get the same tag.
    context.h["appLanguage"] = FlutterServiceDelegate.getStarlingTag()
    context.h["appLocale"] = FlutterServiceDelegate.getStarlingTag()
    // The abGroup argument, when given, later overrides this stored value.
    context.h["abGroupConfig"] = CommonSP.abGroupConfig
    // A missing device score is sent as 0.
    context.h["deviceScore"] = DeviceProfileServiceProxy.getDeviceScoreFromSp() ?: 0f
    // Sent as 1 or 0 rather than as a boolean.
    context.h["gauth_is_ttp"] = if (SparkServiceDelegate.isUSTTP()) 1 else 0
    context.h["activityCode"] = triggerActivityCodeInfo.activityCode
    context.h["activityCodeV2"] = triggerActivityCodeInfo.activityCodeV2
    // A missing safe area is sent as 0.
    context.h["safeAreaHeight"] = safeAreaTop ?: 0
    context.h["gauth_container"] = "spark"
    abGroup?.let { context.h["abGroupConfig"] = it }
    context.e = "gauth_app"
    context.h(BridgeInfoProvider::class.java, containerAdapter.bridgeInfoProvider)
    context.S(url)
    return context
  }
}
