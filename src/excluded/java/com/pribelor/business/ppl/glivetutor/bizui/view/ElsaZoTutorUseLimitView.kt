/*
 * A panel shown when a tutor session cannot start, holding two alternative layouts: an upgrade
 * prompt (the ForNormal views) and a crowded-now notice. bindViews runs from init and checks every
 * required child. It then builds the binding, hides the inflated root, wires the two buttons to
 * onUseLimitClick and onNormalUserClick, and creates the random source. bindLoadingData picks a
 * layout from data.status. The upgrade layout shows limitTime and a number from 50 to 90 that is
 * kept in LiveTutorSp for 15 minutes.
 */
package com.pribelor.business.ppl.glivetutor.bizui.view

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.button.GButton
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.glivetutor.bizui.LiveTutorLoadingData
import com.pribelor.business.ppl.glivetutor.bizui.LiveTutorLoadingStatus
import com.pribelor.business.ppl.glivetutor.bizui.manager.LiveTutorSp
import com.ss.android.common.utility.extension.ViewExtensions
import com.ss.android.common.utility.extension.ViewExtensionsKt
import databinding.PplLayoutElsaZoTutorUseLimitViewBinding
import java.security.SecureRandom

class ElsaZoTutorUseLimitView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet, 0) {
    companion object {
        /**
         * Zero marks that no number has been stored yet; a drawn number is never zero, because
         * draws fall in 50 to 90.
         */
        const val INITIAL_STATE = 0
    }

    var onUseLimitClick: (() -> Unit)? = null
    var onNormalUserClick: (() -> Unit)? = null

    private lateinit var binding: PplLayoutElsaZoTutorUseLimitViewBinding

    private lateinit var random: SecureRandom

    init {
        // With attachToRoot false, inflate returns the layout's own root rather than this view; it
        // is added explicitly and passed to bindViews as the search root.
        val layout = LayoutInflater.from(context).inflate(
            R.layout.ppl_layout_g_live_tutor_use_limit_view,
            this,
            false
        )
        addView(layout)
        bindViews(layout)
    }

