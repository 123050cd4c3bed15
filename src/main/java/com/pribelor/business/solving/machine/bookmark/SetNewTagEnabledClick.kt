/*
 * On click, vibrates, calls scrollPage with 1 like ScrollPageClick, and logs the same new-tag
 * click event as SetNewTagDisabledClick, whose activity cast rule also applies.
 */
package com.pribelor.business.solving.machine.bookmark

import android.view.View
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.eventgenerator.monitor.EventMonitor
import com.ss.bytedance.event.IEHITrackHandler

internal class SetNewTagEnabledClick(private val fragment: TagManageFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        VibratorUtils.vibrate()
        fragment.tagViewModel.scrollPage(1)
        EventMonitor.logNewTagClick((fragment.activity as IEHITrackHandler))
    }
}
