/*
 * Runs a screen where the user sees their remaining tickets, enters a six-character code to bind,
 * shares their own invitation code and claims tickets from a remote benefits banner. onCreate
 * wires the views and listeners, registers observers on TicketViewModel's bind-code result and
 * invite summary, and then asks for a summary refresh; bindSummary fills the page from a summary
 * response. initBannerView fetches two banner resources through TianGong and hands them to
 * updateBenefitsBanner and updateInviteBanner. The claiming flag is shared by those paths and
 * blocks a second claim while one is running. adjustMarginsForScreen runs again after each update
 * because its margins depend on which sections are visible.
 */
package com.ss.android.business.ticket

import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.common.utility.NetworkUtils
import com.welsato.common.track.EventLogger
import com.welsato.common.track.LogParams
import com.welsato.common.track.PageInfo
import com.welsato.h.invitation.proto.PB_Invitation
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.ss.android.business.tiangong.TianGong
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.android.share.InvitationCodeShareHelper
import com.ss.android.ui_standard.loading.CustomRefreshHeader
import com.ss.android.ui_standard.loading.RefreshContainer
import com.ss.android.ui_standard.roundview.RoundLinearLayout
import com.ss.android.ui_standard.textview.FlatButton
import com.ss.android.ui_standard.toolbar.CommonToolBar
import com.ss.commonbusiness.context.load.BaseLoadActivity
import app.core.main.widget.dialog.helper.DialogHelper
import app.core.main.feature.ticket.TicketViewModel
import app.core.main.feature.ticket.TicketCodeObserver
import app.core.main.feature.ticket.TicketInfoObserver
import app.core.main.feature.ticket.BindCodeRefreshListener
import app.core.main.feature.ticket.InviteCodeClickListener
import app.core.main.feature.ticket.InvitationTitleClickListener
import com.renvenia.android.h.intelligence.R
import com.renvenia.android.h.intelligence.R as UiStandardR
import app.core.main.feature.banner.content.BenefitsInfo
import app.core.main.feature.banner.model.BannerResource
import app.core.main.feature.banner.model.getResourcesFromRemote
import com.bytedance.common.utility.UIUtils
import com.ss.android.common.ext.onClick
import com.ss.android.common.utility.extension.gone
import com.ss.android.common.utility.extension.safeRun
import com.ss.android.common.utility.extension.visible
import com.ss.android.common.utility.ui.KeyBoardUtils
import com.welsato.common.track.TrackEvent
import app.core.main.common.util.time.ServerTime
import logging.Logger
import router.RouteBuilder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * Ticket center:
 * 1. invite
 * 2. get reward
 * 3. bind code
 */
