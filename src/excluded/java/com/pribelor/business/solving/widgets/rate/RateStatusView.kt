/*
 * Shows a finished rating as a labelled status. setRateStatus picks helpful or unhelpful text and
 * a matching small icon, then shows or hides a divider. The views come from child layout that this
 * class does not inflate.
 */
package com.pribelor.business.solving.widgets.rate

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.renvenia.android.h.intelligence.R
import i.a0.b.setDrawables

class RateStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    fun setRateStatus(isHelpful: Boolean, showDivider: Boolean) {
        if (isHelpful) {
            // If rate_status is missing, ?.run silently skips the text and icon.
            findViewById<TextView>(R.id.rate_status)?.run {
                setText(R.string.solve_feedback_button_helpful)
                setDrawables(
                    null,
                    null,
                    R.drawable.awesome_rate_small,
                    null,
                )
            }
        } else {
            findViewById<TextView>(R.id.rate_status)?.run {
                setText(R.string.solve_feedback_button_unhelpful)
                setDrawables(
                    null,
                    null,
                    R.drawable.terrible_rate_small,
                    null,
                )
            }
        }
        // Unlike rate_status, divider is looked up without a null check, so the child layout must
        // contain it.
        findViewById<View>(R.id.divider).visibility = if (showDivider) View.VISIBLE else View.GONE
    }


}
