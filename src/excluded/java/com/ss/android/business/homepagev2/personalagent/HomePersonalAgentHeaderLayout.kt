package com.ss.android.business.homepagev2.personalagent

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.renvenia.android.h.intelligence.R
import kotlin.math.roundToInt

/**
 * ConstraintLayout whose bottom padding grows when the `paHeaderTitle` title wraps onto
 * three or more lines.
 */
class HomePersonalAgentHeaderLayout(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {
    /** Bottom padding as inflated, used while the title has fewer than three lines. */
    private val defaultPaddingBottom = paddingBottom

    /** Added on top of [defaultPaddingBottom] when the title has three lines or more (6dp). */
    private val extraBottomPadding = (resources.displayMetrics.density * 6f).roundToInt()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The title's lineCount is only known after the first measure pass, so the padding is
        // decided afterwards.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val title = findViewById<HomePersonalAgentSummaryTextView>(R.id.paHeaderTitle)
        val needed = defaultPaddingBottom +
            if ((title?.lineCount ?: 0) >= 3) extraBottomPadding else 0
        // Returning when the padding is unchanged skips the second pass and avoids re-triggering
        // layout every measure.
        if (paddingBottom == needed) return
        setPaddingRelative(paddingStart, paddingTop, paddingEnd, needed)
        // Measure again with the updated padding.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
