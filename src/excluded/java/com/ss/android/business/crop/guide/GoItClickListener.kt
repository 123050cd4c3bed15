/*
 * Handles the guide popup's confirm click: it records a "go_it" click at "subject_prompt", passing
 * the context only when it is an EventPage, then dismisses whichever popup the shared ref holds at
 * click time.
 */
package com.ss.android.business.crop.guide

import android.content.Context
import android.view.View
import common.app.base.popup.GuidePopup
import common.app.page.base.EventPage
import common.event.track.core.EventTracker
import kotlin.jvm.internal.Ref

internal class GoItClickListener(private val context: Context, private val pop: Ref.ObjectRef<GuidePopup?>) :
    Function1<View, Unit> {

    override fun invoke(view: View) {
        EventTracker.trackClick(context as? EventPage, clickType = "go_it", position = "subject_prompt")
        pop.element?.dismiss()
    }

}
