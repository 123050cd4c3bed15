/*
 * Shows a one-step guide overlay that highlights a caller-supplied anchor with an inflated layout
 * over a dimmed mask, then logs an introduction event. The single entry point attaches the
 * inflated view to the anchor, builds the helper with a custom drawer and asks it to show after
 * 300 ms. It then fills the optional third line and wires the confirm button on that same view, so
 * these settings are in place when the delayed overlay appears.
 */
package com.pribelor.business.solving.machine.guide

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.button.GButton
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.TrackUtils
import com.ss.android.common.utility.extension.ViewExtensions
import com.ss.android.common.utility.extension.visible
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.ui_standard.roundview.RoundView
import com.ss.common.ehiaccount.provider.AccountProvider
import com.ss.commonbusiness.context.BaseActivity
import guidelib.GuideHelper
import viewclick.setClickListener

object GauthAIProGuide {
    @JvmStatic
    fun showGuide(
        anchorTarget: GuideHelper.GuideTarget,
        activity: BaseActivity,
        questionId: String,
        ocrSubject: String
    ) {
        // Inflated with no parent; every later use of layoutView goes through ?. so a null result
        // skips them.
        val layoutView: View? =
            activity.layoutInflater.inflate(R.layout.gauth_ai_pro_guide, null)

        anchorTarget.apply {
            view = layoutView
            targetType = 2
            hasHighlight = true
            allowTouch = false
            isCircle = false
        }
        val guideBuilder = GuideHelper.Builder(activity).apply {
            params.apply {
                maskColor = ViewExtensions.getColor(R.color.ui_standard_color_CC000000)
                dimBackground = true

                targets.add(anchorTarget)

                drawer = AIProGuideDrawer()
            }
        }
        val guideHelper = guideBuilder.build()

        guideHelper.showDelay(300L)

        // View.post queues GuideLayoutRunnable until the view is attached, so it runs with the
        // inflated layout in place.
        layoutView?.post(GuideLayoutRunnable(layoutView , anchorTarget))

        val remainingDays = AccountProvider.getRemainingDays()
        // The third line and its dot are shown only while there are days left and the user is not subscribed
        if (!AccountProvider.isSubscribed && remainingDays > 0) {
            val nameStr = ViewExtensions.getString(R.string.Pribelor_AI_plus_description_3, remainingDays)
            // The bold span covers the first nameStr.length characters of thirdStr, so it lines up
            // with nameStr only when the description_2 format puts its argument first.
            val  thirdStr = ViewExtensions.getString(R.string.Pribelor_AI_plus_description_2, nameStr)
            layoutView?.findViewById<GTextView?>(R.id.tvThird)?.apply {
                visible()
                this.text=SpannableString(thirdStr).apply {
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        nameStr.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
            }
            layoutView?.findViewById<RoundView?>(R.id.dotThird)?.apply {
                visible()
            }
        }
        // Dismisses the helper built above, the same instance that showDelay was called on.
        layoutView?.findViewById<GButton?>(R.id.btnConfirm)?.setClickListener {
            VibratorUtils.vibrate()
            guideHelper.dismiss()
        }

        // Logged on every call as soon as showing is scheduled, without waiting for the delay or
        // the dismissal.
        TrackUtils.trackEvent(
            activity,
            params = mapOf(
                "item_type" to "gauthgenius_introduce",
                "question_id" to questionId,
                "ocr_subject" to ocrSubject,
            )
        )
    }
}
