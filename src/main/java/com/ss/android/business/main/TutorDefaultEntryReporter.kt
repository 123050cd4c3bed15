package com.ss.android.business.main

import com.ss.commonbusiness.context.track.EventTracker

/**
 * Reports that the main screen opened on the tutor tab as its default entry.
 */
internal object TutorDefaultEntryReporter {
    fun report() {
        EventTracker.logDevFeatureWithDefaults("tutor_default_entry")
    }
}
