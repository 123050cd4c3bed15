/*
 * Countdown tick callback that treats its second argument as the current time and shows the time
 * left until endTime in the grid title. It stops the timer shared through the Ref once the view is
 * gone or the countdown ends.
 */
package com.ss.android.business.homepagev2

import android.view.View
import com.ss.android.common.utility.utils.DateTimeUtils
import com.ss.android.infrastructure.utils.PeriodicUpdateTimer
import kotlin.jvm.internal.Ref

internal class ActivitiesCountdownCallback(
    private val fragment: HomeGridFragment,
    private val endTime: Long,
    private val countDownTimer: Ref.ObjectRef<PeriodicUpdateTimer>
) : (Long, Long) -> Unit {
    override fun invoke(p1: Long, p2: Long) {
        val binding = fragment.gridView?.binding
        val countDown = binding?.title
        if (binding == null || countDown == null) {
            countDownTimer.element?.stop()
            return
        }
        val time = endTime - p2
        // For example, endTime 10,000 and p2 9,600 leave 400, so the content is hidden and the
        // timer stops.
        if (time > 500) {
            countDown.text = DateTimeUtils.formatDuration(mills = time)
        } else {
            binding.contentLayout.visibility = View.GONE
            countDownTimer.element?.stop()
        }
    }
}
