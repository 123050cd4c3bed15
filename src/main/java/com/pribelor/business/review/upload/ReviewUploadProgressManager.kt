/*
 * Relays the upload progress of one locally created review to a WebView page.
 * observeCreateProgress finds the create manager registered under localReviewId and collects its
 * state flow in the supplied scope. Each state becomes an upload-change event sent over the JS
 * bridge as "app.notifyPageRefresh". While uploading, the event lists every source file. On
 * success it lists only the sources that succeeded, records the elapsed time in preferences and
 * calls notifyUploadSuccess. On failure both file lists are null.
 */
package com.pribelor.business.review.upload

import android.webkit.WebView
import androidx.lifecycle.LifecycleCoroutineScope
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper
import com.ss.android.common.utility.GsonUtils
import com.ss.android.components_api.gecko_api.GeckoDelegate
import com.ss.android.service.idladdtionaldef.fe.UploadingStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger
import org.json.JSONObject
import app.review.ReviewPrefs
import review.upload.SourceResult
import review.upload.UploadState
import review.upload.UploadingSource
import java.io.File
import uploadevent.UploadChangeEvent
import uploadevent.UploadStatusData
import uploadimage.ImageItem
import uploadimage.ImageSuccessItem

class ReviewUploadProgressManager(
    val localReviewId: String,
    coroutineScope: LifecycleCoroutineScope,
    private val notifyUploadSuccess: () -> Unit,
    private val webView: () -> WebView?
) {

    /**
     * Collection runs in this scope, so it stops only when the lifecycle-bound scope is cancelled.
     */
    private val coroutineScope: CoroutineScope = coroutineScope
    /**
     * Set by observeCreateProgress and read when the Success state arrives.
     */
    var uploadStartTime = 0L

    /**
     * Does nothing if no create manager is registered for localReviewId yet, so it must be called
     * after registration; the stored duration stays 0 until this upload succeeds.
     */
    fun observeCreateProgress() {
        ReviewPrefs.lastUploadDuration = 0
        uploadStartTime = System.currentTimeMillis()
        ReviewCreateManagerRegistry.managers[localReviewId]?.run {
            coroutineScope.launch {
                stateFlow.collect { state ->
                    val webView = webView() ?: return@collect
                    val finalState = state is UploadState.Success
                    val failState = state is UploadState.Fail
                    if (finalState) {
                        // For example, a start at 1000 ms and a success at 4500 ms stores 3500.
                        val uploadDuration = System.currentTimeMillis() - uploadStartTime
                        Logger.d("ReviewUploadProgressManager", "uploadDuration: $uploadDuration")
                        ReviewPrefs.lastUploadDuration = uploadDuration
                        notifyUploadSuccess()
                    }

                    // Both Init and in-progress states report Uploading; with no else branch,
                    // every state type needs its own case here.
                    val uploadStatus = when (state) {
                        is UploadState.Init -> UploadingStatus.Uploading
                        is UploadingSource -> UploadingStatus.Uploading
                        is UploadState.Success -> UploadingStatus.Success
                        is UploadState.Fail -> UploadingStatus.Fail
                    }.value

                    // During upload every source is listed whatever its own result, using the path
                    // as token; File.length gives 0 for a file that no longer exists.
                    val fileList = if (finalState || failState) null else state.sourceStates
                        .values
                        .map {
                            ImageItem(
                                imgUrl = GeckoDelegate.toLocalImageResourceUrl(it.source.path),
                                picToken = it.source.path,
                                imgUrlLocal = "file:///${it.source.path}",
                                imageSize = File(it.source.path).length(),
                                imageType = it.source.fileType.value,
                            )
                        }
                        .toList()

                    // Only a final success fills this list, and any source whose result is not
                    // Success is left out; tosKey becomes the uri.
                    val successFileList = if (!finalState) null else state.sourceStates
                        .values
                        .mapNotNull {
                            if (it is SourceResult.Success) {
                                ImageSuccessItem(
                                    imgUrl = GeckoDelegate.toLocalImageResourceUrl(it.source.path),
                                    picToken = it.source.path,
                                    uri = it.tosKey,
                                    imgUrlLocal = "file:///${it.source.path}",
                                    imageType = it.source.fileType.value,
                                )
                            } else null
                        }.toList()

                    val eventData = UploadChangeEvent(
                        eventName = "multi_photo_upload_change",
                        statusData = UploadStatusData(
                            picStatus = uploadStatus,
                            fileList = fileList,
                            successFileList = successFileList,
                        ),
                    )
                    // The event is serialised once for this log line and again for sending.
                    Logger.d(
                        "ReviewUploadProgressManager",
                        "sendJsbEvent, ${JSONObject(GsonUtils.toJsonString(eventData))}",
                    )
                    JsbridgeEventHelper.sendEvent(
                        "app.notifyPageRefresh",
                        JSONObject(GsonUtils.toJsonString(eventData)),
                        webView,
                    )
                }
            }
        }
    }

    companion object {
        private const val defaultValue = 0
    }
}
