/*
 * Check box that shows children from an inflated layout: a static init or done icon, a looping
 * Lottie loading ring and a done animation. setStatus records the old status and passes the old
 * and new pair to transitionStatus, which picks the visible children, swaps the icon and starts or
 * stops animations. After LOADING to DONE, a delayed coroutine switches back to the static icon
 * unless setStatus cleared donePending first.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.checkbox

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import binding.CopilotCheckBoxBinding
import com.airbnb.lottie.LottieDrawable
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.loadDrawable
import com.ss.android.common.utility.extension.setViewVisible
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CopilotCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int =0)
    : FrameLayout(context, attrs, defStyleAttr) {

    enum class CheckBoxStatus {
        INIT, LOADING, DONE
    }

    private var loadingRingPath = "copilot/loadingring.json"

    val binding: CopilotCheckBoxBinding

    private var status = CheckBoxStatus.INIT

    private var donePending = false

    private var doneJob: Job? = null

    fun setLoadingRingLottie(value: String) {
        // The same path is skipped so the loading view is not reloaded; a new path is stored and
        // loaded into it.
        if (value != loadingRingPath) {
            loadingRingPath = value
            binding.loading.setAnimation(loadingRingPath)
        }
    }

    init {
        inflate(context, R.layout.ppl_copilot_check_box_layout, this)
        binding = CopilotCheckBoxBinding.bind(this)
        // Loops with no end, so the ring keeps spinning for as long as the status stays LOADING.
        binding.loading.repeatCount = LottieDrawable.INFINITE
        binding.loading.setAnimation(loadingRingPath)

        // Status is still INIT here, so the call passes the pair (DONE, INIT), which matches the
        // branch that shows only the static init icon.
        transitionStatus(CheckBoxStatus.DONE, status)
    }

    fun setStatus(status: CheckBoxStatus) {
        if (status != this.status) {
            // Any status change clears this flag and cancels the delayed switch left over from an
            // earlier done animation, so it does nothing once the status has moved on.
            donePending = false
            doneJob?.cancel()
            val pre = this.status
            this.status = status
            transitionStatus(pre, status)
        }
    }

    private fun transitionStatus(oldStatus: CheckBoxStatus, status: CheckBoxStatus) {
        // Pairs that are not listed fall to the empty else branch and change nothing.
        when {
            oldStatus == CheckBoxStatus.INIT && status == CheckBoxStatus.DONE -> {
                applyViewVisibility(true, false, false)
                binding.initOrDone.setImageDrawable(context.loadDrawable(R.drawable.ppl_copilot_check_box_done))
                binding.loading.cancelAnimation()
            }

            (oldStatus == CheckBoxStatus.LOADING || oldStatus == CheckBoxStatus.DONE) && status == CheckBoxStatus.INIT -> {
                applyViewVisibility(true, false, false)
                binding.initOrDone.setImageDrawable(context.loadDrawable(R.drawable.ppl_copilot_check_box_init))
            }

            // This is the only branch that plays the done animation: it rewinds it, shows it alone
            // and queues the switch back to the static icon.
            oldStatus == CheckBoxStatus.LOADING && status == CheckBoxStatus.DONE -> {
                applyViewVisibility(false, false, true)
                binding.doneAnim.progress = 0F
                // Switch back to the static done icon once the done animation has had time to play
                doneJob = findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                    delay(500L)
                    // donePending is set below, before the 500 ms delay ends, so it is still true
                    // here unless setStatus cleared it.
                    if (donePending)
                        applyViewVisibility(true, false, false)
                }
                // Loaded now so the done image is already in place when the timed switch shows the
                // icon.
                binding.initOrDone.setImageDrawable(context.loadDrawable(R.drawable.ppl_copilot_check_box_done))
                donePending = true
                binding.doneAnim.playAnimation()
            }

            (oldStatus == CheckBoxStatus.INIT || oldStatus == CheckBoxStatus.DONE) && status == CheckBoxStatus.LOADING -> {
                // The init icon stays visible under the ring, and the ring restarts from progress
                // 0.
                applyViewVisibility(true, true, false)
                binding.initOrDone.setImageDrawable(context.loadDrawable(R.drawable.ppl_copilot_check_box_init))
                binding.loading.apply { progress = 0F;playAnimation() }
            }

            else -> {}
        }
    }

    /**
     * The flags map in order to the static icon, the loading ring (second) and the done animation
     * (first).
     */
    private fun applyViewVisibility(initOrDone: Boolean, second: Boolean, first: Boolean) {
        binding.initOrDone.setViewVisible(initOrDone)
        binding.loading.setViewVisible(second)
        binding.doneAnim.setViewVisible(first)
    }
}
