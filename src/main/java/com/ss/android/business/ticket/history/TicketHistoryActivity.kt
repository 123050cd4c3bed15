/*
 * Hosts the ticket history screen. It sets up a toolbar whose title follows the app bar scroll, an
 * optional invitation code block with a share button, and a bottom invite bar that is shown only
 * while the network is available. The list itself is a TicketHistoryFragment, added once under the
 * tag "ticket_history". The activity and the fragment share one view model, which is scoped to
 * this activity. When its loadState reaches Empty or Content, the activity may hide the invitation
 * block. After every state change it re-checks the bottom bar.
 */
package com.ss.android.business.ticket.history

import com.renvenia.android.h.intelligence.R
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
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.show
import viewclick.setOnClick
import lib.core.app.ui.feature.ticket.InvitationClickListener
import lib.core.app.ui.feature.ticket.AppBarTitleOffsetListener

class TicketHistoryActivity : BaseBusinessActivity() {
    override fun getLayoutResId(): Int? = R.layout.flutter_ticket_history
    /**
     * Scoped to this activity. The fragment's activityViewModels lookup returns this same
     * instance, so both observe one loadState.
     */
    val viewModel by viewModels<TicketHistoryFragmentModel>()

    companion object {
        // Swaps the invite label for a looping Lottie animation while sharing runs. The safe calls
        // skip any view the layout does not have.
        @JvmStatic
        fun showLoading(activity: TicketHistoryActivity) {
            activity.findViewById<TextView>(R.id.tvInventNow)?.hide()
            activity.findViewById<SafeLottieView>(R.id.lottieAnimationView)?.show()
            activity.findViewById<SafeLottieView>(R.id.lottieAnimationView)?.playAnimation()
        }

        // Reverses showLoading. cancelAnimation is needed because onCreate sets the animation to
        // repeat forever.
        @JvmStatic
        fun hideLoading(activity: TicketHistoryActivity) {
            activity.findViewById<TextView>(R.id.tvInventNow)?.show()
            activity.findViewById<SafeLottieView>(R.id.lottieAnimationView)?.hide()
            activity.findViewById<SafeLottieView>(R.id.lottieAnimationView)?.cancelAnimation()
        }

        @JvmStatic
        fun refreshBottomInvite(activity: TicketHistoryActivity) {
            activity.updateBottomInviteVisibility()
        }
    }

    /**
     * Sets the page info on every call before delegating, so super always returns the
     * "ticket_history" page.
     */
    override fun getCurrentPageInfo(): PageInfo? {
        setCurrentPageInfo(PageInfo.create("ticket_history"))
        return super.getCurrentPageInfo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With INFINITE repeat, the animation runs until hideLoading cancels it.
        findViewById<SafeLottieView>(R.id.lottieAnimationView)?.apply {
            setAnimation("button_loading/button_loading.json")
            repeatCount = LottieDrawable.INFINITE
        }
        findViewById<CommonToolBar>(R.id.toolbar)?.setLeftIconClick { onBackPressed() }
        val title = getString(R.string.flutter_tickets_history)
        findViewById<TextView>(R.id.tv_title_scroll).text = title
        (findViewById<AppBarLayout>(R.id.appbar_layout)).addOnOffsetChangedListener(
            AppBarTitleOffsetListener(findViewById<CommonToolBar>(R.id.toolbar), title)
        )
        // The click listener is attached whether or not the layout ends up visible. The intent
        // extra below decides its visibility.
        findViewById<RelativeLayout>(R.id.tvInvitationLayout)?.apply {
            setOnClickListener(InvitationClickListener(this@TicketHistoryActivity))
        }

        updateBottomInviteVisibility()
        val invitationCode = intent?.getStringExtra("invitationCode")
        // A missing or empty "invitationCode" extra hides the whole invitation block. In that case
        // the share button gets no click handler.
        if (invitationCode.isNullOrEmpty()) {
            findViewById<RelativeLayout>(R.id.tvInvitationLayout).visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(R.id.tvInvitationLayout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvInvitationCode).text = invitationCode
            findViewById<RelativeLayout>(R.id.ticketButton)?.apply {
                // Loading starts before the share call. A fresh LogParams passes through
                // handleTrackEvent and then goes to the helper. The onFinish callback restores the
                // label.
                setOnClick {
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
        // After the activity is recreated, the fragment manager restores the existing fragment
        // under this tag. This check stops a second copy from being added.
        if (supportFragmentManager.findFragmentByTag("ticket_history") == null) {
            val fragment = TicketHistoryFragment.create()
            supportFragmentManager.beginTransaction().apply {
                add(R.id.fl_container, fragment, "ticket_history")
                commit()
            }
        }
        // On Empty or Content, the block is hidden if needInvite is true or the summary has no
        // invitation code. Nothing here makes it visible again. Every state, including ones that
        // are ignored, also re-runs the bottom bar check.
        viewModel.loadState.observe(this) { loadState ->
            when (loadState) {
                CommonLoadState.Empty, CommonLoadState.Content -> {
                    if (viewModel.needInvite || viewModel.summary.invitationCode.isNullOrEmpty()) {
                        findViewById<RelativeLayout>(R.id.tvInvitationLayout).visibility = View.GONE
                    }
                }
                else -> {
                }
            }
            refreshBottomInvite(this)
        }
    }
    /**
     * Looks up network availability through the application context. The bar is hidden when
     * offline and shown otherwise.
     */
    fun updateBottomInviteVisibility() {
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.instance)) {
            findViewById<LinearLayout>(R.id.layoutBottomInvite)?.hide()
        } else {
            findViewById<LinearLayout>(R.id.layoutBottomInvite)?.show()
        }
    }
}
