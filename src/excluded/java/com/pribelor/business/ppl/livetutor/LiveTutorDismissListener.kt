/*
 * Calls EventTracker.track with no arguments each time onDismiss is invoked.
 */
package com.pribelor.business.ppl.livetutor

import lib.common.base.ui.widget.dialog.DismissListener
import lib.common.data.report.event.EventTracker

class LiveTutorDismissListener : DismissListener {

    override fun onDismiss() {
        EventTracker.track()
    }

}
