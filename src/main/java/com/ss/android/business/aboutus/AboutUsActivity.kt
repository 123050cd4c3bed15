/*
 * Runs the About Us screen. onCreate binds each static row once. The online-safety row shows only
 * for the Australian region. Data export and account removal show only when
 * CheckAccessHelper.isExportable. The version text is filled in, and the policy, terms and info
 * rows get listeners that open web pages. When DebugSettings.isSwitchEnabled is off, it also posts
 * an empty JSON body whose response goes to a DebugResponseListener. onResume rebinds the
 * remove-account row on every return, following the current login state. Views are looked up
 * through findCachedView. pageInfo gives the listeners the from_page value.
 */
package com.ss.android.business.aboutus

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import debug.PostCallback
import ui.click.setOnClickBlock
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.common.utility.StringUtils
import com.bytedance.frameworks.baselib.network.http.util.UrlSplit
import com.bytedance.ttnet.utils.RetrofitUtils
import com.renvenia.android.h.intelligence.R
import com.google.gson.JsonParser
import com.welsato.common.track.PageInfo
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getColorCompat
import com.ss.android.common.utility.extension.gone
import com.ss.android.common.utility.extension.setVisibleOrGone
import com.ss.android.common.utility.extension.visible
import com.ss.android.eventgenerator.monitor.AccountCancelTrackHelper
import com.ss.android.infrastructure.ban.CheckAccessHelper
import com.ss.android.infrastructure.region.Region
import com.ss.android.infrastructure.region.RegionResolver
import com.ss.android.service.account.AccountServiceProxy
import com.ss.android.service.debug.IDebugService
import com.ss.common.network.INetworkApi
import com.ss.commonbusiness.context.BaseActivity
import config.ConfigManager
import debug.DebugResponseListener
import app.debug3.DebugSettings
import http.Header
import kotlinx.coroutines.launch
import navigation.openAndAwait
import org.json.JSONObject
import config.CommonParamsContext
import router.SchemeRouter
import app.servicelocator.ServiceLocator
import app.toast.ToastManager

class AboutUsActivity : BaseActivity() {

  var counter = 0

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val region = RegionResolver.getCurrentRegion()
    (findCachedView(R.id.open_australian_online_safety) as LinearLayout).setVisibleOrGone(
      region.code == Region.AUSTRALIA.code
    )
    (findCachedView(R.id.open_australian_online_safety) as LinearLayout?)?.setOnClickListener(OnlineSafetyClickListener(this))
    (findCachedView(R.id.ll_privacyPolicy) as LinearLayout?)?.setOnClickListener(
      PrivacyPolicyClickListener(this))
    (findCachedView(R.id.ll_terms_of_services) as LinearLayout?)?.setOnClickListener(
      TermsOfServiceClickListener(this)
    )
    (findCachedView(R.id.open_source) as LinearLayout?)?.setOnClickListener(
      UserAgreementClickListener(this)
    )

    // Only the download row gets a listener here. The remove-account row's click is bound in
    // onResume.
    if (CheckAccessHelper.isExportable) {
      (findCachedView(R.id.remove_account) as LinearLayout?)?.visible()
      (findCachedView(R.id.download_data) as LinearLayout?)?.visible()
      (findCachedView(R.id.download_data) as LinearLayout?)?.setOnClickListener(
        DataExportClickListener(this)
      )
    } else {
      (findCachedView(R.id.remove_account) as LinearLayout?)?.gone()
      (findCachedView(R.id.download_data) as LinearLayout?)?.gone()
    }

    (findCachedView(R.id.tv_version) as GTextView).text =
      getString(R.string.flutter_version, DebugSettings.appName)

    (findCachedView(R.id.tv_version) as GTextView).setOnClickListener(VersionInfoClickListener(this))
    (findCachedView(R.id.extra_info) as GTextView).setOnClickListener(CopyInfoClickListener(this))

