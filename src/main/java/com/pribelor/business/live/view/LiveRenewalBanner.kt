/*
 * A MotionLayout banner that shows one of two prompts: an extend-session prompt with the remaining
 * time and ticket count, or a buy-now prompt. Callers register their actions through
 * setActionCallbacks. Until showBuyNowBanner rebinds it, the action button runs the agree-recharge
 * action bound in onFinishInflate. Closing hides the banner, reports the current mode and turns
 * off that mode's show method. Orientation changes snap the motion progress between its end
 * states, and child views are looked up through an id-keyed cache.
 */
package com.pribelor.business.live.view

import android.content.Context
import android.content.res.Configuration
import android.text.Html
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import app.ui.view.setDebounceClickListener as setOnDebounceClickListener
import base.common.ui.tutor.ticket.TutorTicketConfig
import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.bytedance.android.ehi.ui.view.button.medium.GMediumButton
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.ui_standard.textview.CommonTextView

class LiveRenewalBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): MotionLayout(context, attrs) {
    // 续聊模式
    private var isRenewalMode = true
    private var agreeRechargeAction: Runnable ? = null
    private var buyNowAction: Runnable ? = null
    private var closeCallback: ((isRenewalMode: Boolean) -> Unit)? = null

    /**
     * The close handler clears this when closing in renewal mode, and callers may also set it
     * directly.
     */
    var extendSessionEnabled = true
    var buyNowEnabled = true

    // 续聊模式入口曝光埋点
    fun showExtendSessionBanner(ttl: Int, logAction: Runnable) {
        if (!extendSessionEnabled) {
            // 已提示，不再提示
            return
        }
        // Only a change from hidden to visible runs logAction, so repeated calls only refresh the
        // text. A ttl of 0 or less never reveals a hidden banner, but the text is still rewritten.
        if (visibility != View.VISIBLE && ttl > 0) {
            visibility = View.VISIBLE
            logAction.run()
        }
        // The format arguments are ttl, the plural ticket phrase for the current ticket count (a
        // count of 1 picks the singular form), and the extend-session info.
        findCachedViewById<CommonTextView>(R.id.tvContent)?.text = Html.fromHtml(
            BaseApplication.instance.getString(
                R.string.tutor_pro_class_toast_extendsession_android_instruction1,
                ttl,
                TutorTicketConfig.ticketCount().toInt().let { count ->
                    context?.resources?.getQuantityString(
                        R.plurals.tutor_pro_entrance_ticket,
                        count,
                        count
                    )
                } ?: "",
                TutorTicketConfig.extendSessionInfo()
            )
        )
    }

    fun showBuyNowBanner(logAction: Runnable) {
        if (!buyNowEnabled) {
            // 已提示，不再提示
            return
        }
        // Switching the mode here makes a later close turn off buy-now instead of extend-session.
        isRenewalMode = false
        if(visibility != View.VISIBLE) {
            visibility = View.VISIBLE
            logAction.run()
        }

        findCachedViewById<CommonTextView>(R.id.tvContent)?.text =
            BaseApplication.instance.getString(R.string.tutor_pro_class_toast_buynow_instruction)
        findCachedViewById<GMediumButton>(R.id.btnAction)?.setText(
            BaseApplication.instance.getString(R.string.tutor_pro_class_toast_button_buynow))
        // This replaces the listener set in onFinishInflate, so from now on the button runs
        // buyNowAction instead of agreeRechargeAction.
        findCachedViewById<GMediumButton>(R.id.btnAction)?.setOnDebounceClickListener {
            buyNowAction?.run()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Landscape moves the motion to its end state (progress 1), and any other orientation
        // moves it to the start (0). A null config leaves the progress unchanged.
        if (newConfig != null) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setProgress(1f)
            } else {
                setProgress(0f)
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Closing hides the banner, reports the current mode, and then disables that mode, so its
        // show method returns early from then on.
        findCachedViewById<View>(R.id.btnClose)?.setOnDebounceClickListener {
            visibility = View.GONE
            closeCallback?.invoke(isRenewalMode)
            if (isRenewalMode) {
                extendSessionEnabled = false
            } else {
                buyNowEnabled = false
            }
        }
        findCachedViewById<GMediumButton>(R.id.btnAction)?.getGButton()?.setTextStyle(TextStyle.t4_medium)
        findCachedViewById<GMediumButton>(R.id.btnAction)?.setOnDebounceClickListener {
            agreeRechargeAction?.run()
        }
    }

    /**
     * Until this is called, the actions are null and button or close clicks run nothing.
     */
    fun setActionCallbacks(agreeRecharge: Runnable, buyNow: Runnable, close: (isRenewalMode: Boolean) -> Unit) {
        this.agreeRechargeAction = agreeRecharge
        this.buyNowAction = buyNow
        this.closeCallback = close
    }

    /**
     * The map is created on first use.
     */
    private var viewCache: HashMap<Int, View>? = null
    private fun <T : View> findCachedViewById(id: Int): T? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache?.get(id)
        // A null lookup result is also stored, and since get then returns null, the view is
        // searched again on the next call.
        if (view == null) {
            view = findViewById(id)
            viewCache?.put(id, view)
        }
        // The cast is unchecked, so callers must ask for the view's real type.
        return view as T?
    }
}
