package com.pribelor.business.solving.chat.legacy.widget.rate

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.renvenia.android.h.intelligence.R

/**
 * One of the two rating choices (awesome or terrible): its icon and its word, laid out in a row
 * in the chat and in a column on the Q&A card.
 */
class RatingIconContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    fun setup(positive: Boolean, layoutType: RatingLayoutType) {
        removeAllViews()
        orientation = if (layoutType == RatingLayoutType.QA_CARD) VERTICAL else HORIZONTAL
        gravity = Gravity.CENTER
        addView(ImageView(context).apply {
            setImageResource(if (positive) R.drawable.awesome_rate_small else R.drawable.terrible_rate_small)
        })
        addView(TextView(context).apply {
            setText(if (positive) R.string.flutter_awesome else R.string.flutter_terrible)
        })
    }
}