    // 开关未开启时向探测地址发送空 JSON 请求，结果交给 DebugResponseListener 处理
    if (!DebugSettings.isSwitchEnabled) {
      val url = "https://probe.example"
      val postParams = JSONObject()
      val listener = DebugResponseListener()
      if (StringUtils.isEmpty(url)) {
        DebugSettings.isSwitchEnabled = false
      }
      // Turns the org.json object into a Gson JsonObject through its string form, which is the
      // type passed to postJson.
      val jsonParams = JsonParser().parse(postParams.toString()).asJsonObject
      val queryMap = LinkedHashMap<String, String>()
      // The pair's first element becomes the Retrofit base URL and the second the relative path.
      // The same queryMap instance is forwarded to postJson.
      val urlPair = UrlSplit.hostAndPath(url, queryMap)
      val baseUrl = urlPair.first as String
      val relativePath = urlPair.second as String
      val headers = ArrayList<Header>()
      val api = RetrofitUtils.createService(baseUrl, INetworkApi::class.java)
      // If no service can be created, no request is sent and the listener is never called.
      if (api != null) {
        api.postJson(true, Int.MAX_VALUE, relativePath, queryMap, jsonParams, headers, CommonParamsContext())
          .enqueue(PostCallback(listener))
      }
    }
  }

  override fun onResume() {
    super.onResume()

    // Runs on each resume, so a login change made while away takes effect when the screen returns.
    val remoteAccountBtn = findCachedView(R.id.remove_account) as LinearLayout?
    val remoteAccountText = findCachedView(R.id.remove_account_text) as GTextView?
    val remoteAccountIcon = findCachedView(R.id.remove_account_icon) as ImageView?

    if (AccountServiceProxy.isLogin) {
      remoteAccountBtn?.setOnClickBlock {
        AccountCancelTrackHelper.logAccountDeleteClick(this)
        // The coroutine is tied to this activity's lifecycle, so it is cancelled if the activity
        // is destroyed while it waits.
        lifecycleScope.launch {
          val route = SchemeRouter.buildRoute(BaseApplication.appContext, "pribelor://webview")
          route.intent.putExtra(
            "url",
            if (ServiceLocator.get(IDebugService::class.java, "com/ss/android/service/debug/IDebugService").isBoeEnabled()) "https://${ConfigManager.gauthI18BoeHost}/delete-account" else "https://h5.webapp.example/delete-account",
          )
          route.intent.putExtra("intent_key_show_toolbar", false)
          route.intent.putExtra(
            "from_page",
            pageInfo?.pageName,
          )
          // Suspends until the opened page returns, so the login check below sees the state after
          // deletion.
          route.openAndAwait(0)
          // 网页返回后若已退出登录，关闭当前页面
          if (!AccountServiceProxy.isLogin) {
            finish()
          }
        }
      }
      // Both views must exist in the layout, or these assertions throw.
      remoteAccountIcon!!.setImageResource(R.drawable.ui_standard_common_delete)
      remoteAccountText!!.setTextColor(getColorCompat(R.color.ui_standard_color_grey_text1))
    } else {
      // Logged-out users get only a toast; no page is opened.
      remoteAccountBtn?.setOnClickBlock {
        AccountCancelTrackHelper.logAccountDeleteClick(this)
        val text = getString(R.string.common_account_deletion_toast1)
        ToastManager.builder(this).showCommon(text)
      }
      remoteAccountIcon!!.setImageResource(R.drawable.ui_standard_common_delete_disable)
      remoteAccountText!!.setTextColor(getColorCompat(R.color.ui_standard_color_grey_text6))
    }
  }

  /**
   * Both accessors are backed by the pageInfo field that the click listeners read.
   */
  override fun getCurrentPageInfo(): PageInfo? {
    return pageInfo
  }

  override fun setCurrentPageInfo(pageInfo: PageInfo?) {
    this.pageInfo = pageInfo
  }

  var pageInfo: PageInfo? = PageInfo.create("about_us")

  val viewCache: MutableMap<Int, View> = LinkedHashMap()

  /**
   * Memoizes findViewById by id, but only hits are stored. A missing id is looked up again on
   * every call, and a found view is returned from the map afterwards even if the layout changes.
   */
  fun findCachedView(id: Int): View? {
    var view = viewCache[id]
    if (view == null) {
      view = findViewById(id)
      if (view != null) {
        viewCache[id] = view
      }
    }
    return view
  }

  override fun getLayoutResId(): Int {
    return R.layout.flutter_activity_about_us
  }

}
