/*
 * Card view that inflates its layout into itself. It fills an image and three texts, sizes and
 * styles the ask button and routes both the button and the larger card area to one click listener.
 * It switches between a trial bubble and a days-left tag. Every child lookup goes through
 * findCachedViewById, which remembers each view by id. bubbleShowing records only what this
 * class's methods and setBubbleShowing set; it is never read back from the view.
 */
package com.pribelor.business.solving.machine.widgets

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.core.business.trial.FreeTrialStore
import app.core.ui.motion.curve.bezier.BezierInterpolator
import app.core.ui.view.ext.util.doOnClick
import app.core.ui.view.ext.util.gone
import app.core.ui.view.ext.util.show
import app.core.ui.widget.anim.AnimParam
import app.core.ui.widget.anim.AnimParamListener
import app.solving.module.res.android.R
import com.pribelor.business.solving.chat.legacy.widget.TicketsTeamButton
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.ui_standard.card.ShadowCardView
import com.ss.android.ui_standard.textview.CommonTextView
import java.util.HashMap

class AskOnlineCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : ShadowCardView(context, attrs, defStyle) {

    /**
     * Created lazily on the first lookup. It maps each layout id to its child view.
     */
    private var viewCache: HashMap<Int, View?>? = null
    private var bubbleShowing = false

    init {
        // Attaching to this card is what lets findViewById reach the inflated children.
        LayoutInflater.from(context).inflate(R.layout.solving_ask_online_card, this, true)
    }

    fun bindContent(imgRes: Int, title: String, subTitle: String, extraInfo: String) {
        (findCachedViewById(R.id.ivAskOnlineCard) as AppCompatImageView).setImageResource(imgRes)
        (findCachedViewById(R.id.tvAskOnlineCardTitle) as CommonTextView).text = title
        (findCachedViewById(R.id.tvAskOnlineSubTitle) as CommonTextView).text = subTitle
        (findCachedViewById(R.id.tvAskOnlineCardExtInfo) as CommonTextView).text = extraInfo
    }

    fun isBubbleShowing(): Boolean {
        return bubbleShowing
    }

    fun startBubbleAnim() {
        (findCachedViewById(R.id.daysLeftTag) as CommonTextView).gone()
        (findCachedViewById(R.id.firstTrialBubble)).show()
        bubbleShowing = true
        FreeTrialStore.trialBubbleShownOnHome(true)

        // The bubble moves up first; when that ends, it moves back down
        val downParam = AnimParam(findCachedViewById(R.id.firstTrialBubble), 250L, -10f, 0f, "translationY",
            BezierInterpolator(0.5f, 0f, 0.5f, 1f))
        // Built before the upward animation so the up parameter's trailing block can capture it.
        // It is not started here.
        val downAnim = ObjectAnimator.ofFloat(downParam.target, downParam.propertyName, downParam.from, downParam.to).apply {
            duration = downParam.duration
            interpolator = downParam.interpolator
            repeatCount = downParam.repeatCount
            addListener(AnimParamListener(downParam))
        }

        val upParam = AnimParam(findCachedViewById(R.id.firstTrialBubble), 250L, 0f, -10f, "translationY",
            BezierInterpolator(0.5f, 0f, 0.5f, 1f)) {
            downAnim.start()
        }
        // Moves translationY from 0 to -10 pixels over 250 ms. Only this animation is started
        // directly.
        val upAnim = ObjectAnimator.ofFloat(upParam.target, upParam.propertyName, upParam.from, upParam.to).apply {
            duration = upParam.duration
            interpolator = upParam.interpolator
            repeatCount = upParam.repeatCount
            addListener(AnimParamListener(upParam))
        }
        upAnim.start()
    }

    fun setBubbleShowing(isShowing: Boolean) {
        bubbleShowing = isShowing
    }

    /**
     * The default width and height are in dp and are converted to pixels in styleButton.
     */
    fun initBtn(
        width: Int = 101,
        height: Int = 36,
        btnText: String,
        btnStyle: BtnStyle,
        onClickListener: View.OnClickListener) {
        // 按钮样式
        styleButton(width, height, btnText, btnStyle)

        // 按钮事件
        with (findCachedViewById(R.id.btnAskOnline)) {
            doOnClick {
                onClickListener.onClick(it)
            }
        }

        // 大卡片点击
        with (findCachedViewById(R.id.btnDelegate)) {
            // performClick runs whatever listener btnAskOnline has at that moment, so the card
            // area triggers the same action as the button.
            doOnClick {
                (findCachedViewById(R.id.btnAskOnline) as TicketsTeamButton).performClick()
            }
        }
    }

    fun styleButton(width: Int = 101, height: Int = 36,
                    btnText: String, btnStyle: BtnStyle) {

        // Writing layoutParams back makes the button lay out again at the new size. If the params
        // are null, null is written back and the sizing is skipped.
        findCachedViewById(R.id.btnAskOnline).layoutParams =
            findCachedViewById(R.id.btnAskOnline).layoutParams?.also {
                // Reads density from the application resources, not from this view's context.
                val density = BaseApplication.instance.resources.displayMetrics.density
                // Rounds dp to the nearest pixel. At density 2.75, a width of 101 gives 277.75 +
                // 0.5 = 278.25, which becomes 278.
                it.width = (width * density + 0.5f).toInt()
                it.height = (height * density + 0.5f).toInt()
            }
        (findCachedViewById(R.id.btnAskOnline) as TicketsTeamButton).setButtonText(btnText)
        when (btnStyle) {
            BtnStyle.HIGH_LIGHT ->
                (findCachedViewById(R.id.btnAskOnline) as TicketsTeamButton).style = 1
            BtnStyle.NORMAL ->
                (findCachedViewById(R.id.btnAskOnline) as TicketsTeamButton).style = 2
        }
    }

    /**
     * The tag and the bubble are exclusive: showing the tag hides the bubble and clears the flag.
     */
    fun showDaysLeftTag(tagText: String) {
        (findCachedViewById(R.id.daysLeftTag) as CommonTextView).text = tagText
        (findCachedViewById(R.id.daysLeftTag) as CommonTextView).show()
        (findCachedViewById(R.id.firstTrialBubble)).gone()
        bubbleShowing = false
    }

    fun hideTrialHints() {
        (findCachedViewById(R.id.firstTrialBubble)).gone()
        bubbleShowing = false
        (findCachedViewById(R.id.daysLeftTag) as CommonTextView).gone()
    }

    /**
     * An id missing from this card throws NullPointerException. Its null result is stored, but the
     * null check treats it as a miss, so findViewById runs again on every call.
     */
    fun findCachedViewById(id: Int): View {
        if (viewCache == null) viewCache = HashMap()
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        return view!!
    }
}
