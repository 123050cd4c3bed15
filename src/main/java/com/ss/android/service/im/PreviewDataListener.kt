/*
 * Receives preview conversation data: the initial load, each new message, or a load error string.
 */
package com.ss.android.service.im

import app.core.api.model.im.PreviewData

interface PreviewDataListener {
    fun onMessageLoaded(previewData: PreviewData)
    fun onNewMessage(previewData: PreviewData)
    fun onLoadError(error: String)
}
