package com.ss.common.business.ticket.model

/**
 * Tells a summary request where it came from; the value is returned unchanged inside Success.
 */
enum class CheckInSummaryType {
    TAKE_PHOTO_CHECK_IN,
    PROFILE_CHECK_IN,
    PAGE_LOAD
}
