/*
 * A panel telling the user that a limit has been reached, shown in one of two layouts that
 * bindLoadingData picks from the loading status. The crowded-now layout keeps its fixed text. The
 * upgrade layout fills its texts with the pro total time and a number from 50 to 90. That number
 * is stored in LiveTutorPreferences and reused for 15 minutes, so repeated displays and new
 * instances of this view show the same value. The inflated root starts gone and is made visible
 * only for the two handled statuses. Each button gets its own listener object built around this
 * view.
 */
package com.pribelor.business.glivetutor.bizui.view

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
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.button.GButton
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.glivetutor.bizui.LiveTutorLoadingData
import com.pribelor.business.glivetutor.bizui.LiveTutorLoadingStatus
import com.pribelor.business.glivetutor.bizui.manager.LiveTutorPreferences
import com.ss.android.common.utility.extension.formatStringRes
import com.ss.android.common.utility.extension.gone
import com.ss.android.common.utility.extension.visible
import java.security.SecureRandom
import app.viewbinding.ButtonBinding
import viewbinding.ViewFinder

internal class ElsaZoTutorUseLimitView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    internal val binding: ButtonBinding

    internal var onPrimaryClick: (() -> Unit)? = null
    internal var onSecondaryClick: (() -> Unit)? = null

    private val secureRandom = SecureRandom()

    init {
        // attachToRoot is false, so inflate returns the layout's own root. That root is added by
        // hand, and the lookups and the ConstraintLayout cast below work on it.
        val root = LayoutInflater.from(context).inflate(
            R.layout.ppl_layout_g_live_tutor_use_limit_view, this, false
        )
        addView(root)
        val btnUseLimit = ViewFinder.findChildViewById(R.id.btnUseLimit, root) as GButton?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.btnUseLimit)}")
        val btnUseLimitForNormal = ViewFinder.findChildViewById(R.id.btnUseLimitForNormal, root) as GButton?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.btnUseLimitForNormal)}")
        // This lookup, like the others whose result is not kept, exists only to fail at
        // construction with the missing id's name.
        ViewFinder.findChildViewById(R.id.ivUseLimit, root) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.ivUseLimit)}")
        ViewFinder.findChildViewById(R.id.ivUseLimitForNormal, root) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.ivUseLimitForNormal)}")
        ViewFinder.findChildViewById(R.id.tvUseLimitContent, root) as GTextView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tvUseLimitContent)}")
        val tvUseLimitContentForNormal = ViewFinder.findChildViewById(R.id.tvUseLimitContentForNormal, root) as GTextView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tvUseLimitContentForNormal)}")
        val tvUseLimitSubContentForNormal = ViewFinder.findChildViewById(R.id.tvUseLimitSubContentForNormal, root) as GTextView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tvUseLimitSubContentForNormal)}")
        ViewFinder.findChildViewById(R.id.tvUserLimitTitle, root) as GTextView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tvUserLimitTitle)}")
        ViewFinder.findChildViewById(R.id.tvUserLimitTitleForNormal, root) as GTextView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tvUserLimitTitleForNormal)}")
        val viewUseLimit = ViewFinder.findChildViewById(R.id.viewUseLimit, root) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.viewUseLimit)}")
        val viewUseLimitForNormal = ViewFinder.findChildViewById(R.id.viewUseLimitForNormal, root) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.viewUseLimitForNormal)}")
        binding = ButtonBinding(
            root as ConstraintLayout,
            btnUseLimit,
            btnUseLimitForNormal,
            tvUseLimitContentForNormal,
            tvUseLimitSubContentForNormal,
            viewUseLimit,
            viewUseLimitForNormal
        )

        // Only the inner root is hidden. This view itself keeps whatever visibility its parent
        // gives it, so bindLoadingData alone decides whether content shows.
        binding.root.gone()
        btnUseLimit.setOnClickListener(UseLimitFirstClickListener(this))
        btnUseLimitForNormal.setOnClickListener(UseLimitSecondClickListener(this))
    }

    /**
     * Returns the stored number as text. It draws a new one only when the stored number is older
     * than 15 minutes (900,000 ms) or still 0. nextInt(41) yields 0 to 40, so the result is 50 to
     * 90 inclusive. For example, a number made at minute 0 is reused by a call at minute 10, while
     * a call at minute 16 draws a new one. If the clock moves back, the difference is negative and
     * the stored value is kept.
     */
    private fun generateAndCacheRandomValue(): String {
        val currentTimeMillis = System.currentTimeMillis()
        val lastGeneratedTime = LiveTutorPreferences.lastGeneratedTime

        val timeDifference = currentTimeMillis - lastGeneratedTime

        if (timeDifference > 15 * 60 * 1000 || LiveTutorPreferences.lastRandomValue == 0) {
            // Generate a new random value between 50 and 90 using secureRandom
            val newRandomValue = 50 + secureRandom.nextInt(41)

            // Cache the new random value and the current time
            LiveTutorPreferences.lastRandomValue = newRandomValue
            LiveTutorPreferences.lastGeneratedTime = currentTimeMillis
        }
        return LiveTutorPreferences.lastRandomValue.toString()
    }

    /**
     * Bold runs from the first occurrence of the number to the end of the text, not just over the
     * number itself. If the number starts at index 20 of a 40-character string, characters 20 to
     * 39 are bold. If the number is not found, the text stays plain.
     */
    private fun getSubContentStr(): SpannedString {
        val cachedRandomValue = generateAndCacheRandomValue()
        val content = formatStringRes(R.string.basic_limit_content2, cachedRandomValue)
        return SpannedString(SpannableString(content).apply {
            val boldStart = content.indexOf(cachedRandomValue)
            if (boldStart >= 0) {
                setSpan(
                    StyleSpan(Typeface.BOLD), boldStart, content.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        })
    }

    /**
     * The crowded status only swaps which layout is visible and sets no text. Any status other
     * than the two handled ones hides the root and returns early, so the final visible call is
     * skipped.
     */
    internal fun bindLoadingData(data: LiveTutorLoadingData, proTotalTime: Long) {
        when (data.status) {
            LiveTutorLoadingStatus.CROWDED_RIGHT_NOW -> {
                binding.viewUseLimitForNormal.gone()
                binding.viewUseLimit.visible()
            }

            LiveTutorLoadingStatus.NEED_UPDATE_PRO -> {
                binding.viewUseLimitForNormal.visible()
                binding.viewUseLimit.gone()
                // proTotalTime is inserted as its plain decimal string, with no unit conversion
                // here.
                binding.titleText.text = formatStringRes(R.string.basic_limit_content1, proTotalTime.toString())
                binding.subtitleText.text = getSubContentStr()
            }

            else -> {
                binding.root.gone()
                return
            }
        }
        binding.root.visible()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (changedView == this) {
        }
    }
}
