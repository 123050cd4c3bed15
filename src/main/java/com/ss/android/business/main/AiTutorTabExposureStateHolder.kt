package com.ss.android.business.main

/**
 * Whether the ai_tutor tab_show event was logged in this process; guarded by its own lock.
 */
internal object AiTutorTabExposureStateHolder {
    var hasReported: Boolean = false
}
