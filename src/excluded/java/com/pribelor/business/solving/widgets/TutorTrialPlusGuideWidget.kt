/*
 * Shows a membership upsell banner whose button either offers a free trial or a plain join, and
 * reports analytics for it. The init block inflates the layout and tints the container.
 * onFinishInflate sizes the text, wires the button and observes the host page's plan LiveData.
 * Each emission of that LiveData rewrites both the button text and freeTrial. getItemType reads
 * freeTrial, so the show event, the click event and the subscribe call all report the item type
 * for whichever plan arrived last.
 */
package com.pribelor.business.solving.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.button.medium.GMediumButton
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.service.membership.PLusPlan
import com.ss.commonbusiness.context.BaseActivity
import g.x.c
import i.a0.b.findPageHost
import i.a0.b.getFormattedString
import i.a0.b.getString
import i.a0.b.setClickListener
import i.a0.b.k.g.l.StatusBarUtils
import i.a0.b.y.k.PlusPlanUtils
import i.a0.b.y.k.SubscribeManageParams
import i.a0.b.y.k.SubscribeManager
import i.d.l.i.DimensionUtils
import i.j.a.c.a.UserInfoManager
import i.n.a.b.EventTracker

class TutorTrialPlusGuideWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Set by the host; until then it stays empty, so show or click events sent earlier carry an
     * empty question_id.
     */
    var questionId: String
    /**
     * Starts true, so before the first plan emission, or with no page host, events report the
     * free-trial item type.
     */
    private var freeTrial = true

    init {
        LayoutInflater.from(context).inflate(R.layout.solving_tutor_trial_plus_guide, this, true)
        val color = c.a(resources.getColor(R.color.ehi_ui_color_plus9), 0.8f)
        findViewById<ConstraintLayout>(R.id.trialPlusGuideContainer).setBackgroundColor(
            color)
        this.questionId = ""
    }

    /**
     * Page names fall back to "" when the context is not itself a BaseActivity, for example a
     * ContextWrapper around one.
     */
    fun reportEnterClick() {
        EventTracker.trackClick(
            fromPageName = (context as? BaseActivity)?.getFromPageInfo()?.getPageName() ?: "",
            currentPageName = (context as? BaseActivity)?.getCurrentPageInfo()?.getPageName() ?: "",
            params = mapOf(
                Pair("question_id", this.questionId),
                Pair("item_type", getItemType()),
                Pair("button_type", "enter")
            )
        )
    }

    /**
     * For example, after an emission that is not a valid PlusFreePlan, freeTrial is false and this
     * returns "freetutor_plus_popup".
     */
    fun getItemType(): String {
        return if (freeTrial) {
            "freetutor_free_trial_popup"
        } else {
            "freetutor_plus_popup"
        }
    }


    /**
     * Android calls this only when the widget itself is inflated from XML; a widget built in code
     * gets no click listener, no text sizing and no plan observer.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Text shrinks from 14 dip down to 12 dip in 1 dip steps to fit its bounds.
        val apply: TextView.() -> Unit = {
            setAutoSizeTextTypeUniformWithConfiguration(
                12,
                14,
                1,
                TypedValue.COMPLEX_UNIT_DIP
            )
        }

        findViewById<GTextView>(R.id.tvDes).apply()
        // The auto-size goes on the button's inner text view, since GMediumButton is set up
        // through getGButton.
        findViewById<GMediumButton>(R.id.btnPlusUnLock).getGButton().apply()

        val statusBarHeight = StatusBarUtils.getStatusBarHeight()

        if (statusBarHeight > DimensionUtils.dpToPx(BaseApplication.getAppContext(), 408).toInt()) {
            val btnPlusUnLock = findViewById<GMediumButton>(R.id.btnPlusUnLock)
            val lp = btnPlusUnLock.layoutParams as ViewGroup.MarginLayoutParams
            lp.marginStart =
                DimensionUtils.dpToPx(BaseApplication.getAppContext(), 40).toInt()
            lp.marginEnd =
                DimensionUtils.dpToPx(BaseApplication.getAppContext(), 26).toInt()
            btnPlusUnLock.layoutParams = lp
        }

        // The click is tracked before subscribing; both read getItemType, so the tracked item type
        // and the one passed to subscribe match.
        findViewById<GMediumButton>(R.id.btnPlusUnLock).setClickListener {
            reportEnterClick()
            SubscribeManager.subscribe(
                context,
                SubscribeManageParams(UserInfoManager.instance.userId.toString(), getItemType()),
                (context as? BaseActivity)?.getCurrentPageInfo()?.getPageName()
            )
        }

        //initData
        val pageHost = context.findPageHost()
        // Without a page host the button keeps its layout text and freeTrial stays true.
        if (pageHost != null) {
            // Asks SubscribeManager to refresh on every ON_RESUME of the host page; this observer
            // is never removed here.
            pageHost.getLifecycle().addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                fun onResume() {
                    SubscribeManager.refresh()
                }

            })
            // The observer is bound to the page host's lifecycle, so updates arrive only while
            // that page is active.
            SubscribeManager.plusFreePlanServerLiveData.observe(pageHost) {
                // A valid free plan fills the trial string with plusDayCnt; anything else,
                // including null, switches to the join text.
                if (it is PLusPlan.PlusFreePlan && PlusPlanUtils.isValid(it)) {
                    this.freeTrial = true
                    findViewById<GMediumButton>(R.id.btnPlusUnLock).setText(
                        R.string.pribelor_Gauthplus_Freetrial_bottom2_both.getFormattedString(
                            it.plusDayCnt
                        )
                    )
                } else {
                    this.freeTrial = false
                    findViewById<GMediumButton>(R.id.btnPlusUnLock).setText(
                        R.string.solve_empty_answer_trial_guide_join.getString()
                    )
                }
            }
        }

    }

    /**
     * Every call with VISIBLE sends a show event, even if the view is already visible; INVISIBLE
     * and GONE send nothing.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            EventTracker.trackShow(
                fromPageName = (context as? BaseActivity)?.getFromPageInfo()?.getPageName() ?: "",
                currentPageName = (context as? BaseActivity)?.getCurrentPageInfo()?.getPageName() ?: "",
                params = mapOf(
                    Pair("question_id", this.questionId),
                    Pair("item_type", getItemType())
                )
            )
        }
    }


}
