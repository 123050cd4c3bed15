/*
 * Builds a developer debug panel inside a fragment: once the activity is created it styles the
 * status bar, writes device and user identifiers into a description text, shows model info, and
 * fills a RecyclerView with click, switch and input rows. Switch rows are driven by small function
 * objects that take a SwitchCompat, set its label and initial state from the debug service, and
 * then attach a listener that writes changes back to that service. All rows and actions share the
 * one lazily loaded IDebugService held by the fragment. Helper objects are handed the fragment
 * itself, so they can reach its internal members.
 */
package com.ss.android.business.debug

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.common.utility.UIUtils
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON
import com.welsato.h.service.proto.Pb_I_Service
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import com.ss.android.business.debug.view.DebugClickItem
import com.ss.android.business.debug.view.DebugInputItem
import com.ss.android.business.debug.view.DebugSwitchItem
import com.ss.android.common.applog.TeaAgent
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.common.utility.utils.ThreadManager
import com.ss.android.service.anydoor.IAnyDoorService
import com.ss.android.service.debug.IDebugService
import com.ss.android.service.isolate.IIsolateService
import com.ss.common.ehiaccount.provider.AccountProvider
import com.ss.commonbusiness.context.BaseFragment

import io.reactivex.android.schedulers.AndroidSchedulers

import lib.base.biz.debug.common.view.ViewUtils
import lib.base.biz.debug.listener.DescriptionClickListener
import lib.base.biz.debug.listener.LoadDebugInfoError
import lib.base.biz.debug.listener.LoadDebugInfoSuccess
import com.renvenia.android.h.intelligence.R
import lib.base.biz.device.model.info.ModelInfoHelper
import feed.list.FeedAdapter as ChatAdapter
import feed.list.FeedItem as BaseItem
import router.RouteBuilder

import kotlin.reflect.KMutableProperty

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import unnamed.PagingLinearLayoutManager

@SuppressLint("SetTextI18n")
class DebugFragment : BaseFragment() {
  /**
   * Loaded on first access and reused afterwards, so the list's initial values and every action
   * object read and write the same service instance.
   */
  internal val debugService: IDebugService by lazy { ClaymoreServiceLoader.loadFirst(IDebugService::class.java) }

  /**
   * Each read builds a new lambda that does nothing when invoked; the same holds for
   * buttonResetDevice below.
   */
  private val buttonCheckUpdate: () -> Unit
    get() = {}

  private val buttonResetDevice: () -> Unit
    get() = {}

  /**
   * The init methods look up root_view, tv_description, tv_info and rv_debug_panel in this layout.
   */
  override fun fragmentLayoutId(): Int = R.layout.flutter_debug_fragment