    private fun bindViews(rootView: View) {
        // id of the view checked last, reported if it is missing
        var missingId = R.id.btnUseLimit
        // missingId is advanced before each lookup, so if a lookup fails, the exception names the
        // first child that is absent.
        val view = ViewBindings.findChildViewById<GButton>(rootView, R.id.btnUseLimit)
        if (view != null) {
            missingId = R.id.btnUseLimitForNormal
            val view2 = ViewBindings.findChildViewById<GButton>(rootView, R.id.btnUseLimitForNormal)
            if (view2 != null) {
                missingId = R.id.ivUseLimit
                if (ViewBindings.findChildViewById<ImageView>(rootView, R.id.ivUseLimit) != null) {
                    missingId = R.id.ivUseLimitForNormal
                    if (ViewBindings.findChildViewById<ImageView>(rootView, R.id.ivUseLimitForNormal) != null) {
                        missingId = R.id.tvUseLimitContent
                        if (ViewBindings.findChildViewById<GTextView>(rootView, R.id.tvUseLimitContent) != null) {
                            missingId = R.id.tvUseLimitContentForNormal
                            val view6 = ViewBindings.findChildViewById<GTextView>(rootView, R.id.tvUseLimitContentForNormal)
                            if (view6 != null) {
                                missingId = R.id.tvUseLimitSubContentForNormal
                                val view7 = ViewBindings.findChildViewById<GTextView>(rootView, R.id.tvUseLimitSubContentForNormal)
                                if (view7 != null) {
                                    missingId = R.id.tvUserLimitTitle
                                    if (ViewBindings.findChildViewById<GTextView>(rootView, R.id.tvUserLimitTitle) != null) {
                                        missingId = R.id.tvUserLimitTitleForNormal
                                        if (ViewBindings.findChildViewById<GTextView>(rootView, R.id.tvUserLimitTitleForNormal) != null) {
                                            missingId = R.id.viewUseLimit
                                            val view10 = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.viewUseLimit)
                                            if (view10 != null) {
                                                missingId = R.id.viewUseLimitForNormal
                                                val view11 = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.viewUseLimitForNormal)
                                                if (view11 != null) {
                                                    // Casting rootView throws if the layout's root is
                                                    // not a ConstraintLayout.
                                                    this.binding = PplLayoutElsaZoTutorUseLimitViewBinding(rootView as ConstraintLayout, view, view2, view6, view7, view10, view11)
                                                    // The inflated root starts hidden; only
                                                    // bindLoadingData shows it, and only for the two
                                                    // handled statuses.
                                                    ViewExtensionsKt.hide(rootView)
                                                    view.setOnClickListener { onUseLimitClick?.invoke() }
                                                    view2.setOnClickListener { onNormalUserClick?.invoke() }
                                                    this.random = SecureRandom()
                                                    return
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup fails; getResourceName turns the numeric id into its
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: ${rootView.getResources().getResourceName(missingId)}")
    }


    /**
     * The stored number is reused for up to 900000 ms (15 minutes) and across instances, since it
     * lives in LiveTutorSp. Stored at time 0, it is returned again at 600000 and still at exactly
     * 900000, because the check is strictly greater. It is redrawn at 900001 or whenever the
     * stored value is zero.
     */
    private fun getCachedRandomValue(): String{
        val now = System.currentTimeMillis()
        val sp = LiveTutorSp
        if (now - sp.cachedRandomValueTime > 900000L || sp.cachedRandomValue == INITIAL_STATE) {
            // nextInt(41) yields 0 through 40, so adding 50 gives 50 through 90.
            sp.cachedRandomValue = random.nextInt(41) + 50// Range: 50-90
            sp.cachedRandomValueTime = now
        }
        return sp.cachedRandomValue.toString()
    }

    /**
     * Bold runs from the first occurrence of the number to the end of the text. If the formatted
     * text were "join 73 others", the bold part would be "73 others". If the number does not
     * appear, no bold is applied.
     */
    private fun getSubContentStr(): SpannedString{
        val value = getCachedRandomValue()
        val subContentStr = ViewExtensions.getFormattedString(R.string.basic_limit_content2, value)
        val span = SpannableString(subContentStr)
        subContentStr.indexOf(value).takeIf { it >= 0 }?.let { startIndex ->
            val endIndex = subContentStr.length
            span.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return SpannedString(span)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        changedView == this
    }

    /**
     * NEED_UPDATE_PRO fills and shows the upgrade layout; CROWDED_RIGHT_NOW shows the notice
     * layout with its texts unchanged; any other status hides the whole panel.
     */
    fun bindLoadingData(data: LiveTutorLoadingData, limitTime: Long) {
        when (data.status) {
            LiveTutorLoadingStatus.NEED_UPDATE_PRO -> {
                // Exactly one of the two inner layouts is visible after a handled status.
                ViewExtensionsKt.show(binding.viewUseLimitForNormal)
                ViewExtensionsKt.hide(binding.viewUseLimit)
                // limitTime is inserted as its plain decimal string, with no unit conversion.
                binding.tvUseLimitContentForNormal.setText(ViewExtensions.getFormattedString(R.string.basic_limit_content1, limitTime.toString()))
                // Within the 15-minute window, repeated binds show the same number.
                binding.tvUseLimitSubContentForNormal.setText(getSubContentStr())
            }

            LiveTutorLoadingStatus.CROWDED_RIGHT_NOW -> {
                ViewExtensionsKt.hide(binding.viewUseLimitForNormal)
                ViewExtensionsKt.show(binding.viewUseLimit)
            }

            else -> {
                // Returning early skips the show below, so the panel stays hidden.
                ViewExtensionsKt.hide(binding.root)
                return
            }
        }
        ViewExtensionsKt.show(binding.root)
    }
}
