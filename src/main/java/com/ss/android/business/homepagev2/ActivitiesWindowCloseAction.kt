/*
 * Click handler that hides the fragment's activities floating window, stops the countdown timer
 * and reports a "close" click for this material's id.
 */
package com.ss.android.business.homepagev2

import android.view.View
import com.ss.android.business.takephoto.utils.TakePhotoTracker
import com.ss.android.business.tiangong.custom.FloatingMaterial
import com.ss.android.infrastructure.utils.PeriodicUpdateTimer
import kotlin.jvm.internal.Ref

internal class ActivitiesWindowCloseAction(
    private val fragment: HomeGridFragment,
    private val countDownTimer: Ref.ObjectRef<PeriodicUpdateTimer>,
    private val data: FloatingMaterial,
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.getGridView()?.binding?.let {
            it.activitiesFloatWindow.visibility = View.GONE
        }
        // The Ref is read when the click happens, so a timer stored in it after construction is
        // still stopped; a null element skips the stop.
        countDownTimer.element?.stop()
        TakePhotoTracker.trackActivityIconClick(
            fragment,
            data.id,
            "close"
        )
    }
}
