package com.pribelor.business.glivetutor.tutorchat.history

/** The row whose delete is running or just ended, and whether the user dismissed its feedback. */
internal class DeleteSelectionState {
    var selectedId: String? = null
    var dismissedId: String? = null
}
