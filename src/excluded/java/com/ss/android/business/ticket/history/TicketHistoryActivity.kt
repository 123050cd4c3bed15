package com.ss.android.business.ticket.history

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieDrawable
import com.bytedance.common.utility.NetworkUtils
import com.google.android.material.appbar.AppBarLayout
import com.welsato.common.track.LogParams
import com.welsato.common.track.PageInfo
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.share.InvitationCodeShareHelper
import com.ss.android.ui_standard.animate.SafeLottieView
import com.ss.android.ui_standard.toolbar.CommonToolBar
import com.ss.commonbusiness.context.BaseBusinessActivity
import com.ss.commonbusiness.context.load.CommonLoadState
import lib.core.app.ui.base.view.hide
import lib.core.app.ui.base.view.setOnClick
import lib.core.app.ui.base.view.show
import lib.core.app.ui.feature.ticket.InvitationClickListener
import lib.core.app.ui.res.DebugIds
import lib.core.app.ui.res.DebugLayouts
import lib.core.app.ui.res.StringRes
import lib.core.app.widget.appbar.AppBarTitleOffsetListener

class TicketHistoryActivity : BaseBusinessActivity() {
    override fun getLayoutResId(): Int? = DebugLayouts.flutter_ticket_history
    val viewModel by viewModels<TicketHistoryFragmentModel>()

    companion object {
        // Swaps the invite text for the looping spinner. The lookups are null-safe, so a missing
        // view does nothing.
        @JvmStatic
        fun showLoading(activity: TicketHistoryActivity) {
            activity.findViewById<TextView>(DebugIds.tvInventNow)?.hide()
            activity.findViewById<SafeLottieView>(DebugIds.lottieAnimationView)?.show()
            activity.findViewById<SafeLottieView>(DebugIds.lottieAnimationView)?.playAnimation()
        }

        @JvmStatic
        fun hideLoading(activity: TicketHistoryActivity) {
            activity.findViewById<TextView>(DebugIds.tvInventNow)?.show()
            activity.findViewById<SafeLottieView>(DebugIds.lottieAnimationView)?.hide()
            activity.findViewById<SafeLottieView>(DebugIds.lottieAnimationView)?.cancelAnimation()
        }

        @JvmStatic
        fun refreshBottomInvite(activity: TicketHistoryActivity) {
            activity.updateBottomInviteVisibility()
        }
    }

    override fun getPageInfo(): PageInfo? {
        // Sets the current page info on every call before returning it.
        setCurPageInfo(PageInfo.create("ticket_history"))
        return getCurPageInfo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<SafeLottieView>(DebugIds.lottieAnimationView)?.apply {
            setAnimation("button_loading/button_loading.json")
            // Loops until hideLoading cancels it.
            repeatCount = LottieDrawable.INFINITE
        }
        findViewById<CommonToolBar>(DebugIds.toolbar)?.setLeftIconClick { onBackPressed() }
        val title = getString(StringRes.flutter_tickets_history)
        findViewById<TextView>(DebugIds.tv_title_scroll).text = title
        (findViewById<AppBarLayout>(DebugIds.appbar_layout)).addOnOffsetChangedListener(
            AppBarTitleOffsetListener(findViewById<CommonToolBar>(DebugIds.toolbar), title)
        )
        findViewById<RelativeLayout>(DebugIds.tvInvitationLayout)?.apply {
            setOnClickListener(InvitationClickListener(this@TicketHistoryActivity))
        }

        // Network availability is read once here and again on each load state change; network
        // changes are not observed.
        updateBottomInviteVisibility()
        val invitationCode = intent?.getStringExtra("invitationCode")
        // A missing or empty extra hides the invitation layout, but its click listener stays
        // registered.
        if (invitationCode.isNullOrEmpty()) {
            findViewById<RelativeLayout>(DebugIds.tvInvitationLayout).visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(DebugIds.tvInvitationLayout).visibility = View.VISIBLE
            findViewById<TextView>(DebugIds.tvInvitationCode).text = invitationCode
            findViewById<RelativeLayout>(DebugIds.ticketButton)?.apply {
                setOnClick {
                    // The spinner is hidden only from onFinish, so it stays visible until the
                    // share call reports completion.
                    showLoading(this@TicketHistoryActivity)

                    val logParams = LogParams()
                    handleTrackEvent(logParams)

                    InvitationCodeShareHelper.shareInvitationCode(
                        lifecycleScope = lifecycleScope,
                        activity = null,
                        logParams = logParams,
                        invitationCode = invitationCode,
                        onFinish = {
                            hideLoading(this@TicketHistoryActivity)
                        }
                    )
                }
            }
        }
        // After recreation the fragment manager restores the earlier fragment under this tag; the
        // check keeps a second copy from being added.
        if (supportFragmentManager.findFragmentByTag("ticket_history") == null) {
            val fragment = TicketHistoryFragment.create()
            supportFragmentManager.beginTransaction().apply {
                add(DebugIds.fl_container, fragment, "ticket_history")
                commit()
            }
        }
        viewModel.loadState.observe(this) { loadState ->
            when (loadState) {
                CommonLoadState.Empty, CommonLoadState.Content -> {
                    // Can hide a layout the intent extra made visible, and nothing here shows it
                    // again.
                    if (viewModel.needInvite || viewModel.summary.invitationCode.isNullOrEmpty()) {
                        findViewById<RelativeLayout>(DebugIds.tvInvitationLayout).visibility = View.GONE
                    }
                }
                else -> {
                }
            }
            // Runs for every state, including those the when ignores.
            refreshBottomInvite(this)
        }
    }
    fun updateBottomInviteVisibility() {
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.instance)) {
            findViewById<LinearLayout>(DebugIds.layoutBottomInvite)?.hide()
        } else {
            findViewById<LinearLayout>(DebugIds.layoutBottomInvite)?.show()
        }
    }
}
