/*
 * A status icon that switches between a static init/done icon, a looping loading ring and a
 * one-shot done animation. Callers drive it only through setStatus. That method ignores repeats,
 * cancels any delayed reveal left from an earlier change, and lets transitionStatus choose
 * visibility and drawables from the pair of old and new states. The LOADING to DONE step plays the
 * done animation and, 500 ms later, switches back to the static done icon through a coroutine on
 * the view tree's lifecycle.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.checkbox

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.binding2.LottieStatusBinding
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.getDrawable
import com.ss.android.common.utility.extension.setVisible
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CopilotCheckBox @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
): FrameLayout(context, attributeSet) {

    enum class CheckBoxStatus {
        INIT,
        LOADING,
        DONE,
    }

    val binding: LottieStatusBinding
    /**
     * The state last applied to the views; it is updated only after transitionStatus has run with
     * the previous value.
     */
    private var status: CheckBoxStatus = CheckBoxStatus.INIT

    /**
     * True while a LOADING to DONE reveal is waiting; the delayed coroutine changes visibility
     * only if it is still set.
     */
    private var doneShowPending = false;

    /**
     * Handle to that delayed reveal, cancelled on every real status change; it stays null if no
     * lifecycle owner was found for this view.
     */
    private var doneShowJob: Job? = null

    /**
     * The initializer writes the backing field directly, so the setter first runs on a later
     * assignment, when binding already exists. Assigning the same path again does not reload the
     * animation.
     */
    var loadingRingLottie: String = "copilot/loadingring.json"
        set(value) {
            if (value != field) {
                binding.loading.setAnimation(value)
                field = value
            }
        }

    init {
        inflate(context, R.layout.fullpage_ppl_copilot_check_box_layout, this);
        binding = LottieStatusBinding.bind(this)

        // A repeat count of -1 makes the ring loop until cancelAnimation stops it.
        binding.loading.repeatCount = -1
        binding.loading.setAnimation(loadingRingLottie)

        // With status still INIT, this call runs the DONE to INIT branch, so the box starts on the
        // init icon with both animations hidden.
        transitionStatus(CheckBoxStatus.DONE, status)
    }

    fun setStatus(newStatus: CheckBoxStatus) {
        if (newStatus != status) {
            // Clearing the flag and cancelling the job first keeps a pending reveal from
            // overriding the new state. For example, LOADING, then DONE, then INIT within 500 ms
            // leaves the init icon shown.
            doneShowPending = false
            doneShowJob?.cancel()
            transitionStatus(status, newStatus)
            status = newStatus
        }
    }

    private fun transitionStatus(before: CheckBoxStatus, after: CheckBoxStatus) {
        when {
            before == CheckBoxStatus.INIT && after == CheckBoxStatus.INIT -> {
                // do nothing
            }
            before == CheckBoxStatus.INIT && after == CheckBoxStatus.LOADING -> {
                setIconVisibility(statusIconVisible = true, loadingVisible = true, doneVisible = false)
                binding.initOrDone.setImageDrawable(getDrawable(context, R.drawable.ppl_copilot_check_box_init))
                binding.loading.progress = 0f
                binding.loading.playAnimation()
            }
            before == CheckBoxStatus.INIT && after == CheckBoxStatus.DONE -> {
                setIconVisibility(statusIconVisible = true, loadingVisible = false, doneVisible = false)
                binding.initOrDone.setImageDrawable(getDrawable(context, R.drawable.ppl_copilot_check_box_done))
                binding.loading.cancelAnimation()
            }
            before == CheckBoxStatus.LOADING && after == CheckBoxStatus.INIT -> {
                // loading->init，直接回到初始状态，无动画
                setIconVisibility(statusIconVisible = true, loadingVisible = false, doneVisible = false)
                binding.initOrDone.setImageDrawable(getDrawable(context, R.drawable.ppl_copilot_check_box_init))
            }
            before == CheckBoxStatus.LOADING && after == CheckBoxStatus.LOADING -> {
                // do nothing
            }
            before == CheckBoxStatus.LOADING && after == CheckBoxStatus.DONE -> {
                setIconVisibility(statusIconVisible = false, loadingVisible = false, doneVisible = true)
                binding.doneAnim.progress = 0f
                // 500毫秒后显示initOrDone
                doneShowJob = ViewTreeLifecycleOwner.get(this)?.lifecycleScope?.launch {
                    delay(500L)
                    if (doneShowPending) {
                        setIconVisibility(statusIconVisible = true, loadingVisible = false, doneVisible = false)
                    }
                }
                binding.initOrDone.setImageDrawable(getDrawable(context, R.drawable.ppl_copilot_check_box_done))
                // Setting the flag after launch is still in time, because the coroutine suspends
                // in delay before it reads the flag.
                doneShowPending = true
                binding.doneAnim.playAnimation()
            }
            before == CheckBoxStatus.DONE && after == CheckBoxStatus.INIT -> {
                // done->init，直接回到初始状态，无动画
                setIconVisibility(statusIconVisible = true, loadingVisible = false, doneVisible = false)
                binding.initOrDone.setImageDrawable(getDrawable(context, R.drawable.ppl_copilot_check_box_init))
            }
            before == CheckBoxStatus.DONE && after == CheckBoxStatus.LOADING -> {
                setIconVisibility(statusIconVisible = true, loadingVisible = true, doneVisible = false)
                binding.initOrDone.setImageDrawable(getDrawable(context, R.drawable.ppl_copilot_check_box_init))
                binding.loading.progress = 0f
                binding.loading.playAnimation()
            }
            before == CheckBoxStatus.DONE && after == CheckBoxStatus.DONE -> {
                // do nothing
            }
        }
    }

    private fun setIconVisibility(statusIconVisible: Boolean, loadingVisible: Boolean, doneVisible: Boolean) {
        binding.initOrDone.setVisible(statusIconVisible)
        binding.loading.setVisible(loadingVisible)
        binding.doneAnim.setVisible(doneVisible)
    }

}
