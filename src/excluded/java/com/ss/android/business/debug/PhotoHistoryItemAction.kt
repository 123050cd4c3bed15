package com.ss.android.business.debug

import core.app.common.feature.photosearch.PhotoSearchHost
import core.search.record.SearchRecord

/**
 * Fits any slot expecting a no-argument action.
 */
internal class PhotoHistoryItemAction(
    private val host: PhotoSearchHost?,
    private val searchRecord: SearchRecord?
) : () -> Unit {
    override fun invoke() {
        // Only a missing record passes; any given record ends in an exception.
        if (searchRecord != null) {
            throw NullPointerException()
        }
    }
}
