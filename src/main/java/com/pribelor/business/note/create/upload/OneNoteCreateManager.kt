/*
 * Drives one locally prepared note through uploading its sources and then creating it on the
 * server, publishing each step as a NoteCreateState. toUpload is the entry point: it reads the
 * current state and, in a coroutine on scope, either uploads pending sources through
 * toUploadingSource or goes straight to toCreatingNote. toUploadingSource uploads all pending
 * sources at once through uploadNoteSource and writes each result into the state's sources map. It
 * then either calls toCreatingNote or records a source-upload failure. toCreatingNote sends the
 * uploaded resources in one request and ends in a success or create-failed state, and a failed
 * state is resumed by calling toUpload again, which raises retryCount.
 */
package com.pribelor.business.note.create.upload

import com.pribelor.business.note.create.upload.util.NoteCreateEventTracker
import com.welsato.h.ei_note.proto.PB_EI_NOTE.CreateNoteReq
import com.welsato.h.ei_note.proto.PB_EI_NOTE.CreateNoteResp
import com.welsato.h.ei_note.proto.PB_EI_NOTE.NoteSource
import com.welsato.h.model_comm.proto.Model_Common.FileType
import com.welsato.h.model_resource.proto.Model_Resource.UserResource
import com.ss.android.common.utility.extension.toI64
import com.ss.android.common.utility.model.GMResult
import com.ss.android.common.utility.requester.ServerRequester
import com.ss.android.common.utility.utils.toJSONString
import com.ss.android.service.idladdtionaldef.fe.note.NotePageSource
import com.ss.common.imageupload.UploadImageScene
import com.ss.common.imageupload.UploadResourceUseCase
import localsource.LocalNoteSource
import logging.AppLogger
import noterequest.CreateNoteRequest
import notestate.CreatingNoteState
import notestate.NoteCreateState
import notestate.NoteSourceResult
import notestate.UploadingSourceState
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * UseCase: 创建一条笔记
 */
