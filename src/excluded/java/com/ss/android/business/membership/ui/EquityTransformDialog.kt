package com.ss.android.business.membership.ui

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import fonts.loadFont

import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.button.GButton
import com.bytedance.android.ehi.ui.view.widget.MarginImageSpan
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.membership.store.SubscribeSp
import com.ss.commonbusiness.context.track.EventTracker
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.applyColorSpanToText
import com.ss.android.common.utility.extension.inflateLayout
import com.ss.android.common.utility.extension.loadDrawable
import com.ss.android.common.utility.extension.resString
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.android.ui_standard.CustomPopupWindow
import com.ss.android.ui_standard.actionsheet.DefaultGActionSheet

import app.membership.MembershipServiceProxy

import ui.click.setOnClickBlock

class EquityTransformDialog : DefaultGActionSheet(true, 2) {
    override fun createContentViews(context: Context): List<Pair<View, LinearLayout.LayoutParams?>> {
        return listOf(Pair(inflateLayout(R.layout.membership_equity_transform)!!, null))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<GButton>(R.id.btn)?.setOnClickBlock {
            dismiss()
        }

        view.findViewById<ImageView>(R.id.tip)?.setOnClickBlock {
            // If transGroup is missing, its height counts as 0, so the popup sits just 28dp above
            // the bottom.
            val transactionGroupHeight =
                this@EquityTransformDialog.view?.findViewById<ConstraintLayout>(R.id.transGroup)?.measuredHeight ?: 0
            val tipIconHeight = UIUtils.dip2Px(BaseApplication.getApp(), 28f).toInt()
            val transactionStartY = transactionGroupHeight + tipIconHeight
            this@EquityTransformDialog.view?.let { dialogContent ->
                val margin = UIUtils.dip2Px(BaseApplication.getApp(), 16f).toInt()
                // The popup is built once and reused on later taps, so its content is not rebuilt.
                if (transformTipDialog == null) {
                    // Width is the screen width minus 16dp and 86dp; at 1x density, a 360px screen
                    // gives 258px.
                    val popupWidth = ScreenUtils.getScreenWidth(dialogContent.context) - margin -
                            UIUtils.dip2Px(BaseApplication.getApp(), 86f).toInt()
                    val popupContent = View.inflate(
                        context, R.layout.membership_equity_transform_tip, null
                    )
                    // Measured with an exact width and an unspecified height so the content knows
                    // its size before it is shown.
                    popupContent.measure(
                        View.MeasureSpec.makeMeasureSpec(popupWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    // A null spannable, when the icon is missing or fails to load, leaves the
                    // title empty.
                    popupContent.findViewById<TextView>(R.id.transTicketTitle)
                        .text = buildIconSpannable(
                        R.drawable.membership_equity_transform_tip_ticket,
                        resString(R.string.Gauth_pts_single_ticket)
                    ) ?: ""

                    popupContent.findViewById<TextView>(R.id.transPointTitle)
                        .text = buildIconSpannable(
                        R.drawable.membership_equity_transform_tip_point,
                        resString(R.string.Gauth_pts_single_point)
                    ) ?: ""

                    popupContent.findViewById<TextView>(R.id.transCardTitle)
                        .text = buildIconSpannable(
                        R.drawable.membership_equity_transform_tip_card,
                        resString(R.string.Gauth_pts_single_card)
                    ) ?: ""

                    popupContent.findViewById<TextView>(R.id.transTicketTrans)
                        .text = buildPointCountSpannable(100)

                    popupContent.findViewById<TextView>(R.id.transPointTrans)
                        .text = buildPointCountSpannable(1)

                    popupContent.findViewById<TextView>(R.id.transCardTrans)
                        .text = buildPointCountSpannable(1)

                    transformTipDialog = CustomPopupWindow.Builder(dialogContent.context)
                        .setContentView(popupContent)
                        .build()
                }
                // With BOTTOM|RIGHT gravity, the x and y offsets count in from the right and
                // bottom edges.
                transformTipDialog?.popupWindow?.showAtLocation(
                    dialogContent,
                    Gravity.BOTTOM or Gravity.RIGHT,
                    margin,
                    transactionStartY
                )
            }
        }

        view.findViewById<GButton>(R.id.btn)?.fadeInView()
        view.findViewById<GTextView>(R.id.title)?.fadeInView()
        view.findViewById<GTextView>(R.id.description)?.fadeInView()

        // Set before the analytics event, so it is recorded even if the event call fails.
        SubscribeSp.showTransformBefore = true
        EventTracker.logEvent("benefits_updated_popup", null)
    }

    var transformTipDialog: CustomPopupWindow? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Starts transparent and fades to opaque over 316ms after a 100ms delay.
         */
        private fun GTextView.fadeInView() {
            alpha = 0f
            animate()?.alpha(1f)?.setDuration(316)?.setStartDelay(100)?.start()
        }

        private fun buildPointCountSpannable(pointCount: Long): Spannable? {
            return MembershipServiceProxy.getPointCountString(pointCount).applyColorSpanToText(
                pointCount.toString(),
                R.color.ui_standard_color_functional1_text,
                true,
                BaseApplication.getApp().loadFont(R.font.ehi_ui_roboto_bold)
            )
        }

        private fun buildIconSpannable(iconRes: Int?, text: String): Spannable? {
            var spannable: Spannable? = null
            // The "1" in the text gets grey text colour and bold Roboto.
            val county = text.applyColorSpanToText(
                "1",
                R.color.ui_standard_color_grey_text1,
                true,
                BaseApplication.getApp().loadFont(R.font.ehi_ui_roboto_bold)
            )

            // A null icon returns null at once, before the drawable is loaded.
            loadDrawable(iconRes ?: return null)?.let {
                it.setBounds(
                    0,
                    0,
                    it.intrinsicWidth,
                    it.intrinsicHeight
                )
                val img = MarginImageSpan(
                    it,
                    0,
                    UIUtils.dip2Px(BaseApplication.getApp(), 4f).toInt(),
                    ImageSpan.ALIGN_CENTER
                )
                // The leading space is a placeholder that the image span covers at index 0 to 1.
                spannable = SpannableString.valueOf(SpannableStringBuilder(" ").append(county))
                spannable?.setSpan(img, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            return spannable
        }
    }
}
