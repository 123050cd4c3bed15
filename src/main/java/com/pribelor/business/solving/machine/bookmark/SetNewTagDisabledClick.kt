/*
 * On click, vibrates, shows a common toast with the solvepage_questionbank_toast_limited string
 * and logs a new-tag click through EventMonitor, leaving the view model untouched.
 */
package com.pribelor.business.solving.machine.bookmark

import android.view.View
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.eventgenerator.monitor.EventMonitor
import com.ss.bytedance.event.IEHITrackHandler
import app.toast.ToastManager

internal class SetNewTagDisabledClick(private val fragment: TagManageFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        VibratorUtils.vibrate()
        val toast = ToastManager.builder(fragment.activity)
        val message = fragment.getString(R.string.solvepage_questionbank_toast_limited)
        toast.showCommon(message)
        // The host activity must implement IEHITrackHandler, or the cast throws.
        EventMonitor.logNewTagClick((fragment.activity as IEHITrackHandler))
    }
}
