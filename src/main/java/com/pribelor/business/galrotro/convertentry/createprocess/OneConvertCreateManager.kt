/*
 * Drives one convert job through a state machine held in a MutableStateFlow: its sources are
 * uploaded, then a create request goes to the server, and failure states let a later toUpload call
 * resume. toUpload launches one coroutine on the main scope and, depending on the current state,
 * calls toUploadingSource or toCreatingConvert. toUploadingSource hands off to toCreatingConvert
 * once filterNotPending leaves no entries. Per-source results are written into the sourceStates
 * map that each transition passes on to the next state, and every transition keeps initTime and
 * either carries or increments retryCount. An event tracker watches the read-only flow from
 * construction on.
 */
package com.pribelor.business.galrotro.convertentry.createprocess

import com.pribelor.business.galrotro.convertentry.createprocess.util.ConvertCreateEventTracker
import com.welsato.h.ei_resource.proto.PB_EI_RESOURCE.CreateUserResource
import com.welsato.h.ei_study_converter.proto.PB_EI_STUDY_CONVERTER.CreateGalroTroReq
import com.welsato.h.model_comm.proto.Model_Common.FileType
import com.welsato.h.model_resource.proto.Model_Resource.UserResourceType
import com.ss.android.common.utility.extension.toStringSafely
import com.ss.android.common.utility.model.GMResult
import com.ss.android.common.utility.requester.ServerRequester
import com.ss.android.common.utility.utils.toInternalLogStr
import com.ss.android.service.study_converter.ConvertSourceType
import com.ss.android.service.study_converter.ConvertType
import com.ss.common.imageupload.ImagePickerError
import com.ss.common.imageupload.UploadImageScene
import com.ss.common.imageupload.UploadResourceWithTimeoutUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import converter.ConverterSource
import resource.model.ResourceBatch
import upload.state.CreatingState
import upload.state.SourceState
import upload.state.UploadState
import upload.state.UploadingState