class OneNoteCreateManager(
    val localNoteId: String,
    private val notePageSource: NotePageSource,
    init: NoteCreateState.InitState
) {
    private var uploadJob: Job? = null // 用以上传时取消前面已经在执行的上传动作

    private val mutableState = MutableStateFlow<NoteCreateState>(init)
    /**
     * Read-only view for observers and the event tracker; only this class writes, and only through
     * mutableState.
     */
    val state = mutableState.asStateFlow()

    val scope = MainScope()

    private fun MutableStateFlow<NoteCreateState>.logUpdate(
        tag: String,
        t: NoteCreateState,
    ) {
        // Every transition goes through here, so the log shows each new state in full; update
        // replaces the value whatever the previous state was.
        AppLogger.d(TAG, "logUpdate: $tag\n$localNoteId\n${t.toJSONString(true)}")
        update { t }
    }

    private val eventTracker = NoteCreateEventTracker(localNoteId, notePageSource, scope)

    /**
     * Property initializers and the init block run in declaration order, so state is already set
     * when it is handed to the tracker here.
     */
    init {
        eventTracker.handleState(state)
    }

    suspend fun toCreatingNote() {
        val state = mutableState.value
        // Creation starts only from a fresh init, from an upload that just finished, or as a retry
        // after a failed create; any other state returns with nothing changed.
        if (state !is NoteCreateState.UploadingState.CreateFailedState && state !is NoteCreateState.InitState && state !is UploadingSourceState) {
            return
        }
        // Only a retry after a failed create adds one to retryCount and keeps the original
        // beginTimeMillis. For example, CreateFailedState with retryCount 2 gives 3, while
        // InitState or UploadingSourceState keeps the count and restarts the clock at the current
        // time.
        val creatingNoteState = CreatingNoteState(
            state.sources,
            state.retryCount + (if (state is NoteCreateState.UploadingState.CreateFailedState) 1 else 0),
            state.metadata,
            if (state is NoteCreateState.UploadingState.CreateFailedState) state.beginTimeMillis else System.currentTimeMillis()
        )

        mutableState.logUpdate("toCreatingNote", creatingNoteState)

        // 这里获取所有已经上传成功的创建笔记的信息
        val resList = creatingNoteState.sources.entries.mapNotNull {
            it.value.let {
                // Sources still pending or failed map to null and are dropped, so a note with no
                // uploaded sources is created with an empty resource list.
                when (it) {
                    is NoteSourceResult.NoteSourceUploaded -> {
                        UserResource().apply {
                            resourceUri = it.uri
                            resourceName = it.source.name
                            fileType = it.source.fileType.value
                            resourceType = it.source.resourceType.value
                        }
                    }

                    else -> null
                }
            }
        }

        AppLogger.d(TAG, "doCreateNote # Begin \n${resList.toJSONString(true)}\n")

        // History and unknown pages both report NS_UNKNOWN to the server.
        val source = when (notePageSource) {
            NotePageSource.Unknown -> NoteSource.NS_UNKNOWN
            NotePageSource.FromHistory -> NoteSource.NS_UNKNOWN
            NotePageSource.FromCreateEmpty -> NoteSource.NS_BLANK
            NotePageSource.FromScanPhotos -> NoteSource.NS_IMAGE_ANALYSIS
            NotePageSource.FromLocalDoc -> NoteSource.NS_DOC_ANALYSIS
        }

        val createNoteRequest =
            CreateNoteRequest(
                noteSource = source,
                resources = resList,
            )

        val createRes = ServerRequester.createNote(
            CreateNoteReq().apply {
                noteSource = createNoteRequest.noteSource.value
                resources = createNoteRequest.resources
            }
        )

        // createNote suspends until the server answers, and its result picks the final state of
        // this attempt.
        when (createRes) {
            is GMResult.Err -> {
                AppLogger.e(TAG, "doCreateNote # err : \n${createRes.error.toJSONString(true)}\n")
                // retryCount is left as it is here; the next toCreatingNote call adds one when it
                // leaves this state.
                mutableState.logUpdate(
                    "toCreateNoteFail",
                    NoteCreateState.UploadingState.CreateFailedState(
                        creatingNoteState.sources,
                        creatingNoteState.retryCount,
                        createRes.error,
                        creatingNoteState.metadata,
                        creatingNoteState.beginTimeMillis
                    )
                )
            }

            is GMResult.Ok -> {
                AppLogger.d(
                    TAG,
                    "doCreateNote # result : \n${createRes.data.toJSONString(true)}\n"
                )
                // The server's note id is stored as a 64-bit value in the success state.
                mutableState.logUpdate(
                    "toSuccess",
                    NoteCreateState.SuccessState(
                        creatingNoteState.sources,
                        creatingNoteState.retryCount,
                        creatingNoteState.metadata,
                        createRes.data.noteID.toI64()
                    )
                )
            }
        }
    }

    fun toUpload() {
        // A call made while the previous job is still running returns and leaves that job to finish.
        if (uploadJob?.isActive == true) return
        uploadJob?.cancel()
        // The job runs on the main scope; toCreatingNote and toUploadingSource are called inside
        // it and suspend there.
        uploadJob = scope.launch {
            val state = mutableState.value
            // States that are in progress or finished do nothing, so a repeated call after success
            // or during an upload leaves the state unchanged.
            when (state) {
                is CreatingNoteState -> {
                    // nothing to do
                }

                is NoteCreateState.InitState -> {
                    if (state.sources.pendingSources().isEmpty()) {
                        // 为空，直接开始创建笔记
                        toCreatingNote()
                    } else {
                        // 先上传资源
                        toUploadingSource()
                    }
                }

                is NoteCreateState.SuccessState -> {
                    // nothing to do
                }

                is NoteCreateState.UploadingState.CreateFailedState -> {
                    // 接着创建笔记
                    toCreatingNote()
                }

                is NoteCreateState.UploadingState.SourceUploadFailedState -> {
                    // 接着上传
                    toUploadingSource()
                }

                is UploadingSourceState -> {
                    // nothing to do
                }
            }
        }
    }

    /**
     * 上传资源
     */
    private suspend fun toUploadingSource() {
        val state = mutableState.value
        // Uploading starts only from InitState or as a retry after SourceUploadFailedState; every
        // other state returns at once.
        if (state !is NoteCreateState.UploadingState.SourceUploadFailedState && state !is NoteCreateState.InitState) {
            return
        }

        // Same counting as in toCreatingNote: only a retry from SourceUploadFailedState adds one
        // and keeps beginTimeMillis.
        val uploadingSourceState = UploadingSourceState(
            state.sources,
            state.retryCount + (if (state is NoteCreateState.UploadingState.SourceUploadFailedState) 1 else 0),
            state.metadata,
            if (state is NoteCreateState.UploadingState.SourceUploadFailedState) state.beginTimeMillis else System.currentTimeMillis()
        )

        mutableState.logUpdate("toUploadingSource", uploadingSourceState)

        // All pending sources form one chunk, so the loop below runs once and every upload in it
        // is started at the same time.
        val uploadTask = mutableState.value.sources.pendingSources().toList().let {
            listOf(it)
        }

        for (uploadSubTask in uploadTask) {
            // The index is used only in the log line.
            uploadSubTask
                .mapIndexed { index, (key, source) ->
                    scope.async {
                        // Images use the image upload scene; every other file type uses the file
                        // scene.
                        val result = source.source.run {
                            uploadNoteSource(
                                localNoteId, this,
                                when (this.fileType) {
                                    FileType.FileType_Image -> UploadImageScene.NORMAL_UPLOAD_IMAGE
                                    else -> UploadImageScene.UPLOAD_FILE
                                }
                            )
                        }
                        AppLogger.d(
                            TAG,
                            "toUploadingSource # upload # $index # $key \n${result.toJSONString(true)}\n"
                        )
                        // Each upload writes its result into the current state's sources map under
                        // its own key, which is what failedSources reads once awaitAll returns.
                        mutableState.value.sources[key] = result
                    }
                }
                .awaitAll()

            AppLogger.d(TAG, "toUploadingSource # finish one chunk")
        }

        // Checked only after every async upload in the chunk has finished.
        if (mutableState.value.sources.failedSources().isEmpty()) {
            // 全都上传成功了，那就开始创建笔记吧
            toCreatingNote()
        } else {
            // 至少有一个上传不成功，那就报错吧
            mutableState.logUpdate(
                "toUploadSourceFail",
                NoteCreateState.UploadingState.SourceUploadFailedState(
                    uploadingSourceState.sources,
                    uploadingSourceState.retryCount,
                    uploadingSourceState.metadata,
                    uploadingSourceState.beginTimeMillis
                )
            )
        }
    }

    private suspend fun uploadNoteSource(
        localNoteId: String,
        source: LocalNoteSource,
        scene: UploadImageScene,
    ): NoteSourceResult {
        // Each call builds its own UploadResourceUseCase for one file path, tied to this note's
        // local id.
        val uruc = UploadResourceUseCase(
            localNoteId,
            source.path,
            scene
        )
        val result = uruc.upload()
        AppLogger.d(TAG, "uploadNoteSource # result : \n${result.toJSONString(true)}\n")
        // An Err result is not rethrown; it becomes NoteSourceFailed for that source, so the error
        // is recorded per source rather than ending the batch.
        return when (result) {
            is GMResult.Err -> {
                NoteSourceResult.NoteSourceFailed(source)
            }

            is GMResult.Ok -> {
                NoteSourceResult.NoteSourceUploaded(source, result.data)
            }
        }
    }

    companion object {
        /**
         * Log tag for every AppLogger call in this class.
         */
        private const val TAG = "OneNoteCreateManager"
    }
}