  /**
   * This runs once the fragment's view exists, which requireView in the init methods relies on.
   */
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    initTopBar()
    initDescription()
    initInfoView()
    initRecyclerView()
  }

  /**
   * Nothing is styled when either the view's root_view or the host activity is missing.
   */
  private fun initTopBar() {
    val activity = lifecycleActivity
    val rootView = view?.findViewById<LinearLayout>(R.id.root_view)
    if (rootView != null && activity != null) {
      // This condition holds from API 19 upwards.
      if (Build.VERSION.SDK_INT > 18) {
        // The status bar is made fully transparent below, so the root is padded by its height to
        // keep content from being drawn under it.
        rootView.setPadding(0, UIUtils.getStatusBarHeight(activity), 0, 0)
      }
      // Below API 23 the status bar gets an opaque grey, otherwise it stays fully transparent
      var colorSTSB = 0
      if (Build.VERSION.SDK_INT < 23) {
        val mSystemStatusBarSemiTransRatio = 51
        // With a ratio of 51 this is 255 * (1 - 51/255) + 0.5 = 204.5, truncated to 204 (0xCC), so
        // colorSTSB becomes 0xFFCCCCCC.
        val gray = (255 * (1.0f - mSystemStatusBarSemiTransRatio / 255.0f) + 0.5).toInt()
        // Alpha 0xff goes in the top byte, and the same grey value is placed in the red, green and
        // blue bytes.
        colorSTSB = (0xff shl 24) or
                (gray shl 16) or
                (gray shl 8) or
                gray
      }
      ViewUtils.setStatusBarFullyTransparent(activity)

      // This runs after the transparent setup, so from API 23 on the colour passed is 0.
      ViewUtils.setStatusBarColor(activity, colorSTSB)
    }
  }

  /**
   * A logged-in user gets the UserId line straight away with no network call. Only a logged-out
   * user triggers the debug-info request.
   */
  private fun initDescription() {
    if (AccountProvider.isLoggedIn()) {
      updateDescription(true, null)
    } else {
      // This shows "OdinId: undefined" until the request answers. The request runs on the io
      // scheduler, and its listeners are called on the main thread.
      updateDescription(false, null)
      val loadDebugInfoReq = PB_EHI_COMMON.LoadDebugInfoReq()
      // The subscription is registered under the "loadDebugInfo" key.
      addDisposable(
        "loadDebugInfo",
        Pb_I_Service
          .loadDebugInfoRxJava(loadDebugInfoReq)
          .subscribeOn(ThreadManager.ioScheduler())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(LoadDebugInfoSuccess(this), LoadDebugInfoError)
      )
    }

    // The listener is given the fragment itself rather than the text.
    requireView().findViewById<TextView>(R.id.tv_description).setOnClickListener(DescriptionClickListener(this))
  }

  /**
   * The text is set synchronously from ModelInfoHelper first. The loader then runs on the IO
   * dispatcher inside lifecycleScope, so its coroutine is cancelled when the fragment's lifecycle
   * is destroyed.
   */
  private fun initInfoView() {
    val infoText = ModelInfoHelper.getModelInfoStr()
    val infoView = requireView().findViewById<AppCompatTextView>(R.id.tv_info)
    infoView.text = (infoText)
    lifecycleScope.launch(Dispatchers.IO) {
      ModelInfoLoader(this@DebugFragment).load()
    }
  }

  /**
   * Rows appear in the order they are added, so moving an add call reorders the panel.
   */
  private fun initRecyclerView() {
    val items = mutableListOf<BaseItem>()

    // Only the local test, update and OCR-edit channels count as debug channels. On any other
    // channel this returns before an adapter or layout manager is set, so the panel list stays
    // empty.
    if (!ChannelUtils.isDebugChannel(BaseApplication.getInst())) return

    items.add(
      DebugClickItem("bookmark detail", "打开") {
        RouteBuilder.buildRoute(
          context,
          "demoapp://bookmark_detail_page"
        ).open()
      }
    )

    // Switch rows are given an action object that receives a SwitchCompat, rather than a fixed
    // title and value.
    items.add(DebugSwitchItem(SwitchBoeAction(this)))

    items.add(
      DebugClickItem(
        "重置为新用户（会清数据）",
        "确定",
        ButtonResetNewUserAction(this)
      )
    )
    items.add(DebugSwitchItem(SwitchPpeAction(this)))
    items.add(DebugSwitchItem(SwitchMockAction(this)))
    items.add(DebugSwitchItem(SwitchQuestionSetup(this)))
    // The input rows take their current value from the debug service when the list is built. Later
    // changes made elsewhere are not reflected until the list is rebuilt.
    items.add(DebugInputItem("网络环境变量", debugService.envHeader, inputAction = EditNetworkEnvAction(this)))
    // EditNumberEnvAction and ClearReceivePlusTicketShowTimeAction are passed as values without a
    // constructor call, so they are not given the fragment.
    items.add(DebugInputItem("模拟加群", "", "", inputAction = EditNumberEnvAction))
    items.add(DebugInputItem("国家码", debugService.countryCode, inputAction = EditCountryEnvAction(this)))
    items.add(DebugInputItem("新会话questionId", debugService.questionId, inputAction = EditQuestionIdEnvAction(this)))
    items.add(DebugInputItem("网络请求语言", debugService.languageTag, "pt-BR", inputAction = EditLanguageEnvAction(this)))
    items.add(DebugSwitchItem(SwitchShowCommunitySetup(this)))
    items.add(DebugInputItem("Web Url", debugService.webInjectUrl, inputAction = EditWebUrlItemAction(this)))
    items.add(DebugInputItem("Open URL:", "", "demoapp://", "跳转", EditOpenUrlAction(this, "demoapp://")))
    items.add(DebugSwitchItem(SwitchGeckoAction(this)))
    // The switch is bound to the enabled property of the any-door service looked up here.
    items.add(createSwitchItem("打开任意门", ClaymoreServiceLoader.loadFirst(IAnyDoorService::class.java).anyDoorEnabledProperty))
    items.add(createSwitchItem("打开 XDebugger（会重启）", debugService.xDebuggerProperty))
    items.add(DebugClickItem("模拟解题详情页", "打开") {
      RouteBuilder.buildRoute(context, "demoapp://machine_solving_page").open()
    })
    items.add(DebugClickItem("模拟新会话页", "打开") {
      RouteBuilder.buildRoute(context, "demoapp://tutor_solving_page").open()
    })
    items.add(createSwitchItem("强制开启 DDL 弹窗", debugService.debugDdlReminderPopupProperty))
    items.add(createSwitchItem("强制开启 DDL 气泡（弹窗打开时无效）", debugService.debugDdlReminderBubbleProperty))
    items.add(DebugSwitchItem(SwitchShowCourseSetup(this)))
    items.add(createSwitchItem("强制开启隐私弹窗", debugService.debugPrivacyDialogProperty))
    items.add(
      DebugClickItem(
        "显示近2分钟日志", "打开", ButtonShowRecentLogAction(this)
      )
    )
    items.add(
      DebugClickItem(
        "最近一次拍搜算法结果", "打开", PhotoSearchLogAction(this)
      )
    )
    items.add(
      DebugClickItem(
        "拍照参数", "打开", TakePhotoLogAction(this)
      )
    )
    items.add(
      DebugClickItem(
        "显示归因数据", "打开"
      ) {
        // This does nothing when the fragment is no longer attached to an activity.
        this@DebugFragment.lifecycleActivity?.let { it ->
          ClaymoreServiceLoader.loadFirst(IIsolateService::class.java).showAppFlayerPage(it.supportFragmentManager)
        }
      }
    )
    items.add(
      DebugClickItem(
        "LaTeX 数据测试", "打开", LaTexTestAction(this)
      )
    )
    items.add(
      DebugClickItem(
        "公共控件", "打开", CommonWidgetAction(this)
      )
    )

    items.add(
      DebugClickItem(
        "日志文件上传", "上传", UploadAlogFileAction(this)
      )
    )
    items.add(DebugClickItem("打开Lynx容器", "打开", LynxOpenAction(this)))
    items.add(DebugClickItem("重置领票弹窗展示时间", "重置", ClearReceivePlusTicketShowTimeAction))

    items.add(DebugSwitchItem(SwitchNewUserAction(this)))

    items.add(DebugClickItem("新用户引导", "打开") {
      RouteBuilder.buildRoute(context, "demoapp://tutorial_page").open()
    })
    items.add(DebugClickItem("广告日志面板", "打开", AdWidgetAction(this)))
    items.add(DebugClickItem("admob广告检查器", "打开", AdInspectorAction(this)))
    items.add(DebugClickItem("admob中介测试套件", "打开", MediaInspectorAction(this)))
    items.add(DebugClickItem("广告位播放测试", "打开", AdMediationAction(this)))


    // PartUpdate is the mode passed for this one-time initial fill.
    val adapter = ChatAdapter()
    // The items are loaded before the adapter is attached to the RecyclerView.
    adapter.updateItems(items, UpdateDataMode.PartUpdate)
    requireView().findViewById<RecyclerView>(R.id.rv_debug_panel).adapter = adapter
    // The layout manager is created with the host activity, which may be null if the fragment is
    // detached.
    requireView().findViewById<RecyclerView>(R.id.rv_debug_panel).layoutManager =
      PagingLinearLayoutManager(lifecycleActivity)

  }

  /**
   * Only request code 10001 is handled; any other code is left to the super call alone. The toast
   * uses the application context, so it does not depend on the fragment still being attached.
   */
  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    when (requestCode) {
      // An empty grantResults, as on a cancelled request, gives null from firstOrNull and is
      // reported as a failure. Only the first result is checked.
      10001 -> {
        val result =
          if (grantResults.firstOrNull() != PackageManager.PERMISSION_GRANTED) "获取写入权限失败！需要手动执行 push 测试文件 sdcard/math_new_user_debug" else "已获取写入权限，请重新打开开关"
        Toast.makeText(BaseApplication.getInst(), result, Toast.LENGTH_LONG).show()
      }
    }
  }

  /**
   * The switch reads and writes the given Boolean property directly, so toggling changes the
   * service state at once.
   */
  private fun createSwitchItem(
    title: String,
    property: KMutableProperty<Boolean>
  ) =
    DebugSwitchItem(SwitcherSetup(title, property))

  /**
   * Returns the same lazily loaded instance, and loads it if this is the first access.
   */
  internal fun fetchDebugService(): IDebugService = debugService

  /**
   * requireView throws IllegalStateException when the view is gone, so this must only be called
   * while the fragment's view exists.
   */
  internal fun updateDescription(
    isLogin: Boolean,
    odinId: String?// 不为空时将展示对应的 odin id
  ) {
    val deviceId = "DeviceId: ${TeaAgent.getServerDeviceId()}"
    // A non-empty odinId always wins. Without one, a logged-in user shows the account userId,
    // which prints "null" when there is no account.
    val userId = if (odinId.isNullOrEmpty()) {
      if (isLogin) "UserId: ${AccountProvider.userInfo?.userId}"
      else "OdinId: undefined"
    } else "OdinId: $odinId"

    // For example, isLogin=false with odinId "42" gives "DeviceId: <server id>\nOdinId: 42". With
    // odinId null it gives "OdinId: undefined" on the second line.
    val description = "$deviceId\n$userId"
    val descriptionView = requireView().findViewById<TextView>(R.id.tv_description)

    descriptionView.text = description
  }

  /**
   * The clipboard is fetched through the application context, so copying works without an attached
   * activity.
   */
  internal fun copyToClipboard(text: CharSequence, label: String) {
    val clipboardManager = BaseApplication.getInst()
      .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // Copying is best effort: any exception from the clipboard is swallowed without feedback.
    try {
      val clip = ClipData.newPlainText(label, text)
      clipboardManager.setPrimaryClip(clip)
    } catch (e: Exception) {
    }
  }

  /**
   * Adds nothing beyond the superclass behaviour.
   */
  override fun onDestroyView() {
    super.onDestroyView()
  }

    /**
     * The checked state is set before the listener is attached, so applying the initial value does
     * not call switchBoe. The other switch actions follow the same order.
     */
    class SwitchBoeAction(private val fragment: DebugFragment) : (SwitchCompat) -> Unit{
        override fun invoke(switchCompat: SwitchCompat) {
            switchCompat.text = "boe环境（会重启）"
            switchCompat.isChecked = fragment.debugService.isBoeEnabled()
            switchCompat.setOnCheckedChangeListener { _, isChecked ->
                fragment.debugService.switchBoe(isChecked)
            }
        }

    }


    /**
     * The checked state comes from isPpeEnabled, and every toggle is forwarded to switchPPE.
     */
    class SwitchPpeAction(private val fragment: DebugFragment):(SwitchCompat) -> Unit{
        override fun invoke(switchCompat: SwitchCompat) {
            switchCompat.text = "PPE环境开关（会重启）"
            switchCompat.isChecked = fragment.debugService.isPpeEnabled()
            switchCompat.setOnCheckedChangeListener { _, isChecked ->
                fragment.debugService.switchPPE(isChecked)
            }
        }

    }

    /**
     * A tap toggles the isMockOn property directly, while a long press opens the mock page
     * instead.
     */
    class SwitchMockAction(private val fragment: DebugFragment) : (SwitchCompat) -> Unit{
        override fun invoke(switchCompat: SwitchCompat) {
            switchCompat.text = "开启mock数据(长按进入编辑面板)"
            switchCompat.isChecked = fragment.debugService.isMockOn
            switchCompat.setOnCheckedChangeListener { _, isChecked ->
                fragment.debugService.isMockOn = isChecked
            }
            // The mock page opens only when the host activity is a DebugActivity; any other host
            // makes the long press do nothing.
            switchCompat.setOnLongClickListener { _ ->
                (fragment.lifecycleActivity as? DebugActivity)?.let { ctx ->
                    ClaymoreServiceLoader.loadFirst(IIsolateService::class.java).openMockPage(ctx.supportFragmentManager)
                }
                // Returning true consumes the long press.
                true
            }
        }

    }

    /**
     * Reads the initial state from isGeckoDebug and forwards toggles to setGeckoDebug.
     */
    class SwitchGeckoAction(private val fragment: DebugFragment) : (SwitchCompat) -> Unit{
        override fun invoke(switchCompat: SwitchCompat) {
            switchCompat.text = "打开Gecko内测"
            switchCompat.isChecked = fragment.debugService.isGeckoDebug()
            switchCompat.setOnCheckedChangeListener { _, isChecked ->
                fragment.debugService.setGeckoDebug(isChecked)
            }
        }
    }

    /**
     * The change runs in a fresh MainScope on the main dispatcher, which is not tied to the
     * fragment's lifecycle. It is skipped if the fragment has no activity when the coroutine runs.
     */
    class SwitchNewUserAction(private val fragment: DebugFragment) : (SwitchCompat) -> Unit{
        override fun invoke(switchCompat: SwitchCompat) {
            switchCompat.text = "新用户模式（废弃暂保留）"
            switchCompat.isChecked = fragment.debugService.isNewUser()
            switchCompat.setOnCheckedChangeListener { _, isChecked ->
                MainScope().launch {
                    fragment.lifecycleActivity?.let { activity ->
                        fragment.debugService.switchNewUserMode(isChecked, activity)
                        // After the mode switch, the switch is re-synced to the state the service
                        // reports, so the shown value follows the service rather than the user's
                        // tap.
                        switchCompat.isChecked = fragment.debugService.isNewUser()
                    }
                }
            }
        }

    }

    /**
     * Ignores every change it is given.
     */
    object NoOpCheckedChangeListener : CompoundButton.OnCheckedChangeListener{
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        }

    }

    companion object {
        /**
         * Private to the companion and not read by any code here.
         */
        private const val TAG = "context-BaseFragment"
    }
}
