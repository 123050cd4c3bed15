/*
 * Runs one course creation as a state machine whose current step lives in a StateFlow. From a
 * source snapshot it sends the input text straight to course creation, creates with no images, or
 * uploads the image sources in batches of ten and then creates. toUpload is the only public entry
 * point: it launches one coroutine and branches on the current state, so calling it again after a
 * failure retries the failed step. Each step publishes an in-progress state and then a created or
 * failed state, logs every change and reports timings to CourseCreateTechTracker. The fields
 * uploadStartMillis and uploadElapsedMillis carry timing across these methods and are reset
 * whenever toUpload starts or retries work.
 */
package com.pribelor.business.drabetia.manager

import android.os.SystemClock
import com.melsatro.teltenex.api.v1.TelteNexUgc
import com.pribelor.business.drabetia.coursecreate.domain.CreateCourseUseCase
import com.ss.android.common.utility.model.GMResult
import com.ss.android.common.utility.requester.RequestError
import com.ss.common.imageupload.UploadImageScene
import com.ss.common.imageupload.UploadResourceUseCase
import coursecreate.CourseCreateState
import coursecreate.CourseCreateState.CourseCreated
import coursecreate.CourseCreateState.Failed
import coursecreate.CourseCreateState.InProgress
import coursecreate.CourseCreateState.SourceSnapshot
import coursecreate.LanguageStudyWsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.AppLoggerHolder

/**
 * A non-null inputText takes the text path and skips image upload. init is the state the machine
 * starts from, normally a SourceSnapshot.
 */
