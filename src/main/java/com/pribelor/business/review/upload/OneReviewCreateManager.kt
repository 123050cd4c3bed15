/*
 * Drives the media uploads of one review through a state machine held in a StateFlow. Init or Fail
 * moves to UploadingSource, pending sources upload in parallel batches, and the state then settles
 * to Success or Fail. toUpload is the entry point: it launches the work on the class's main scope
 * and ignores calls while a run is active. Each finished upload writes its SourceResult into the
 * source map of the current state, and the final state is built from that map. A tracker
 * subscribed at construction reports the state changes.
 */
package com.pribelor.business.review.upload

import com.ss.android.common.utility.model.GMResult
import com.ss.android.common.utility.utils.toInternalLogStr
import com.ss.common.imageupload.UploadImageScene
import com.ss.common.imageupload.UploadResourceUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import review.upload.ReviewSource
import review.upload.SourceResult
import review.upload.UploadState
import review.upload.UploadingSource

class OneReviewCreateManager(
    private val localReviewId: String,
    init: UploadState.Init,
) {
    /**
     * Starts at the given Init state. Only updateState replaces the value, while per-source
     * results are written into its map in place.
     */
    private val state = MutableStateFlow<UploadState>(init)
    val stateFlow = state.asStateFlow()
    /**
     * Holds the latest run so toUpload can tell whether one is still active.
     */
    private var uploadJob: Job? = null
    val scope = MainScope()

    private fun updateState(tag: String = "", newState: UploadState) {
        Logger.d(TAG, "logUpdate: $tag\n$localReviewId\n${newState.toInternalLogStr(true)}")
        state.update { newState }
    }

    /**
     * Subscribing here means the first value the tracker collects is the Init state passed in.
     */
    init {
        // 上传阶段打点
        ReviewUploadEventTracker(localReviewId).handleState(stateFlow)
    }

    fun toUpload() {
        // A call made while a run is still active leaves that run to move the state on.
        if (uploadJob?.isActive == true) return
        uploadJob = scope.launch {
            val curState = state.value
            // Only Init and Fail start a run, while Success and an in-progress UploadingSource are
            // left unchanged.
            when (curState) {
                is UploadState.Init,
                is UploadState.Fail -> {
                    toUploadingSource()
                }

                is UploadState.Success -> {
                    // nothing to do
                }

                is UploadingSource -> {
                    // nothing to do
                }
            }
        }
    }

    private suspend fun toUploadingSource() {
        val beginState = state.value

        // Besides stopping other states, this check lets the compiler treat beginState as Init or
        // Fail when it reads retryCount and beginUploadTime below.
        if (beginState !is UploadState.Fail && beginState !is UploadState.Init) return
        // The retry count goes up by one only when starting from Fail, so a Fail with retryCount 2
        // gives 3. A retry keeps the earlier start time, so the measured duration covers all
        // attempts.
        val uploadingState = UploadingSource(
            state.value.sourceStates,
            beginState.retryCount + if (beginState is UploadState.Fail) 1 else 0,
            if (beginState is UploadState.Fail) {
                beginState.beginUploadTime
            } else System.currentTimeMillis()
        )
        updateState("toUploadingSource", uploadingState)
        // Only Fail and Init entries are uploaded, so sources that succeeded in an earlier run are
        // not sent again.
        val needUploadSource = state.value.sourceStates.filter {
            it.value is SourceResult.Fail || it.value is SourceResult.Init
        }
        // Each batch of MAX_UPLOAD_THREAD sources runs in parallel and is awaited before the next
        // starts, so 7 pending sources run as batches of 3, 3 and 1.
        needUploadSource.toList().chunked(MAX_UPLOAD_THREAD).forEach { chunk ->
            chunk.mapIndexed { index, pair ->
                val (key, result) = pair
                scope.async {
                    val curResult = uploadReviewSource(
                        reviewId = localReviewId, source = result.source,
                        scene = UploadImageScene.SOLVING
                    )
                    Logger.d(TAG, "toUploadingSource # upload # $index # $key \n${curResult.toInternalLogStr(true)}\n")
                    // This writes into the map of the current state, which here is uploadingState,
                    // so the final state built from uploadingState.sourceStates carries these
                    // results.
                    state.value.sourceStates[key] = curResult
                }
            }.awaitAll()
            Logger.d(TAG, "toUploadingSource # finish one chunk")
        }
        // 根据结果更新状态
        val failedSources = state.value.sourceStates.filter {
            it.value !is SourceResult.Success
        }
        when {
            failedSources.isNotEmpty() -> {
                updateState(
                    "toUploadFail",
                    UploadState.Fail(
                        uploadingState.sourceStates,
                        uploadingState.retryCount,
                        uploadingState.beginUploadTime
                    )
                )
            }

            else -> {
                updateState(
                    "toSuccess",
                    UploadState.Success(
                        uploadingState.sourceStates,
                        uploadingState.retryCount,
                        uploadingState.beginUploadTime
                    )
                )
            }
        }
    }

    /**
     * Builds one UploadResourceUseCase per source. An Ok result becomes Success carrying the
     * returned data as its key, and any other result becomes Fail with the same source, so a retry
     * picks it up again.
     */
    private suspend fun uploadReviewSource(
        reviewId: String,
        source: ReviewSource,
        scene: UploadImageScene,
    ): SourceResult {
        val uploadUseCase = UploadResourceUseCase(
            reviewId,
            source.path,
            scene
        )
        // upload
        val result = uploadUseCase.upload()
        Logger.d(TAG, "uploadReviewSource # result : \n${result.toInternalLogStr(true)}\n")
        return when (result) {
            is GMResult.Ok -> {
                val realKey = result.data
                SourceResult.Success(source, realKey)
            }

            else -> {
                SourceResult.Fail(source)
            }
        }
    }

    companion object {
        private const val TAG = "OneReviewCreateManager"
        private const val MAX_UPLOAD_THREAD = 3
    }
}
