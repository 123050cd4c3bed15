/*
 * A header view that inflates its own layout and then shows an avatar, either a nickname area or a
 * sign-in area, a grade label, a ticket count and a points count, each filled in by setters the
 * host calls. The constructor's init block wires the ticket and points areas to open their coin
 * pages and log a click event. The points click also hides a "new" tag. The host must call
 * init(provider) to bind the Plus badge. In it, SubscribeManager's change stream toggles the
 * badge, and an impression is logged when the badge is visible and the subscribe view model
 * reports true.
 */
package com.ss.android.business.profile.item.header

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.common.track.EventLogger
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.LogParams
import com.ss.android.business.profile.item.IProfileProvider
import lib.core.base.common.res.DebugIds
import lib.core.base.common.res.DebugLayouts
import lib.core.base.common.res.StringRes
import lib.core.base.common.ui.ext.getString
import lib.core.base.common.ui.ext.hide
import lib.core.base.common.ui.ext.isVisible
import lib.core.base.common.ui.ext.onClick
import lib.core.base.common.ui.ext.show
import lib.core.base.common.viewmodel.SubscribeViewModel
import lib.core.base.service.coins.CoinsPageParams
import lib.core.base.service.coins.CoinsSwitch
import lib.core.base.service.plus.PlusClickParams
import lib.core.base.service.plus.SubscribeManager
import lib.core.base.settings.local.DemoSettings
import lib.core.util.text.format.NumberFormatter
import lib.track.event.builder.EventBuilder

/**
 * 个人票券与学分展示模块
 *
 * 1. 展示个人头像
 * 2. 动态展示昵称/登录标签
 * 3. 订阅徽标展示
 * 4. 票券与学分展示
 */
class ProfileCoinsHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defAttrs: Int = 0
) : FrameLayout(context, attrs, defAttrs) {

    // 头像
    private val profileIcon: SimpleDraweeView by lazy {
        // Child views are looked up on first use, which happens only after the layout is inflated
        // in the init block.
        findViewById(DebugIds.profile_avatar)
    }

    // 已登录状态下的信息容器
    private val profileNameContainer: View by lazy {
        findViewById(DebugIds.profile_name_container)
    }

    // 昵称
    private val profileName: TextView by lazy {
        findViewById(DebugIds.profile_name)
    }

    // 订阅(Plus)徽标
    private val plusBadge: ImageView by lazy {
        findViewById(DebugIds.profile_plus)
    }

    // 未登录状态的信息容器
    private val signInContainer: View by lazy {
        findViewById(DebugIds.sign_in_container)
    }

    // 票券数量
    private val profileTicket: TextView by lazy {
        findViewById(DebugIds.profile_tickets)
    }

    // 票券容器，点击打开票券页面
    private val profileTicketLayout: View by lazy {
        findViewById(DebugIds.profile_tickets_layout)
    }

    // 学分数量及等值金额
    private val profilePointCount: TextView by lazy {
        findViewById(DebugIds.profile_points)
    }

    // 学分容器：点击打开学分页面
    private val profilePointLayout: View by lazy {
        findViewById(DebugIds.profile_points_layout)
    }

    // 等级展示
    private val profileGradeView: TextView? by lazy {
        // The grade label and the new tag are nullable, and every use goes through ?., so a layout
        // without them is tolerated.
        findViewById<TextView>(DebugIds.profile_grade)
    }

    // 学分入口的新标签
    private val profilePointsNewTag: View? by lazy {
        findViewById<View>(DebugIds.profile_points_new_tag_bg)
    }

    init {
        // The inflate must run before setTicketInfo and the click wiring, because both touch the
        // lazily found views.
        View.inflate(context, DebugLayouts.flutter_profile_coins_header, this)
        // The ticket count starts as "0" until the host supplies a real value.
        setTicketInfo(0)
        profileTicketLayout.onClick {
            CoinsSwitch.openCoinsTicketPage(CoinsPageParams(source = "me_page"))
            // The event is logged only when the hosting context implements ITrackHandler. The page
            // still opens otherwise. The ticket and points clicks send the same event name with an
            // empty question_id.
            if (context is ITrackHandler) {
                val params = LogParams()
                params.put("question_id", "")
                val event = EventBuilder.create("ticket_coin_enter_click")
                event.params.putAllIfNotExit(params)
                EventLogger.instance.log(context, event)
            }
        }
        // The new tag starts hidden when the setting is off. Otherwise it stays until the points
        // area is first clicked.
        if (!DemoSettings.showPointsNewTag) profilePointsNewTag?.hide()
        profilePointLayout.onClick {
            CoinsSwitch.openCoinsPage(CoinsPageParams(source = "me_page"))
            if (context is ITrackHandler) {
                val params = LogParams()
                params.put("question_id", "")
                val event = EventBuilder.create("ticket_coin_enter_click")
                event.params.putAllIfNotExit(params)
                EventLogger.instance.log(context, event)
            }
            // The click stores that the tag was seen and hides it on this view.
            DemoSettings.pointsNewTagSeen = true
            profilePointsNewTag?.hide()
        }

        // Children may draw outside this view's bounds.
        clipChildren = false
    }

    /**
     * 设置头像
     */
    fun setAvatar(avatar: String) {
        profileIcon.setImageURI(avatar)
    }

    /**
     * 设置头像点击事件
     */
    fun setAvatarClickListener(listener: () -> Unit) {
        // Taps on the avatar are forwarded to the caller's lambda.
        profileIcon.onClick {
            listener.invoke()
        }
    }

    /**
     * 设置个人信息叠加区域点击事件
     */
    fun setProfileDetailClickListener(listener: () -> Unit) {
        // 未登录状态下的[登录]点击事件
        signInContainer.onClick(SignInClickListener(listener))
        // 已登陆状态下的[名称区域]点击事件
        profileNameContainer.onClick(ProfileNameClickListener(listener))
    }

    /**
     * 等级展示处理：为空时隐藏
     */
    fun setProfileGrade(grade: String) {
        // An empty grade hides the label. For example, "3" is shown via the community_author_grade
        // format string.
        if (grade.isEmpty()) {
            profileGradeView?.hide()
        } else {
            profileGradeView?.show()
            profileGradeView?.text =
                getString(StringRes.community_author_grade, grade)
        }
    }

    /**
     * 用户名称设置
     *
     * @param name: 用户名称
     */
    fun setProfileName(name: String?) {
        // A null name falls back to the default nickname string. An empty string is shown as is.
        profileName.text = name ?: resources.getString(StringRes.account_default_nickname)
    }

    /**
     * 登陆状态处理：登录态与非登录态，展示项与行为不同
     */
    fun setSignState(isLogin: Boolean) {
        // The logged-out state hides the avatar and the grade. The logged-in branch does not
        // re-show the grade, which is left to setProfileGrade.
        if (isLogin.not()) {
            signInContainer.show()
            profileNameContainer.hide()
            profileIcon.hide()
            profileGradeView?.hide()
        } else {
            signInContainer.hide()
            profileNameContainer.show()
            profileIcon.show()
        }
    }

    /**
     * 票券数设置
     */
    fun setTicketInfo(current: Int) {
        // For example, -1 shows "-", 999 shows "999", 1000 or more shows "999+", and 0 shows "0".
        if (current < 0) {
            // 负数时不展示票券数
            profileTicket.text = "-"
        } else if (current >= 1000) {
            profileTicket.text = "999+"
        } else {
            profileTicket.text = current.toString()
        }
    }

    /**
     * 学分设置
     */
    fun setPoints(i: Int, money: String = "0") {
        // Only positive values are passed through NumberFormatter and combined with money. For
        // example, 0 shows "0" and -5 shows "-5", and money is ignored in that branch.
        if (i > 0) {
            val number = NumberFormatter.format(i)
            profilePointCount.text =
                getString(StringRes.profile_points_equals, number, money)
        } else {
            profilePointCount.text = i.toString()
        }
    }

    /**
     *  绑定订阅状态与徽标
     */
    fun init(provider: IProfileProvider) {
        // If the provider returns no view model, the first observer is skipped and the second
        // observer's value check is never true.
        val subscribeViewModel = provider.viewModel(SubscribeViewModel::class.java)
        // When the subscribe stream emits true and the badge is already visible, an impression is
        // logged.
        subscribeViewModel?.subscribeLiveData()?.observe(provider.lifecycleOwner(), Observer {
            if (it) {
                if (plusBadge.isVisible) {
                    val handler = provider.tracker().trackHandler
                    // Pairs with null values are skipped. Here there is a single non-null pair.
                    val pairs = arrayOf<Pair<String, Any?>>("type" to "badge")
                    val event = EventBuilder.create("subscribe_page_entry_impression")
                    for ((key, value) in pairs) {
                        if (value != null) {
                            event.params.put(key, value)
                        }
                    }
                    // With no tracker handler, the event goes through the global logEvent instead.
                    if (handler != null) {
                        EventLogger.instance.log(handler, event)
                    } else {
                        EventLogger.logEvent(event)
                    }
                }
            }
        })
        SubscribeManager.getSubscribeChangeLiveData()
            .observe(provider.lifecycleOwner(), Observer {
                // Badge visibility follows each SubscribeManager emission. The impression is then
                // gated on the view model's current value, so either observer can log it depending
                // on which stream emits second.
                plusBadge.isVisible = it
                if (plusBadge.isVisible) {
                    if (subscribeViewModel?.subscribeLiveData()?.value == true) {
                        val handler = provider.tracker().trackHandler
                        val pairs = arrayOf<Pair<String, Any?>>("type" to "badge")
                        val event = EventBuilder.create("subscribe_page_entry_impression")
                        for ((key, value) in pairs) {
                            if (value != null) {
                                event.params.put(key, value)
                            }
                        }
                        if (handler != null) {
                            EventLogger.instance.log(handler, event)
                        } else {
                            EventLogger.logEvent(event)
                        }
                    }
                }
            })
        // A badge click logs an entry click with type "badge" before launching the Plus flow.
        plusBadge.onClick {
            val handler = provider.tracker().trackHandler
            val pairs = arrayOf<Pair<String, Any?>>("type" to "badge")
            val event = EventBuilder.create("subscribe_page_entry_click")
            for ((key, value) in pairs) {
                if (value != null) {
                    event.params.put(key, value)
                }
            }
            if (handler != null) {
                EventLogger.instance.log(handler, event)
            } else {
                EventLogger.logEvent(event)
            }
            // The Plus flow is launched with my_profile and banner params and the me_page source.
            SubscribeManager.launchForPlusClick(PlusClickParams("my_profile", "banner"), "me_page")
        }
    }

    // 未登录时登录区域点击事件
    class SignInClickListener(private val listener: () -> Unit) : View.OnClickListener {
        /**
         * Both wrapper classes simply forward the click to the caller's lambda, ignoring the
         * clicked view.
         */
        override fun onClick(v: View?) = listener.invoke()
    }

    // 已登录时个人信息区域点击事件
    class ProfileNameClickListener(private val listener: () -> Unit) : View.OnClickListener {
        override fun onClick(v: View?) = listener.invoke()
    }
}