class OneConvertCreateManager constructor(
    private val localConvertId: String,
    private val chooseTypes: List<ConvertType>,
    convertSourceType: ConvertSourceType,
    init: UploadState.InitState
) {
    /**
     * Holds the job's progress, starting at the given InitState; whole-state changes go only
     * through the private update extension below.
     */
    private val state: MutableStateFlow<UploadState> = MutableStateFlow(init)
    val stateFlow: StateFlow<UploadState> = state.asStateFlow()

    /**
     * The launched toUpload run and every per-source upload use this scope, so their coroutines
     * run on the main dispatcher; the event tracker is given the same scope.
     */
    private val scope: CoroutineScope = MainScope()

    private val eventTracker = ConvertCreateEventTracker(localConvertId, convertSourceType, scope)

    /**
     * Holds the latest toUpload run so that a second call can tell whether one is still active.
     */
    private var uploadJob: Job? = null

    init {
        // Starts the tracker on the flow during construction, before any toUpload call can change
        // the state.
        eventTracker.handleState(stateFlow)
    }

    companion object {
        private const val TAG = "OneConvertCreateManager"
    }

    /**
     * Runs one timed upload of the file at path and returns the resulting key string on success or
     * an ImagePickerError on failure; the result is logged either way.
     */
    private suspend fun doUpload(traceId: String, scene: UploadImageScene, path: String): GMResult<String, ImagePickerError> {
        return UploadResourceWithTimeoutUseCase(traceId, path, scene).invoke().also {
            Logger.d(TAG, "uploadConvertSource # result : \n${it.toInternalLogStr(true)}\n")
        }
    }

    /**
     * Logs the transition, then retries compareAndSet against a freshly read value until it
     * succeeds, so newState always replaces whatever is current. Nothing here checks that the
     * transition is allowed, so callers must guard the source state themselves.
     */
    private fun MutableStateFlow<UploadState>.update(tag: String, newState: UploadState) {
        Logger.d(TAG, "logUpdate: $tag\n$localConvertId\n${newState.toInternalLogStr(true)}")
        while (true) {
            val oldState = value
            if (compareAndSet(oldState, newState)) return
        }
    }

    suspend fun toCreatingConvert() {
        // Only a failed create, a fresh init or an upload phase may start creating; from any other
        // state the call returns without effect, so a running or finished create is not sent
        // again.
        val oldState = state.value
        if (oldState !is UploadState.FailedState.CreateFailState
            && oldState !is UploadState.InitState
            && oldState !is UploadingState) return

        // The retry count grows only when a failed create is retried: CreateFailState with
        // retryCount 2 gives 3, while InitState or UploadingState carry the count over unchanged.
        // beginCreateTime likewise keeps the first attempt's time on retry.
        val creatingState = CreatingState(
            sourceStates = state.value.sourceStates,
            retryCount = oldState.retryCount + if (oldState is UploadState.FailedState.CreateFailState) 1 else 0,
            initTime = oldState.initTime,
            beginCreateTime = if (oldState is UploadState.FailedState.CreateFailState) {
                oldState.beginCreateTime
            } else {
                System.currentTimeMillis()
            }
        )
        state.update("toCreatingConvert", creatingState)

        // Builds one request item per SuccessSourceState; every other entry maps to null and is
        // dropped, so a failed source is simply absent from the request. The two image kinds send
        // the key from their upload plus the name, and the other kinds send their content or url
        // inline.
        val resourceList = creatingState.sourceStates.map { (_, sourceState) ->
            if (sourceState !is SourceState.SuccessSourceState) return@map null
            when (val source = sourceState.source) {
                is ConverterSource.RemoteImageSource -> {
                    CreateUserResource().apply {
                        this.fileType = FileType.FileType_Audio.value
                        this.resourceType = UserResourceType.ResourceType_NonImage.value
                        this.resourceUri = sourceState.tosKey
                        this.resourceName = source.name
                    }
                }

                is ConverterSource.LocalImageSource -> {
                    CreateUserResource().apply {
                        this.fileType = FileType.FileType_Image.value
                        this.resourceType = UserResourceType.ResourceType_Image.value
                        this.resourceUri = sourceState.tosKey
                        this.resourceName = source.name
                    }
                }

                is ConverterSource.TextSource -> {
                    CreateUserResource().apply {
                        this.fileType = FileType.FileType_String.value
                        this.resourceContent = source.content
                    }
                }

                is ConverterSource.VideoSource -> {
                    CreateUserResource().apply {
                        this.fileType = FileType.FileType_WebPageURL.value
                        this.resourceContent = source.url
                    }
                }

                is ConverterSource.AudioSource -> {
                    CreateUserResource().apply {
                        this.fileType = FileType.FileType_YoutubeURL.value
                        this.resourceContent = source.url
                    }
                }
            }
        }.filterNotNull()
        Logger.d(TAG, "doCreateConvert # Begin \n${resourceList.toInternalLogStr(true)}\n")
        // Each convert type the caller chose switches on its matching flag: QUIZ for quiz, TLDR
        // for summary, FLASH_CARD for flashcard. Types not chosen leave their flag false.
        val batch = ResourceBatch(
            resources = resourceList,
            enableQuiz = chooseTypes.contains(ConvertType.QUIZ),
            enableSummary = chooseTypes.contains(ConvertType.TLDR),
            enableFlashcard = chooseTypes.contains(ConvertType.FLASH_CARD)
        )
        val req = CreateGalroTroReq().apply {
            this.resourceList = batch.resources
            this.enableQuiz = batch.enableQuiz
            this.enableSummary = batch.enableSummary
            this.enableFlashcard = batch.enableFlashcard
        }
        // On error the fail state keeps this attempt's retryCount and beginCreateTime, so the next
        // toCreatingConvert adds one to that count; on success the server's converter id becomes
        // convertId.
        when (val result = ServerRequester.galroTro(req)) {
            is GMResult.Err -> {
                Logger.e(TAG, "doCreateConvert # err : \n${result.error.toInternalLogStr(true)}\n")
                state.update(
                    "toCreateFail",
                    UploadState.FailedState.CreateFailState(
                        sourceStates = creatingState.sourceStates,
                        retryCount = creatingState.retryCount,
                        err = result.error,
                        initTime = creatingState.initTime,
                        beginCreateTime = creatingState.beginCreateTime
                    )
                )
            }

            is GMResult.Ok -> {
                Logger.d(TAG, "doCreateConvert # result : \n${result.data.toInternalLogStr(true)}\n")
                state.update(
                    "toSuccess",
                    UploadState.SuccessState(
                        sourceStates = creatingState.sourceStates,
                        retryCount = creatingState.retryCount,
                        initTime = creatingState.initTime,
                        convertId = result.data.converterID.toStringSafely()
                    )
                )
            }
        }
    }

    fun toUpload() {
        // A call made while a run is still active leaves that run to move the state on.
        if (uploadJob?.isActive == true) return
        uploadJob = scope.launch {
            // The branch is chosen from the state at the moment the coroutine runs. Failed states
            // resume the phase that failed, and creating, uploading and success states are left
            // alone.
            when (val oldState = state.value) {
                is UploadState.InitState -> {
                    // If filterCompleted returns nothing, no source needs uploading, so the create
                    // step runs directly.
                    val pendingMap = oldState.sourceStates.filterCompleted()
                    if (pendingMap.isEmpty()) {
                        toCreatingConvert()
                    } else {
                        toUploadingSource()
                    }
                }

                is UploadState.FailedState.UploadSourceFailState -> {
                    toUploadingSource()
                }

                is UploadState.FailedState.CreateFailState -> {
                    toCreatingConvert()
                }

                is UploadState.SuccessState,
                is CreatingState -> {
                    // do nothing
                }

                is UploadingState -> {
                    // do nothing
                }
            }
        }
    }

    suspend fun toUploadingSource() {
        val oldState = state.value
        if (oldState !is UploadState.FailedState.UploadSourceFailState
            && oldState !is UploadState.InitState) return

        // A retry after an upload failure adds one to retryCount and keeps the first
        // beginUploadTime; from InitState the count is kept and the clock starts now.
        val uploadingState = UploadingState(
            sourceStates = state.value.sourceStates,
            retryCount = oldState.retryCount + if (oldState is UploadState.FailedState.UploadSourceFailState) 1 else 0,
            initTime = oldState.initTime,
            beginUploadTime = if (oldState is UploadState.FailedState.UploadSourceFailState) {
                oldState.beginUploadTime
            } else {
                System.currentTimeMillis()
            }
        )
        state.update("toUploadingSource", uploadingState)

        // Uploads the entries that filterCompleted returns, ten at a time. Each chunk's uploads
        // run concurrently, and all of them must finish before the next chunk starts: 23 entries
        // run as 10, then 10, then 3.
        val chunks = state.value.sourceStates.filterCompleted().toList().chunked(10)
        chunks.forEach { chunk ->
            chunk.map { (id, sourceState) ->
                scope.async {
                    val uploadResult = uploadConvertSource(localConvertId, sourceState.source)
                    // Each result replaces that id's entry in place in the shared map. This emits
                    // no new state, but because the map is passed from state to state, later
                    // states and the create request see these results.
                    state.value.sourceStates[id] = uploadResult
                }
            }.awaitAll()
            Logger.d(TAG, "toUploadingSource # finish one chunk")
        }

        // Any entry still left by filterNotPending means the phase failed. The fail state keeps
        // the same map, so a later toUpload re-runs toUploadingSource over it.
        val notDoneSourcesMap = state.value.sourceStates.filterNotPending()
        if (notDoneSourcesMap.isEmpty()) {
            // The state is UploadingState at this point, which toCreatingConvert accepts.
            toCreatingConvert()
        } else {
            state.update(
                "toUploadSourceFail",
                UploadState.FailedState.UploadSourceFailState(
                    sourceStates = uploadingState.sourceStates,
                    retryCount = uploadingState.retryCount,
                    initTime = uploadingState.initTime,
                    beginUploadTime = uploadingState.beginUploadTime,
                )
            )
        }
    }

    /**
     * Maps one source to its upload outcome. Only the two image kinds touch the network, each with
     * its own upload scene, and an upload error becomes a FailSourceState that keeps the source
     * for a retry.
     */
    suspend fun uploadConvertSource(traceId: String, source: ConverterSource): SourceState {
        when (source) {
            is ConverterSource.RemoteImageSource -> {
                return when (val uploadRes = doUpload(
                    traceId = traceId,
                    scene = UploadImageScene.CREATE_STUDY_CONVERTER_FILE,
                    path = source.path
                )) {
                    is GMResult.Err -> {
                        SourceState.FailSourceState(
                            source = source
                        )
                    }

                    is GMResult.Ok -> {
                        SourceState.SuccessSourceState(
                            source = source,
                            tosKey = uploadRes.data
                        )
                    }
                }
            }

            is ConverterSource.LocalImageSource -> {
                return when (val uploadRes = doUpload(
                    traceId = traceId,
                    scene = UploadImageScene.CREATE_STUDY_CONVERTER_IMAGE,
                    path = source.path
                )) {
                    is GMResult.Err -> {
                        SourceState.FailSourceState(
                            source = source
                        )
                    }

                    is GMResult.Ok -> {
                        SourceState.SuccessSourceState(
                            source = source,
                            tosKey = uploadRes.data
                        )
                    }
                }
            }

            is ConverterSource.TextSource,
            is ConverterSource.VideoSource,
            is ConverterSource.AudioSource -> {
                // These kinds need no upload and always succeed without a real key, because
                // toCreatingConvert sends their content or url directly instead of a key.
                return SourceState.SuccessSourceState(
                    source = source,
                    tosKey = ""
                )
            }
        }
    }
}