class OneCourseCreateManager(
    val localCourseId: String,
    val sourceCourseId: String?,
    init: SourceSnapshot,
    private val inputText: String?,
) {
    /**
     * Every transition writes here, and observers read it through stateFlow.
     */
    private val state = MutableStateFlow<CourseCreateState>(init)
    val stateFlow: StateFlow<CourseCreateState> = state.asStateFlow()

    /**
     * Holds the most recently launched flow so that toUpload can ignore calls while it is still
     * active.
     */
    private var uploadJob: Job? = null
    /**
     * MainScope runs on the main dispatcher, and the per-image async tasks are launched here too,
     * so their writes to the sources map happen on that one thread.
     */
    val scope: CoroutineScope = MainScope()

    /**
     * Wall-clock start of the current attempt. While it is 0, every reported total elapsed time is
     * 0.
     */
    private var uploadStartMillis = 0L
    /**
     * Time spent in the image upload phase. It stays 0 on the text and no-image paths, so trackers
     * report 0 for upload there.
     */
    private var uploadElapsedMillis = 0L

    @Suppress("LongMethod")
    fun toUpload() {
        // Only one flow runs at a time. A repeated call while a flow is still running does
        // nothing.
        if (uploadJob?.isActive == true) return
        uploadJob = scope.launch {
            when (val currentState = state.value) {
                is SourceSnapshot -> {
                    // The attempt timers start here, before any branch, so the total also covers
                    // the paths that skip uploading.
                    uploadStartMillis = System.currentTimeMillis()
                    uploadElapsedMillis = 0L
                    if (inputText != null) {
                        // The input text is passed on as the retry task id. With inputText "abc"
                        // the request becomes CreateCourseUseCase(courseId = null, retryTaskId =
                        // "abc", imageUris = empty).
                        toCreatingCourse(createTaskId = inputText, isInputTextSource = true)
                    } else if (currentState.sources.filterTrackableStates().isEmpty()) {
                        // No source passes filterTrackableStates, so there is nothing to upload
                        // and creation starts at once.
                        toCreatingCourse(null, false)
                    } else {
                        toUploadingSource()
                    }
                }

                is InProgress.UploadingSource -> {
                    // Upload already in progress
                }

                is InProgress.CreatingCourse -> {
                    // Course creation already in progress
                }

                is Failed.ImageUploadFailed -> {
                    // Retry upload image
                    uploadStartMillis = System.currentTimeMillis()
                    // A retry restarts the attempt timers. toUploadingSource raises retryCount
                    // because the state is ImageUploadFailed.
                    uploadElapsedMillis = 0L
                    toUploadingSource()
                }

                is Failed.RequestFailed -> {
                    // Retry create course
                    uploadStartMillis = System.currentTimeMillis()
                    // toCreatingCourse raises retryCount because the state is RequestFailed. A
                    // retry always uses the image-based request with a null task id.
                    uploadElapsedMillis = 0L
                    toCreatingCourse(null, false)
                }

                is CourseCreated -> {
                    // Course created, no retry needed
                }
            }
        }
    }

    @Suppress("LongMethod")
    private suspend fun toUploadingSource() {
        // Only a snapshot or an image failure can start an upload. Any other state returns and
        // leaves everything unchanged.
        val currentState: CourseCreateState = when (val currentState = state.value) {
            is SourceSnapshot -> currentState
            is Failed.ImageUploadFailed -> currentState
            else -> {
                return
            }
        }
        // The count rises only on a retry. ImageUploadFailed with retryCount 2 gives 3, and a
        // SourceSnapshot with 1 stays 1.
        val nextRetryCount = currentState.retryCount + if (currentState is Failed.ImageUploadFailed) 1 else 0
        val now = System.currentTimeMillis()
        val uploadingState = InProgress.UploadingSource(
            sources = currentState.sources,
            retryCount = nextRetryCount,
            startMillis = currentState.startMillis,
            timestamp = now,
        )
        state.value = uploadingState
        logState(uploadingState)

        val imageSources = state.value.sources
            .filterTrackableStates()

        // The sources are uploaded ten at a time, and each batch waits for all its uploads before
        // the next starts. For example, 23 sources run as batches of 10, 10 and 3.
        val imageSourcesChunk = imageSources.toList().chunked(10)
        for (chunk in imageSourcesChunk) {
            val uploadJobs: List<Deferred<Unit>> = chunk.map { (key, source) ->
                scope.async {
                    // The entry is marked Uploading first and then overwritten with the result.
                    // Both writes go to the sources of whatever state is current.
                    state.value.sources[key] = LanguageStudyWsEvent.Uploading(source.path)
                    state.value.sources[key] = uploadCourseSource(
                        localCourseId = localCourseId,
                        scene = UploadImageScene.COURSE_CREATE_IMAGE,
                        path = source.path,
                    )
                }
            }
            uploadJobs.awaitAll()
        }

        // Success needs every entry in sources to be Uploaded, including entries that
        // filterTrackableStates left out of the upload pass.
        if (state.value.sources
            .filterNot { (_, imageState) -> imageState is LanguageStudyWsEvent.Uploaded }
            .isEmpty()
        ) {
            val endMillis = System.currentTimeMillis()
            // The upload phase is timed from the UploadingSource timestamp and floored at 0 in
            // case the wall clock moves backwards.
            uploadElapsedMillis = (endMillis - uploadingState.timestamp).coerceAtLeast(0L)
            toCreatingCourse(null, false)
        } else {
            val failedEndMillis = System.currentTimeMillis()
            uploadElapsedMillis = (failedEndMillis - uploadingState.timestamp).coerceAtLeast(0L)
            // The failed state keeps the uploading retryCount, so the next retry raises it by one
            // again.
            val imageUploadFailedState = Failed.ImageUploadFailed(
                sources = uploadingState.sources,
                retryCount = uploadingState.retryCount,
                startMillis = uploadingState.startMillis,
                timestamp = uploadingState.timestamp,
                endMillis = failedEndMillis,
                elapsedMillis = failedEndMillis - uploadingState.startMillis,
            )
            state.value = imageUploadFailedState
            logState(imageUploadFailedState)
            val totalElapsedMillis = if (uploadStartMillis <= 0L) 0L else (failedEndMillis - uploadStartMillis).coerceAtLeast(0L)
            // mainSwitch is 0 for failure and 1 for success. No create time exists because
            // creation never started.
            CourseCreateTechTracker.trackCreateResult(
                mainSwitch = 0,
                taskType = CourseCreateTechTracker.resolveTaskType(sourceCourseId),
                uploadElapsedMillis = uploadElapsedMillis,
                createElapsedMillis = 0L,
                totalElapsedMillis = totalElapsedMillis,
                localCourseTaskId = localCourseId,
                sourceCourseId = sourceCourseId,
                errorType = "image_upload_failed",
                errorCode = "image upload failed",
            )
        }
    }

    private suspend fun toCreatingCourse(
        createTaskId: String?,
        isInputTextSource: Boolean,
    ) {
        val currentState = state.value
        // Only RequestFailed adds one. Snapshot and UploadingSource keep their count, and any
        // other state returns without changes. For example, RequestFailed with 1 gives 2.
        val retryCount: Int = when (currentState) {
            is Failed.RequestFailed -> currentState.retryCount + (if (currentState is Failed.RequestFailed) 1 else 0)
            is SourceSnapshot -> currentState.retryCount
            is InProgress.UploadingSource -> currentState.retryCount
            else -> {
                return
            }
        }
        val now = System.currentTimeMillis()
        val creatingCourseState = InProgress.CreatingCourse(
            sources = currentState.sources,
            retryCount = retryCount,
            startMillis = currentState.startMillis,
            timestamp = now,
        )
        state.value = creatingCourseState
        logState(creatingCourseState)
        // Only entries that reached Uploaded contribute a URL, so the list is empty when no image
        // was uploaded.
        val imageUrls = creatingCourseState.sources.mapNotNull { (_, imageState) ->
            (imageState as? LanguageStudyWsEvent.Uploaded)?.url
        }
        // The text path sends no course id and no images. The other path sends sourceCourseId and
        // the uploaded URLs.
        val useCase = if (isInputTextSource) {
            CreateCourseUseCase(
                courseId = null,
                retryTaskId = createTaskId,
                imageUris = emptyList(),
            )
        } else {
            CreateCourseUseCase(
                courseId = sourceCourseId,
                retryTaskId = createTaskId,
                imageUris = imageUrls,
            )
        }
        when (val useCaseResult = useCase.execute()) {
            is GMResult.Err<*, *> -> {
                // The error payload is cast to RequestError before the failure is recorded.
                reportFailure(creatingCourseState, useCaseResult.error as RequestError)
            }

            is GMResult.Ok<*, *> -> {
                val responseData = (useCaseResult.data as TelteNexUgc.UgcGenerateResp).data
                // Success needs both a course id and a task id in the response. A missing one is
                // handled as a failure with a custom error.
                if (responseData?.courseId != null && responseData.taskId != null) {
                    val successEndMillis = System.currentTimeMillis()
                    val createdState = CourseCreated(
                        sources = creatingCourseState.sources,
                        retryCount = creatingCourseState.retryCount,
                        startMillis = creatingCourseState.startMillis,
                        remoteCourseId = responseData.courseId,
                        createTaskId = responseData.taskId,
                        endMillis = successEndMillis,
                        elapsedMillis = successEndMillis - creatingCourseState.startMillis,
                    )
                    state.value = createdState
                    logState(createdState)
                    // The create phase is timed from the CreatingCourse timestamp. With a
                    // timestamp of 1000 and an end of 1600, the create time is 600.
                    val createElapsedMillis = (successEndMillis - creatingCourseState.timestamp).coerceAtLeast(0L)
                    val totalElapsedMillis = if (uploadStartMillis <= 0L) 0L else (successEndMillis - uploadStartMillis).coerceAtLeast(0L)
                    CourseCreateTechTracker.trackCreateResult(
                        mainSwitch = 1,
                        taskType = CourseCreateTechTracker.resolveTaskType(sourceCourseId),
                        uploadElapsedMillis = uploadElapsedMillis,
                        createElapsedMillis = createElapsedMillis,
                        totalElapsedMillis = totalElapsedMillis,
                        localCourseTaskId = localCourseId,
                        createTaskId = responseData.taskId,
                        sourceCourseId = sourceCourseId,
                    )
                } else {
                    reportFailure(
                        creatingCourseState,
                        RequestError.Custom("ugcGenerateAsync: resp.data is null", null),
                    )
                }
            }
        }
    }

    /**
     * Records a request failure with the creating state's retryCount, so the next toUpload raises
     * it by one, and reports the create and total durations together with the error description.
     */
    private fun reportFailure(
        creatingCourseState: InProgress.CreatingCourse,
        error: RequestError,
    ) {
        val failedEndMillis = System.currentTimeMillis()
        val failedState = Failed.RequestFailed(
            sources = creatingCourseState.sources,
            retryCount = creatingCourseState.retryCount,
            error = error,
            startMillis = creatingCourseState.startMillis,
            timestamp = creatingCourseState.timestamp,
            endMillis = failedEndMillis,
            elapsedMillis = failedEndMillis - creatingCourseState.startMillis,
        )
        state.value = failedState
        logState(failedState)
        val createElapsedMillis = (failedEndMillis - creatingCourseState.timestamp).coerceAtLeast(0L)
        val totalElapsedMillis = if (uploadStartMillis <= 0L) 0L else (failedEndMillis - uploadStartMillis).coerceAtLeast(0L)
        CourseCreateTechTracker.trackCreateResult(
            mainSwitch = 0,
            taskType = CourseCreateTechTracker.resolveTaskType(sourceCourseId),
            uploadElapsedMillis = uploadElapsedMillis,
            createElapsedMillis = createElapsedMillis,
            totalElapsedMillis = totalElapsedMillis,
            localCourseTaskId = localCourseId,
            sourceCourseId = sourceCourseId,
            errorType = "course_create_failed",
            errorCode = error.describe(),
        )
    }

    /**
     * Writes a debug line for each transition with the state name and retry count, tagged with the
     * local course id.
     */
    private fun logState(s: CourseCreateState) {
        AppLoggerHolder.d(
            "OneCourseCreateManager",
            "[localId: $localCourseId] state changed to: ${s.name}, retryCount: ${s.retryCount}",
        )
    }

    // Uploads one image and reports its outcome together with the time the upload took.
    private suspend fun uploadCourseSource(
        localCourseId: String,
        scene: UploadImageScene,
        path: String,
    ): LanguageStudyWsEvent {
        // elapsedRealtime is monotonic, so per-image durations are unaffected by wall-clock
        // changes, unlike the currentTimeMillis timings above.
        val startMillis = SystemClock.elapsedRealtime()
        val uploadResult = UploadResourceUseCase(localCourseId, path, scene).upload()
        val elapsedMillis = SystemClock.elapsedRealtime() - startMillis
        // On Ok, the payload is cast to String and kept with the path. Any other result becomes
        // UploadFailed with the measured duration.
        return when (uploadResult) {
            is GMResult.Ok<*, *> -> LanguageStudyWsEvent.Uploaded(path, uploadResult.data as String, elapsedMillis)
            else -> LanguageStudyWsEvent.UploadFailed(path, elapsedMillis)
        }
    }
}