class TicketCenterActivity : BaseLoadActivity(),
    NestedScrollView.OnScrollChangeListener {
    /**
     * Scoped to this activity; supplies bindCodeResult, inviteSummary, refreshSummary, bindCode
     * and claimBenefits, which are used below.
     */
    val viewModel: TicketViewModel by viewModels()
    /**
     * TRANSPARENT_COLOR and GRAY_COLOR are the only two values the toolbar toggles between in
     * onScrollChange, which compares toolbarColor against them by value.
     */
    val TRANSPARENT_COLOR = Color.WHITE
    val GRAY_COLOR = Color.parseColor("#F2F2F7")
    /**
     * Starts as GRAY_COLOR, and only setToolbarColor changes it. onScrollChange checks it before
     * repainting, so the background is set only when the state actually flips, not on every scroll
     * event.
     */
    private var toolbarColor = GRAY_COLOR
    /**
     * Exact number of trimmed characters that enables the confirm button; the upper-casing watcher
     * also uses it as the upper limit for the cursor position.
     */
    val CODE_LENGTH = 6
    /**
     * True while a benefits claim coroutine is running. setClaiming sets it and isClaiming reads
     * it; initBannerView and the claim job's completion handler clear it.
     */
    private var claiming = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The paired onTrace calls with true and false enclose the whole body of onCreate.
        ActivityAgent.onTrace("com.ss.android.business.ticket.TicketCenterActivity", "onCreate", true);
        super.onCreate(savedInstanceState)
        // Runs before any data arrives, so the margins match the sections' initial visibility.
        // Later calls repeat it after the bind-code and banner sections change.
        adjustMarginsForScreen()

        // The history route receives whatever invitation code tvInvitationCode shows at click
        // time. It gets an empty string when the view is missing or its text is null.
        findViewById<CommonToolBar>(R.id.toolbar).setRightTextClick {
            val event = TrackEvent.create("ticket_history_click")
            EventLogger.trackEvent(this, event)
            val route = RouteBuilder.buildRoute(this, "pribelor://ticketHistory")
            route.intent.putExtra(
                "invitationCode",
                findViewById<TextView>(R.id.tvInvitationCode)?.text?.toString() ?: ""
            )
            route.open()
        }
        findViewById<CommonToolBar>(R.id.toolbar)?.leftLayout?.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Converts 18dp to pixels with rounding. At density 3, 18 × 3 + 0.5 = 54.5, which
            // truncates to 54 px. Every density × dp + 0.5 expression in this class follows the
            // same pattern.
            leftMargin = (BaseApplication.instance.resources.displayMetrics.density * 18 + 0.5f).toInt()
        }
        findViewById<CommonToolBar>(R.id.toolbar)
            ?.setLeftIconClick {
                finish()
            }
        findViewById<CommonToolBar>(R.id.toolbar)?.rightText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        findViewById<CommonToolBar>(R.id.toolbar)?.titleText?.apply {
            setTextColor(Color.BLACK)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        }
        // Load-more is off and pull-to-refresh is handled by BindCodeRefreshListener. onReload
        // starts the same refresh from code.
        findViewById<RefreshContainer>(R.id.refresher)?.apply {
            setEnableLoadMore(false)
            val header = CustomRefreshHeader(this@TicketCenterActivity)
            header.view.setBackgroundColor(
                ContextCompat.getColor(this@TicketCenterActivity, R.color.gray_05_F2F2F7)
            )
            setRefreshHeader(header)
            setBackgroundColor(ContextCompat.getColor(this@TicketCenterActivity, R.color.gray_05_F2F2F7))
            setOnRefreshListener(BindCodeRefreshListener(this@TicketCenterActivity))
        }// gray  set background color
        findViewById<NestedScrollView>(R.id.scrollview).setOnScrollChangeListener(this)



        // Bind-code results reach TicketCodeObserver, which receives the outcome of the request
        // started by the confirm button.
        viewModel.bindCodeResult().observe(this, TicketCodeObserver(this))

        findViewById<EditText>(R.id.editCodeInput).addTextChangedListener(object : TextWatcher {
            // Confirm is enabled only when the trimmed input has exactly CODE_LENGTH characters.
            // For example, " AB12CD " trims to 6 and enables it, while "AB12C" trims to 5 and
            // disables it.
            override fun afterTextChanged(p0: Editable?) {
                findViewById<FlatButton>(R.id.tvConfirm).isEnabled =
                    p0?.toString()?.trim()?.length == CODE_LENGTH
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Upper-case the code without re-triggering this watcher
                safeRun({
                    // The watcher detaches itself before setText so that the rewrite does not call
                    // onTextChanged again and recurse, then reattaches. Typing "ab1" becomes "AB1"
                    // with the cursor at 3; a pasted 8-character string keeps all 8 characters,
                    // but the cursor lands at 6.
                    findViewById<EditText>(R.id.editCodeInput).removeTextChangedListener(this)
                    findViewById<EditText>(R.id.editCodeInput).setText(p0.toString().uppercase())
                    findViewById<EditText>(R.id.editCodeInput).setSelection(
                        min(
                            CODE_LENGTH,
                            p0.toString().length
                        )
                    )
                    findViewById<EditText>(R.id.editCodeInput).addTextChangedListener(this)
                })
            }
        })

        findViewById<FlatButton>(R.id.tvConfirm)?.onClick {
            showLoading()
            // The text goes to bindCode untrimmed, so surrounding spaces that still passed the
            // trimmed-length check are sent as well. showLoading runs before the request is
            // issued.
            viewModel.bindCode(findViewById<EditText>(R.id.editCodeInput)?.text?.toString() ?: "")
            logCodeConfirmClick(findViewById<EditText>(R.id.editCodeInput)?.text?.toString() ?: "")
        }

        findViewById<LinearLayout>(R.id.layoutCampainRules)?.visible()
        // The rules text starts with a count of "0"; bindSummary later replaces it with the size
        // of cycleInviteDetails.
        val rules =String.format(resources.getString(R.string.flutter_tickets_rules3), "0")
        findViewById<TextView>(R.id.tvCampainrules)?.text = rules
        // A looping loading animation. showClaimAnimation shows it in place of tvInventNow, and
        // revealInventNow hides and stops it.
        findViewById<LottieAnimationView>(R.id.lottieAnimationView)?.apply {
            setAnimation("button_loading/button_loading.json")
            repeatCount = LottieDrawable.INFINITE
        }
        findViewById<RelativeLayout>(R.id.layoutInviteCode)?.apply {
            setOnClickListener(InviteCodeClickListener(this@TicketCenterActivity))
        }
        findViewById<TextView>(R.id.tvInvitationTitle)?.apply {
            setOnClickListener(InvitationTitleClickListener(this@TicketCenterActivity))
        }
        // Before any summary arrives, this share handler reports fixed "0" values for tickets_left
        // and question_id and passes no invitation code to the share helper. bindSummary installs
        // a handler that uses the summary's values instead.
        findViewById<RelativeLayout>(R.id.ticketButton)?.onClick {
            val params = LogParams().apply {
                put("share_scene", "invite_now")
                put("tickets_left", "0")
                put("question_id", "0")
            }
            handleTrackEvent(params)
            showClaimAnimation()
            // When the helper invokes the callback, the button label comes back and the loading
            // animation stops.
            InvitationCodeShareHelper.share(lifecycleScope, null, params) {
                revealInventNow()
            }
            val event = TrackEvent.create("share_click")
            event.params.put("share_scene", "invite_now")
            event.params.put("tickets_left", "0")
            event.params.put("question_id", "0")
            EventLogger.trackEvent(this, event)
        }
        initBannerView()
        // The observer is registered before refreshSummary, so the refreshed summary reaches
        // TicketInfoObserver.
        viewModel.inviteSummary().observe(this, TicketInfoObserver(this))
        viewModel.refreshSummary()
        initBannerView()
        ActivityAgent.onTrace("com.ss.android.business.ticket.TicketCenterActivity", "onCreate", false);
    }


    /**
     * When the network is unavailable, the error dialog goes to ActivityStack's top activity,
     * which may not be this one. The method then returns false so callers skip their request.
     */
    fun checkNetwork(): Boolean {
        val isConnect = NetworkUtils.isNetworkAvailable(BaseApplication.instance)
        if (!isConnect) {
            ActivityStack.getTopActivity()?.also {
                DialogHelper.create(it).showError(it.getString(R.string.ui_standard_network_exception))
            }
        }
        return isConnect
    }

    fun isClaiming() = claiming

    /**
     * Resets claiming before loading and requests both banner keys in one call. A null or empty
     * result leaves both banners as they were, but the margins are recomputed either way, because
     * benefitsBannerView's visibility feeds into them.
     */
    fun initBannerView() {
        claiming = false
        lifecycleScope.launch {
            val tianGong = TianGong.getInstance()
            val remoteResource: List<BannerResource>? = tianGong.getResourcesFromRemote(
                listOf(
                    "benefits_banner",
                    "ticket_invite_banner"
                )
            )
            remoteResource?.takeIf { it.isNotEmpty() }?.also { resList ->
                updateBenefitsBanner(resList)
                updateInviteBanner(resList)
            }
            adjustMarginsForScreen()
        }
    }

    private fun adjustMarginsForScreen() {
        val screenWidth = UIUtils.getScreenWidth(BaseApplication.instance)
        // The threshold is 750dp expressed in pixels. At density 2.75 it is 2062.5, so a 1080 px
        // wide screen falls below it and gets the compact margins and text sizes. Only wider
        // screens reach the else branch, which sets nothing but layoutCenterInvite's top margin.
        val threshold = BaseApplication.instance.resources.displayMetrics.density * 750
        if (screenWidth < threshold + 0.5f) {
            findViewById<TextView>(R.id.tvInviteTitle)?.apply {
                // Each cast assumes the view's parent is a LinearLayout; with any other parent the
                // cast throws ClassCastException.
                val titleLayoutParams = this.layoutParams as LinearLayout.LayoutParams
                titleLayoutParams.topMargin =
                    (BaseApplication.instance.resources.displayMetrics.density * 16 + 0.5f).toInt()
                titleLayoutParams.bottomMargin =
                    (BaseApplication.instance.resources.displayMetrics.density * 4 + 0.5f).toInt()
                this.layoutParams = titleLayoutParams
            }
            findViewById<RelativeLayout>(R.id.layoutCodeInput)?.apply {
                val codeInputLayoutParams = this.layoutParams as LinearLayout.LayoutParams
                codeInputLayoutParams.bottomMargin =
                    (BaseApplication.instance.resources.displayMetrics.density * 16 + 0.5f).toInt()
                this.layoutParams = codeInputLayoutParams
            }
            findViewById<TicketInviteLayout>(R.id.ticketInviteLayout)?.apply {
                val inviteLayoutParams = this.layoutParams as LinearLayout.LayoutParams
                inviteLayoutParams.topMargin =
                    (BaseApplication.instance.resources.displayMetrics.density * 16 + 0.5f).toInt()
                inviteLayoutParams.bottomMargin =
                    (BaseApplication.instance.resources.displayMetrics.density * 16 + 0.5f).toInt()
                this.layoutParams = inviteLayoutParams
            }
            findViewById<View>(R.id.viewCenterLine)?.apply {
                val lineLayoutParams = this.layoutParams as LinearLayout.LayoutParams
                lineLayoutParams.topMargin =
                    (BaseApplication.instance.resources.displayMetrics.density * 24 + 0.5f).toInt()
                lineLayoutParams.bottomMargin =
                    (BaseApplication.instance.resources.displayMetrics.density * 24 + 0.5f).toInt()
                this.layoutParams = lineLayoutParams
            }
            findViewById<LinearLayout>(R.id.ticketLayout)
                ?.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = (BaseApplication.instance.resources.displayMetrics.density * 6 + 0.5f).toInt()
                }
            // The first matching case wins. If bind code is visible, or else the benefits banner,
            // the margin is 24dp and layoutTopFun is shown. Otherwise layoutTopFun is hidden and
            // the card is pulled up by -18dp: at density 3, -54 + 0.5 = -53.5, which toInt
            // truncates toward zero to -53 px.
            findViewById<RoundLinearLayout>(R.id.layoutCenterInvite)
                ?.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = if (findViewById<LinearLayout>(R.id.layoutBindCode).visibility == View.VISIBLE) {
                        findViewById<LinearLayout>(R.id.layoutTopFun).visible()
                        (BaseApplication.instance.resources.displayMetrics.density * 24 + 0.5f).toInt()
                    } else if (findViewById<RelativeLayout>(R.id.benefitsBannerView).visibility == View.VISIBLE) {
                        findViewById<LinearLayout>(R.id.layoutTopFun).visible()
                        (BaseApplication.instance.resources.displayMetrics.density * 24 + 0.5f).toInt()
                    } else {
                        findViewById<LinearLayout>(R.id.layoutTopFun).gone()
                        (BaseApplication.instance.resources.displayMetrics.density * -18 + 0.5f).toInt()
                    }
                }
            findViewById<TextView>(R.id.tvBindRewardTicketNum)
                .setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            findViewById<TextView>(R.id.tvInviteTitle)
                .setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            findViewById<TextView>(R.id.tvAdTicketCount)?.apply {
                setPadding(
                    (BaseApplication.instance.resources.displayMetrics.density * 8 + 0.5f).toInt(),
                    paddingTop,
                    (BaseApplication.instance.resources.displayMetrics.density * 8 + 0.5f).toInt(),
                    paddingBottom
                )
            }
        } else {
            // Wide screens follow the same visibility rule, except the card's top margin is 0 when
            // neither section is visible.
            findViewById<RoundLinearLayout>(R.id.layoutCenterInvite)
                ?.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = if (findViewById<LinearLayout>(R.id.layoutBindCode).visibility == View.VISIBLE) {
                        findViewById<LinearLayout>(R.id.layoutTopFun).visible()
                        (BaseApplication.instance.resources.displayMetrics.density * 24 + 0.5f).toInt()
                    } else if (findViewById<RelativeLayout>(R.id.benefitsBannerView).visibility == View.VISIBLE) {
                        findViewById<LinearLayout>(R.id.layoutTopFun).visible()
                        (BaseApplication.instance.resources.displayMetrics.density * 24 + 0.5f).toInt()
                    } else {
                        findViewById<LinearLayout>(R.id.layoutTopFun).gone()
                        0
                    }
                }
        }
    }


    override fun getCurrentPageInfo(): PageInfo? {
        // A new PageInfo is created on every call and stored as the current page info.
        setCurrentPageInfo(PageInfo.create("ticket_page"))
        return super.getCurrentPageInfo()
    }

    /**
     * Logs the code as entered, including any surrounding spaces; a null code is logged as an
     * empty string.
     */
    fun logCodeConfirmClick(invite_code: String?) {
        val event = TrackEvent.create("code_confirm_click")
        event.params.put("invite_code", invite_code ?: "")
        EventLogger.trackEvent(this, event)
    }

    /**
     * The status is sent under the "code" key, and null becomes an empty string.
     */
    fun logInviteCodeStatus(status: String?) {
        val event = TrackEvent.create("invite_code_status")
        event.params.put("code", status ?: "")
        EventLogger.trackEvent(this, event)
    }


    /**
     * On each ACTION_DOWN while the code input row is visible, the touch point is tested against
     * the row's bounds in window coordinates; a touch outside the row hides the keyboard.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        ev.also {
            if (it.action == MotionEvent.ACTION_DOWN) {
                if (findViewById<RelativeLayout>(R.id.layoutCodeInput).visibility == View.VISIBLE) {
                    val isShouldClose = findViewById<RelativeLayout>(R.id.layoutCodeInput)?.let { view ->
                        val location = IntArray(2)
                        view.getLocationInWindow(location)
                        val left: Int = location[0]
                        val top: Int = location[1]
                        val bottom: Int = top + view.height
                        val right: Int = left + view.width
                        // The comparisons are strict, so a touch exactly on an edge counts as
                        // outside and closes the keyboard. The event is passed to super in every
                        // case, so the tap still reaches its target.
                        if (ev.x > left && ev.x < right && ev.y > top && ev.y < bottom) {
                            false
                        } else {
                            true
                        }
                    } ?: false
                    if (isShouldClose) {
                        KeyBoardUtils.hideKeyboard(this)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The field is stored before painting, so onScrollChange's next comparison sees the new state.
     */
    private fun setToolbarColor(col: Int) {
        toolbarColor = col
        findViewById<CommonToolBar>(R.id.toolbar)?.legendToolBar?.setBackgroundColor(toolbarColor)
    }


    fun setClaiming(ing: Boolean) {
        claiming = ing
    }

    /**
     * A null response shows the already-redeemed error and stops there. Otherwise rewardTickets of
     * 2 reads "You got 2 tickets!", while 1 or 0 uses the singular form.
     */
    private fun showClaimResult(rewardTickets: Int, claimBenefitsTicketResp: PB_Invitation.ClaimBenefitsTicketResp?) {
        claimBenefitsTicketResp ?: let {
            DialogHelper.create(this).showError("Oops, you've already redeemed the tickets.")
            return
        }
        if (rewardTickets > 1) {
            DialogHelper.create(this).showSuccess("You got $rewardTickets tickets!")
        } else {
            DialogHelper.create(this).showSuccess("You got $rewardTickets ticket!")
        }
    }

    private fun showClaimAnimation() {
        // Swaps the button label for the looping animation; revealInventNow reverses both steps.
        findViewById<TextView>(R.id.tvInventNow)?.gone()
        findViewById<LottieAnimationView>(R.id.lottieAnimationView)?.visible()
        findViewById<LottieAnimationView>(R.id.lottieAnimationView)?.playAnimation()
    }

    private fun revealInventNow() {
        findViewById<TextView>(R.id.tvInventNow)?.visible()
        findViewById<LottieAnimationView>(R.id.lottieAnimationView)?.gone()
        findViewById<LottieAnimationView>(R.id.lottieAnimationView)?.cancelAnimation()
    }

    /**
     * Shows the invite banner only if a "ticket_invite_banner" resource has at least one material.
     * The countdown starts from the material's endTime minus the current server time.
     */
    fun updateInviteBanner(it: List<BannerResource>?) {
        val inviteBannerMaterial =
            it?.find { it.key == "ticket_invite_banner" }?.materials?.firstOrNull()
        if (inviteBannerMaterial == null) {
            findViewById<RelativeLayout>(R.id.inviteBannerLayout)?.gone()
        } else {
            findViewById<RelativeLayout>(R.id.inviteBannerLayout)?.visible()
            // startTimeInMillis holds the material's endTime. Whenever endTime is missing, both it
            // and the current time come from the same server-time formula: the wall clock when
            // ServerTime.offset is 0, otherwise elapsedRealtime minus elapsedBase plus offset.
            val startTimeInMillis =
                inviteBannerMaterial.endTime ?: if (ServerTime.offset == 0L) {
                    System.currentTimeMillis()
                } else {
                    SystemClock.elapsedRealtime() - ServerTime.elapsedBase + ServerTime.offset
                }
            val serverTimeMillis =
                if (ServerTime.offset == 0L) {
                    System.currentTimeMillis()
                } else {
                    SystemClock.elapsedRealtime() - ServerTime.elapsedBase + ServerTime.offset
                }
            // Clamped at zero, so a past or missing end time gives 0. An endTime 10,000 ms ahead
            // passes 10,000 to the countdown with a 1,000 ms step.
            val leftTime = max(startTimeInMillis - serverTimeMillis, 0L)
            findViewById<TicketActivityTimeCountView>(R.id.ticketTimeCountView)?.initTimeCountView(leftTime, 1000L)
        }
    }

    /**
     * A null summary leaves the page unchanged.
     */
    fun bindSummary(inviteCycleSummaryResp: PB_Invitation.GetInviteCycleSummaryResp?, isI18N: Boolean) {
        if (inviteCycleSummaryResp != null) {
            findViewById<TextView>(R.id.ticketCount)?.text = "${inviteCycleSummaryResp.remainingTicketNum}"
            // ticketMoney is only ever made visible here. A count of 0 leaves its visibility as
            // the layout or an earlier call set it, although its text is still updated; a null
            // equivalentMoney shows "≈ 0".
            if (inviteCycleSummaryResp.remainingTicketNum > 0){
                findViewById<TextView>(R.id.ticketMoney)?.visible()
            }
            findViewById<TextView>(R.id.ticketMoney)?.apply {
                text =
                    "≈ ${inviteCycleSummaryResp.equivalentMoney ?: 0}"
            }
            if (inviteCycleSummaryResp.canBindCode) {
                findViewById<LinearLayout>(R.id.layoutBindCode)?.visible()
                // A bindRemainDays of 0 or 1 reads "day left", and 2 reads "2 days left".
                val dayString =
                    if (inviteCycleSummaryResp.bindRemainDays <= 1) {
                        "${inviteCycleSummaryResp.bindRemainDays} day left"
                    } else {
                        "${inviteCycleSummaryResp.bindRemainDays} days left"
                    }
                findViewById<TextView>(R.id.tvBindRemainDays)?.text = dayString
            } else {
                findViewById<LinearLayout>(R.id.layoutBindCode)?.gone()
            }
            // Must run after layoutBindCode's visibility is set, because the margin rule reads
            // that visibility.
            adjustMarginsForScreen()
            // The same logParams goes to handleTrackEvent and then to ticketInviteLayout.
            val logParams = LogParams()
            handleTrackEvent(logParams)
            val inviteCount = inviteCycleSummaryResp.remainingInviteAmount
            val text: String =String.format(resources.getString(R.string.flutter_ticket_invitation_remain_count), inviteCount.toString())
            findViewById<TextView>(R.id.tvInvitaRemainCount)?.text = text
            findViewById<TicketInviteLayout>(R.id.ticketInviteLayout)?.bindInvitationSummary(
                inviteCycleSummaryResp, logParams, this
            )
            // A null or empty code keeps the previous text, which the history button also reads.
            if (inviteCycleSummaryResp.invitationCode.isNullOrEmpty().not()) {
                findViewById<TextView>(R.id.tvInvitationCode)?.text = inviteCycleSummaryResp.invitationCode.toString()
            }
            val rules = String.format(
                resources.getString(R.string.flutter_tickets_rules3),
                "${inviteCycleSummaryResp.cycleInviteDetails?.size ?: 0}"
            )
            findViewById<TextView>(R.id.tvCampainrules)?.text = rules

            // Rules 1, 2, 4 and 5 switch to the "_out" strings only when isI18N is true; otherwise
            // their existing text stays.
            if (isI18N) {
                findViewById<TextView>(R.id.tickets_rules1)
                    ?.text = resources.getString(R.string.flutter_tickets_rules1_out)
                findViewById<TextView>(R.id.tickets_rules2)
                    ?.text = resources.getString(R.string.flutter_tickets_rules2_out)
                findViewById<TextView>(R.id.tickets_rules4)
                    ?.text=resources.getString(R.string.flutter_tickets_rules4_out)
                findViewById<TextView>(R.id.tickets_rules5)
                    ?.text=resources.getString(R.string.flutter_tickets_rules5_out)
            }
            // This handler captures the current summary, so its share passes the summary's
            // invitation code and remaining ticket count; a later bindSummary call installs a
            // handler built from the newer summary.
            findViewById<RelativeLayout>(R.id.ticketButton)?.onClick {

                val params = LogParams()
                handleTrackEvent(params)
                params.put("share_scene", "invite_now")
                params.put("tickets_left", "${inviteCycleSummaryResp.remainingTicketNum}")
                params.put("question_id", "0")
                showClaimAnimation()
                InvitationCodeShareHelper.share(
                    lifecycleScope, null, params, "${inviteCycleSummaryResp.invitationCode}"
                ) { revealInventNow() }
                val event = TrackEvent.create("share_click")
                event.params.put("share_scene", "invite_now")
                event.params.put("tickets_left", inviteCycleSummaryResp.remainingTicketNum.toString())
                event.params.put("question_id", "0")
                EventLogger.trackEvent(this, event)
            }
        }
    }

    /**
     * Shows the benefits banner when a "benefits_banner" material exists and its content has a
     * positive ticketCount. It fills in the days left and the add-tickets button, which claims the
     * benefit.
     */
    private fun updateBenefitsBanner(it: List<BannerResource>?) {
        val material = it?.find { it.key == "benefits_banner" }?.materials?.firstOrNull()
        if (material == null) {
            findViewById<RelativeLayout>(R.id.benefitsBannerView)?.gone()
        } else {
            val benefitsInfo = material.getContent(
                BenefitsInfo::class.java
            )
            // The banner is hidden both when the content is null and when ticketCount is 0 or
            // less.
            if ((benefitsInfo?.ticketCount ?: 0) <= 0) {
                findViewById<RelativeLayout>(R.id.benefitsBannerView)?.gone()
                return
            }
            findViewById<RelativeLayout>(R.id.benefitsBannerView)?.visible()
            // A missing endTime falls back to the current server time, which gives a delta near 0
            // and then 0 days.
            val endTimeMillis =
                material.endTime ?: if (ServerTime.offset == 0L) {
                    System.currentTimeMillis()
                } else {
                    SystemClock.elapsedRealtime() - ServerTime.elapsedBase + ServerTime.offset
                }
            val startTimeMillis =
                if (ServerTime.offset == 0L) {
                    System.currentTimeMillis()
                } else {
                    SystemClock.elapsedRealtime() - ServerTime.elapsedBase + ServerTime.offset
                }
            val deltaTime = endTimeMillis - startTimeMillis
            val deltaTimeHint = max(deltaTime, 0L)
            // Rounds up to whole days. A delta of 1.5 × DAY_MILLIS gives 2 and the plural string;
            // 0.2 × DAY_MILLIS gives 1 and 0 gives 0, and both use the singular string.
            val inDays =
                ceil(deltaTimeHint.toDouble() / TicketActivityTimeCountView.DAY_MILLIS.toDouble())
            val daysLeftText = inDays.toInt()
            findViewById<TextView>(R.id.ticket_time_left_bene)?.apply {
                text = if (daysLeftText > 1) {
                    getString(
                        R.string.ui_standard_num_days_left,
                        daysLeftText
                    )
                } else {
                    getString(
                        R.string.flutter_num_day_left,
                        daysLeftText
                    )
                }
            }
            findViewById<FlatButton>(R.id.tvAdTicketCount)?.apply {
                // A ticketCount of exactly 1 selects the singular string; 2 or more selects the
                // plural one.
                text = if ((benefitsInfo?.ticketCount ?: 0) > 1) {
                    getString(R.string.flutter_add_num_tickets, benefitsInfo?.ticketCount)
                } else {
                    getString(R.string.flutter_add_num_ticket, benefitsInfo?.ticketCount)
                }
            }
            // tickets_left is read from the count currently shown on screen, not from the summary
            // response.
            findViewById<FlatButton>(R.id.tvAdTicketCount)?.onClick {
                val logParams = LogParams()
                val currentTickets = findViewById<TextView>(R.id.ticketCount)?.text?.toString() ?: "0"
                logParams.put("tickets_left", currentTickets)
                val event = TrackEvent.create("summer_ticket_add")
                event.params.putAllIfNotExit(logParams)
                EventLogger.trackEvent(this, event)
                // The click is ignored while a claim is already running or the network is down;
                // checkNetwork shows its own error dialog in the second case.
                if (!isClaiming() && checkNetwork()) {
                    setClaiming(true)
                    lifecycleScope.launch {
                        // Suspends until claimBenefits returns. The result dialog is shown even
                        // when the response reports the ticket as not claimed.
                        val resp =
                            viewModel.claimBenefits(material.key, material.materialId)
                        showClaimResult(
                            benefitsInfo?.ticketCount ?: 0, resp
                        )
                        // Only a response with claimed true hides the banner (when
                        // remainClaimCount reaches 0), refreshes the summary and reloads the
                        // banners. The reload also resets claiming through initBannerView.
                        resp?.takeIf { it.claimed }?.also {
                            if (it.remainClaimCount == 0) {
                                findViewById<RelativeLayout>(R.id.benefitsBannerView)?.gone()
                            }
                            viewModel.refreshSummary()
                            initBannerView()
                        }
                    }.invokeOnCompletion { e ->
                        setClaiming(false)
                        // The completion handler runs after success, failure or cancellation and
                        // always clears claiming. The network error dialog appears only for
                        // failures other than cancellation.
                        if (e != null && e !is CancellationException) {
                            ActivityStack.getTopActivity()?.also { activity ->
                                DialogHelper.create(activity).showError(
                                    activity.getString(UiStandardR.string.ui_standard_network_exception)
                                )
                            }
                        }
                    }
                }
            }
        }
    }


    override fun showContent() {
        // The bottom layout and the toolbar's title and right text appear together with the
        // content; showError hides the same three.
        findViewById<LinearLayout>(R.id.layoutBottom).visibility = View.VISIBLE
        findViewById<CommonToolBar>(R.id.toolbar).setRightTextVisible(true)
        findViewById<CommonToolBar>(R.id.toolbar).setTitleVisible(true)
        super.showContent()
    }

    override fun showError(errorMsg: String?) {
        findViewById<LinearLayout>(R.id.layoutBottom).visibility = View.GONE
        findViewById<CommonToolBar>(R.id.toolbar).setRightTextVisible(false)
        findViewById<CommonToolBar>(R.id.toolbar).setTitleVisible(false)
        super.showError(errorMsg)
    }

    override fun getLayoutResId(): Int? = R.layout.ticket_me_center_activity


    /**
     * The refresher is the view the base load logic works on.
     */
    override fun getLoadTargetView(): View? = findViewById(R.id.refresher)

    override fun onReload() {
        // Triggers the same refresh as a manual pull, which is handled by BindCodeRefreshListener.
        findViewById<SmartRefreshLayout>(R.id.refresher)?.autoRefresh()
    }

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        Logger.d("TAG", "$scrollY")
        // The threshold is 20dp plus 0.5 px. At density 3 it is 60.5, so a scrollY of 61 switches
        // the toolbar to TRANSPARENT_COLOR and 60 switches it back to GRAY_COLOR.
        if (scrollY.toFloat() > BaseApplication.instance.resources.displayMetrics.density * 20 + 0.5f) {
            if (toolbarColor == GRAY_COLOR) {
                setToolbarColor(TRANSPARENT_COLOR)
            }
        } else if (scrollY.toFloat() < BaseApplication.instance.resources.displayMetrics.density * 20 + 0.5f) {
            if (toolbarColor == TRANSPARENT_COLOR) {
                setToolbarColor(GRAY_COLOR)
            }
        }
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.business.ticket.TicketCenterActivity", "onStart", true);
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.business.ticket.TicketCenterActivity", "onStart", false);
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.business.ticket.TicketCenterActivity", "onResume", true);
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.business.ticket.TicketCenterActivity", "onResume", false);
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.business.ticket.TicketCenterActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus)
    }
}
