/*
 * Bottom-sheet popup base that inflates a shared shell, lets a subclass fill its inner container
 * through config, and wires a button that trades coins for one ticket, plus a points-count view.
 * showDialog stores the listener and questionId before showing. Outcomes reach the caller only as
 * DialogAction codes through that listener: 3 with the pre-exchange coin count on success, 5 for
 * errors RedeemErrorHandler accepts, and 6 for the points-count tap.
 */
package com.ss.commonbusiness.points.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.ss.android.common.utility.extension.getString as getResString
import viewclick.setOnClick
import com.renvenia.android.h.intelligence.R
import app.common.points.model.dialog.DialogAction
import app.business.common.points.redeem.RedeemErrorHandler
import app.business.common.points.redeem.RedeemErrorTracker
import com.welsato.common.track.TrackEvent
import com.welsato.common.track.EventLogger
import com.welsato.common.track.ITrackHandler
import app.lifecycle3.ActivityStackManager
import com.ss.android.ui_standard.bottomsheet.PagerBottomSheetBehavior
import com.ss.android.ui_standard.bottomsheet.PagerPopupFragment
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.points.PointsProvider

abstract class BaseNotEnoughTicketDialog : PagerPopupFragment() {

    /**
     * Holds the inner FrameLayout once onViewCreated has run and is null before that; subclasses
     * read it in their lazy view lookups.
     */
    var container: ViewGroup? = null
        private set

    /**
     * Because lazy keeps its first result, the first read must come after container is set, so
     * onViewCreated assigns container before touching this.
     */
    val _tradeCoinsBtn: TextView? by lazy {
        container?.findViewById<TextView>(R.id.points_tradeCoinsBtn)
    }

    /**
     * Set only by showDialog; while it is null, every DialogAction the dialog produces is dropped.
     */
    var listener: ((DialogAction) -> Unit)? = null
        private set
    var questionId: String? = null
        private set

    abstract fun config(layout: FrameLayout)

    override fun getInitialState(behavior: PagerBottomSheetBehavior<FrameLayout>?): Int {
        behavior?.setPeekHeight(0, false)
        return 3
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val contentView = inflater.inflate(R.layout.points_not_enough_ticket_base_dialog, container)
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: container is stored before config runs and before _tradeCoinsBtn is first
        // read, so the lazy lookups here and in subclasses resolve against it.
        val container = view.findViewById<FrameLayout>(R.id.container)
        this.container = container
        config(container)

        _tradeCoinsBtn?.text = getResString(R.string.points_trade_coins_price, PointsProvider.getPointsConf().exchangeCostCoins.toString())
        _tradeCoinsBtn?.setOnClick {
            // The exchange runs in the top activity's lifecycleScope, not the dialog's, and its
            // result waits until that activity is resumed, so the dismiss never comes after its
            // state is saved. If the top activity is not a BaseActivity, the click does nothing.
            val activity = ActivityStackManager.getTopActivity()
            if (activity is BaseActivity) {
                EventLogger.trackEvent(activity as ITrackHandler, TrackEvent.create("coins_redeem_click"))
                activity.lifecycleScope.launchWhenResumed {
                    GlobalLoadingHelper.showLoading(activity, focusable = true)
                    // Captured before the exchange so the success action reports the balance from
                    // before any coins were spent.
                    val oldCount = PointsProvider.coinsCount
                    val result = PointsProvider.exchangeTicket(1)
                    // Loading is closed before branching, so it goes away on both success and
                    // failure.
                    GlobalLoadingHelper.cancelLoading()
                    if (result.success) {
                        EventLogger.trackEvent(activity as ITrackHandler, TrackEvent.create("coins_redeem_success"))
                        listener?.invoke(DialogAction(3, oldCount))
                        dismiss()
                    } else {
                        RedeemErrorTracker.track(activity as ITrackHandler, questionId, result.code, result.message)
                        // Codes that canHandle accepts close the dialog with action 5 and are not
                        // passed to handle; any other code goes to handle and the dialog stays
                        // open.
                        if (RedeemErrorHandler.canHandle(result.code)) {
                            listener?.invoke(DialogAction(5))
                            dismiss()
                        } else {
                            RedeemErrorHandler.handle(result.code)
                        }
                    }
                }
            }
        }

        // The show event is logged only when the button exists in the layout and the top activity
        // is a BaseActivity.
        _tradeCoinsBtn?.let {
            ActivityStackManager.getTopActivity()?.let { topActivity ->
                if (topActivity is BaseActivity) {
                    EventLogger.trackEvent(topActivity as ITrackHandler, TrackEvent.create("coins_redeem_btn_show"))
                }
            }
        }

        // The points-count view is optional; a tap emits action 6 and closes the dialog.
        view.findViewById<View>(R.id.pointsCountView)?.setOnClick {
            listener?.invoke(DialogAction(6))
            dismiss()
        }
    }

    /**
     * questionId is used only when a failed exchange is tracked.
     */
    fun showDialog(fragmentManager: FragmentManager, questionId: String?, listener: ((DialogAction) -> Unit)?) {
        this.listener = listener
        this.questionId = questionId
        show(fragmentManager, getDialogTag())
    }

    abstract fun getDialogTag(): String
}
