/*
 * A status row that sets the status text and a small icon from the rating polarity and shows or
 * hides the ask-again control. For a negative rating with a non-null state, that control also
 * disables itself on tap and runs updateRateStatus in the activity's lifecycle scope. Nothing is
 * inflated here, so every id must come from children supplied by the layout that contains this
 * view; a missing view is skipped by the nullable calls. Repeated calls set the text and icons
 * again each time.
 */
package com.ss.android.business.flutter.solution.chat.widget.rate

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import e.q.a.f.hide
import e.q.a.f.setClickListener
import e.q.a.f.setDrawables
import e.q.a.f.show
import e.q.a.g.j.DrawableRes
import e.q.a.g.j.IdRes
import e.q.a.g.j.StringRes
import e.q.a.g.j.j.a.t.ChatRatingState
import kotlinx.coroutines.launch

class RateStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Positive shows the awesome text and icon and hides ask-again; otherwise shows the terrible
     * text and icon and reveals it.
     */
    fun setStatus(positive: Boolean, ratingStatus: ChatRatingState?) {
        if (positive) {
            findViewById<TextView>(IdRes.rate_status)?.apply {
                setText(StringRes.flutter_awesome)
                // The icon goes in the third of the four drawable slots; the other three are
                // cleared.
                setDrawables(
                    null,
                    null,
                    DrawableRes.awesome_rate_small,
                    null
                )
            }

            findViewById<TextView>(IdRes.ask_it_again)?.apply {
                // A listener set by an earlier negative call is not removed here.
                hide()
            }
        } else {
            findViewById<TextView>(IdRes.rate_status)?.apply {
                setText(StringRes.flutter_terrible)
                setDrawables(
                    null,
                    null,
                    DrawableRes.terrible_rate_small,
                    null
                )
            }

            findViewById<TextView>(IdRes.ask_it_again)?.apply {
                show()
                // The listener is set only for a negative rating with a non-null state.
                ratingStatus?.let { status ->
                    setClickListener {
                        // Disabled before launching, so further taps do nothing; nothing here
                        // enables it again.
                        it.isEnabled = false
                        // activity!! throws if the state's activity is null at tap time, whereas
                        // AskAgainPanelView returns without action.
                        status.activity!!.lifecycleScope.launch {
                            updateRateStatus(it)
                        }
                    }
                }
            }
        }
    }
}
