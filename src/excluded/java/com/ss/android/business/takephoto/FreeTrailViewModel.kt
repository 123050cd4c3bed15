/*
 * Shows a free-trial bubble and a tip text driven by a filtered plan stream, which yields null
 * whenever the bubble should not appear. showBubble fills both views for a new plan, stores it and
 * then calls playTipAnimation, which runs a one-time delayed enter animation. The fields plan,
 * visible, animationStarted and the two shown flags are shared by these methods. updateVisibility
 * only starts the animation once showBubble has stored a free plan, and endAnimation records a
 * time that makes later same-day calls to showBubble use the short bubble mode.
 */
package com.ss.android.business.takephoto

import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.TextView
import b.b.a.l_2
import b.c.a.c.a_2
import b.o.j0
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.widgets.PlusFreeTrailBubble
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.awaitEnd
import com.ss.android.service.membership.PLusPlan
import core.app.common.log.logger.MusicTabLogger
import core.app.common.resource.ResUtils
import core.app.common.resource.span.RoundBackgroundSpan
import core.app.common.service.membership.InviteCycleManager
import core.app.common.settings.local.LocalSettings
import core.app.common.ui.helper.activity.ActivityStack
import core.app.common.util.getString
import core.app.common.util.gone
import core.app.common.util.isSameDay
import core.app.common.util.show
import core.text.span.icon.builder.IconTextBuilder
import core.track.event.handler.EventLogger
import core.track.event.handler.TrackerHandler
import core.utils.display.dimen.DimenUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FreeTrailViewModel : j0() {
  /**
   * Each plan from the invite cycle manager goes through BubbleEligibilityFilter before observers
   * see it.
   */
  private val planLiveData = l_2.e_2.a(InviteCycleManager.instance.plusFreePlanLiveData, BubbleEligibilityFilter())

  /**
   * Last plan applied by showBubble; it is used to skip repeated content and to read leftDays
   * during the animation.
   */
  private var plan: PLusPlan? = null
  /**
   * Guards playTipAnimation so the animation runs at most once per instance.
   */
  private var animationStarted: Boolean = false
  private var visible: Boolean = false
  private var guideShown: Boolean = false
  private var bubbleHasShown: Boolean = false

  fun getPlanLiveData() = planLiveData

  fun refreshPlan() {
    InviteCycleManager.instance.refreshPlusPlan()
  }

  fun endAnimation() {
    MusicTabLogger.instance.d(TAG, "endAnimation")
    // showBubble reads this time, and a value from the same day turns off the bubble's full-text
    // mode.
    LocalSettings.instance.freeTrialAnimationEndTime = System.currentTimeMillis()
  }

  fun updateVisibility(show: Boolean, bubble: PlusFreeTrailBubble?, hintText: View?) {
    visible = show
    // The animation starts here only after showBubble has stored a free plan.
    if (visible && plan is PLusPlan.PlusFreePlan) {
      playTipAnimation(bubble, hintText)
    }
  }

  fun playTipAnimation(bubble: PlusFreeTrailBubble?, hintText: View?) {
    if (!animationStarted && visible) {
      animationStarted = true
      l_2.e_2.a(this).launch {
        delay(500)
        bubble?.startEnterAnimation {
          // Falls back to 5 when no free plan is stored, which keeps the tip hidden. With leftDays
          // 3 the tip shows for 5 s, fades over 300 ms, is hidden, and then the end time is saved.
          val leftDays = (plan as? PLusPlan.PlusFreePlan)?.leftDays ?: 5
          if (leftDays < 4) {
            hintText?.show()
            l_2.e_2.a(this@FreeTrailViewModel).launch {
              delay(5000)
              val anim = AlphaAnimation(1f, 0f)
              anim.duration = 300
              hintText?.startAnimation(anim)
              anim.awaitEnd()
              hintText?.gone()
              endAnimation()
            }
          } else {
            endAnimation()
          }
        }
      }
    }
  }

  private class BubbleEligibilityFilter : a_2<PLusPlan?, PLusPlan?> {
    /**
     * Passes the plan through only while shouldShowFreeTrailBubble is true, otherwise null.
     */
    override fun apply(`in`: PLusPlan?): PLusPlan? {
      return if (!InviteCycleManager.instance.shouldShowFreeTrailBubble()) {
        null
      } else {
        `in`
      }
    }
  }

  fun showBubble(
    bubbleWidth: Int,
    bubble: PlusFreeTrailBubble?,
    hintTextView: View?,
    plan: PLusPlan?,
    trackerHandler: TrackerHandler
  ) {
    if (bubble == null) {
      return
    }
    val context = bubble.context ?: return
    // Hides both views and clears the stored plan, so the next real plan is treated as new.
    if (plan == null || plan is PLusPlan.NoPlan) {
      MusicTabLogger.instance.d(TAG, "setPlan null")
      bubble.gone()
      hintTextView?.gone()
      this.plan = null
      return
    }
    if (this.plan == plan) {
      return
    }
    // Two free plans with the same leftDays count as the same content even when they are not
    // equal.
    if (this.plan is PLusPlan.PlusFreePlan && plan is PLusPlan.PlusFreePlan &&
        (this.plan as PLusPlan.PlusFreePlan).leftDays == plan.leftDays
    ) {
      MusicTabLogger.instance.d(TAG, "same content")
      return
    }

    // The impression event fires at most once per instance.
    if (!guideShown) {
      guideShown = true
      val params = HashMap<String, Any>()
      params["item_type"] = "guide_trial_popup"
      // Without a handler, the current activity is used when it can handle tracking
      val handler = trackerHandler ?: ActivityStack.getTopActivity() as? TrackerHandler
      EventLogger.instance.itemShow(handler, params = params)
    }
    bubble.show()
    // The membership service is told about the first display only.
    if (!bubbleHasShown) {
      bubbleHasShown = true
      InviteCycleManager.instance.membershipService.markShowFreeTrailBubble()
    }

    val leftDays = (plan as? PLusPlan.PlusFreePlan)?.leftDays
    val fullTxt = R.string.pribelor_Gauthplus_Freetrial_tips1_both.getString(leftDays)
    val leftDaysStr = leftDays.toString()
    // start stays -1 when the day string is longer than the text, is not found, or lookup throws,
    // and the tip text is then set to null. For the text "3 days" with leftDays 3, start is 0 and
    // the span covers index 0 to 1.
    var start = -1
    try {
      if (fullTxt.length < leftDaysStr.length) {
        throw StringIndexOutOfBoundsException("throw StringIndexOutOfBoundsException, errorCode:OUT_OF_BOUND_EXCEPTION = -1")
      }
      start = fullTxt.indexOf(leftDaysStr)
    } catch (_: Exception) {
    }
    // Highlights the number of left days inside the tip text
    val span = if (start != -1) {
      val str = SpannableString(fullTxt)

      str.setSpan(
          RoundBackgroundSpan(ResUtils.getColor(R.color.ui_standard_color_26FFFFFF),
              DimenUtils.dp2px(BaseApplication.instance.application, 4)
                  .toInt()), start, start + leftDaysStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
      )
      str
    } else {
      null
    }

    hintTextView?.findViewById<TextView>(R.id.freeTrialTipBubbleText)?.text = span

    if (LocalSettings.instance.freeTrialAnimationEndTime.isSameDay(System.currentTimeMillis())) {
      bubble.setShowFullTextMode(false)
    } else {
      // Full-text mode shows the icon with the plan's plusDayCnt, fitted to bubbleWidth.
      bubble.setAdaptiveText(
          bubbleWidth, IconTextBuilder.instance.build(
          context, R.drawable.ui_standard_plus_ic_gauthplus_small,
          R.string.pribelor_Gauthplus_Freetrial_guidebutton_android.getString(
              "%s", (plan as? PLusPlan.PlusFreePlan)?.plusDayCnt
          )
      )
      )
    }
    // The plan is stored before the animation call so that the animation reads the new leftDays.
    this.plan = plan
    playTipAnimation(bubble, hintTextView)
  }

  companion object {
    private const val TAG = "FreeTrailViewModel"
  }
}
