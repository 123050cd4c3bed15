/*
 * Builds the invite share card. On construction it inflates its layout into itself, wires the
 * get-tickets button and the title group to this package's click listeners, and gives the hint
 * TextSwitcher its view factory. startGetTicketInfoAnimator then runs two loops side by side: an
 * AnimatorSet that pulses the button's scale, and a main-thread coroutine that swaps the hint text
 * every 1.5 seconds. Callers set the button listener and log parameters, which the click listeners
 * and bridge handlers read back from this view.
 */
package com.ss.android.share.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextSwitcher
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.button.GButton
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.ui.CubicBezierInterpolator

import java.util.Random

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONObject

class ProfileShareContent(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    companion object {
        // Forwards an invite click to the button listener without a source view.
        @JvmStatic
        fun triggerInviteClick(content: ProfileShareContent) {
            content.btnClickListener?.onClick(null)
        }
    }

    private val getTicketsButton: View?
    private val ticketInfoSwitcher : TextSwitcher?
    private val viewCache = mutableMapOf<Int, View?>()
    private val random = Random()
    /**
     * Keeps the first 50 shuffled names, so NameList must supply at least 50 or construction
     * throws.
     */
    private val displayNames = NameList().names.also {
        it.shuffle()
    }.subList(0, 50)
    internal var ticketInfoJob : Job? = null
    internal var currentAnimator : Animator? = null
    /**
     * The cancel listener of each pulse set sets this flag and the end listener checks it; a
     * cancel is reported before the end, so a cancelled pulse is not restarted.
     */
    internal var isCancelled = false
    internal var logParams : JSONObject? = null
    internal var btnClickListener : View.OnClickListener? = null


    init {
        // Inflates straight into this FrameLayout, so the lookups below search the inflated tree.
        LayoutInflater.from(getContext()).inflate(R.layout.share_dialog_profile_center_layout, this, true)
        getTicketsButton = findViewById<View>(R.id.shareInviteGetTicketsBtn)?.also {
            if (it is GButton) {
                it.maxLines = 1
                it.ellipsize = TextUtils.TruncateAt.END
                // Auto-sizes the single-line label between 12sp and 16sp in 1sp steps before it
                // ellipsizes.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(it, 12, 16, 1, TypedValue.COMPLEX_UNIT_SP)
            }
            it.setOnClickListener(InviteButtonClickListener(this))
        }
        findCachedViewById(R.id.shareInviteTitleGroup)?.setOnClickListener(CopyClickListener(this))
        ticketInfoSwitcher = findViewById<TextSwitcher>(R.id.shareInviteGetTicketInfo)
        ticketInfoSwitcher?.setFactory(TicketTextViewFactory(this))
        (findCachedViewById(R.id.titleTextView) as TextView?)?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    fun startGetTicketInfoAnimator() {
        currentAnimator?.cancel()
        // Cancelling the old set flips isCancelled to true, so it must be reset here, or the new
        // pulse would stop after one cycle.
        isCancelled = false
        startPulseAnimation()
        // Cancels any earlier hint loop, so repeated calls keep only one loop running.
        ticketInfoJob?.cancel(null)
        // Cycles through the shuffled names, showing a new hint every 1.5 seconds.
        ticketInfoJob = MainScope().launch {
            for (it in 0 until Integer.MAX_VALUE) {
                // An odd negative value gives -1 here, so -3 picks the plural string just as 3
                // does; only even values pick the single-point string.
                val stringRes: Int = if ((random.nextInt() % 2) == 0) {
                    R.string.Plus_pts_get_share_get_1_points_cdata
                } else {
                    R.string.Plus_pts_get_share_get_plural_points_cdata
                }

                // Wraps around the 50 names: iteration 51 shows the name at index 1.
                val displayName = displayNames[it % displayNames.size]
                ticketInfoSwitcher?.setText(Html.fromHtml(resources.getString(stringRes, displayName)))
                delay(1500)
            }
        }
    }

    // Scales the tickets button down and back up, restarting on end until cancelled.
    private fun startPulseAnimation() {
        currentAnimator?.cancel()
        if (getTicketsButton == null) {
            currentAnimator = null
            return
        }
        // Plays 900 ms down to 0.92 scale and then 900 ms back to 1.0, one cycle every 1.8
        // seconds.
        currentAnimator = AnimatorSet().apply {
            this.playSequentially(ValueAnimator.ofFloat(1.0f, 0.92f).apply {
                interpolator = CubicBezierInterpolator(0.5f, 0.5f)
                addUpdateListener(PressScaleUpdateListener(getTicketsButton))
                duration = 900
            }, ValueAnimator.ofFloat(0.92f, 1.0f).apply {
                interpolator = CubicBezierInterpolator(0.5f, 0.5f)
                addUpdateListener(ReleaseScaleUpdateListener(getTicketsButton))
                duration = 900
            })
            start()
            addListener(object: Animator.AnimatorListener {
                override fun onAnimationEnd(animator: Animator) {
                    // Starting a fresh set from the end callback keeps the pulse going for as long
                    // as isCancelled stays false.
                    if (!isCancelled) {
                        startPulseAnimation()
                    }
                }

                override fun onAnimationStart(animator: Animator) {
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }

            })
            addListener(object: Animator.AnimatorListener {
                override fun onAnimationCancel(animator: Animator) {
                    isCancelled = true
                }

                override fun onAnimationStart(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }

            })
        }
    }

    /**
     * Only views that are found get cached, so a missing id is looked up again on every call.
     */
    private fun findCachedViewById(id : Int) : View? {
        return viewCache[id] ?: findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }

    fun setBtnOnClickListener(listener: OnClickListener) {
        this.btnClickListener = listener
    }

    fun setLogParams(logParams: JSONObject) {
        this.logParams = logParams
    }

    fun setShareCode(code: String) {
        (findCachedViewById(R.id.shareInviteTitleCode) as GTextView?)?.apply {
            text = code
        }
    }
}
