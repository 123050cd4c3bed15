/*
 * Watches a note's creation-state flow and sends a tech report each time the flow enters a new
 * stage, plus a UI note_creating event on init. handleState launches a collector in mainScope.
 * Each emitted state is compared with lastState, the state collected just before it, so most
 * reports fire only on a change of stage type. Finished or failed creation is passed to
 * reportCreateStateTech. A report is sent only when toNoteSource gives a non-null source.
 */
package com.pribelor.business.note.create.upload.util

import com.ss.android.service.idladdtionaldef.fe.note.NotePageSource
import com.pribelor.business.note.create.upload.unique
import notestate.CreatingNoteState
import notestate.NoteCreateState
import notestate.UploadingSourceState
import event.Event
import tracker.DefaultEventHandler
import tracker.EventHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * 创建笔记有3个阶段：
 * 1. 文件上传 UploadingSourceState
 * 2. 创建笔记 CreatingNoteState
 * 3. 等待结果 NoteCreateState.SuccessState 或 NoteCreateState.UploadingState.CreateFailedState
 *
 * 各个阶段都要上报技术指标
 */
class NoteCreateEventTracker(
    private val localNoteId: String,
    private val notePageSource: NotePageSource,
    private val mainScope: CoroutineScope,
) {

    /**
     * 和[lastState]比较，可以通过上一个状态和当前状态的变化，确认上报的时机
     */
    private var lastState: NoteCreateState? = null

    /**
     * Every call launches another collector, and all collectors share lastState. StateFlow
     * conflates values and skips equal ones, so a state the collector never receives never becomes
     * lastState.
     */
    fun handleState(state: StateFlow<NoteCreateState>) {
        mainScope.launch {
            state.collect {

                // 各种状态上报

                val lastState = lastState
                val notePageSource = notePageSource
                val localNoteId = localNoteId
                // A when without a subject takes the first true branch. A state that matches an
                // earlier branch never reaches the later ones.
                when {
                    it is NoteCreateState.InitState -> {
                        // INIT is reported only on entering InitState. Repeated InitState
                        // emissions send nothing more here.
                        if (lastState !is NoteCreateState.InitState) {
                            // 上报技术指标
                            notePageSource.toNoteSource()?.let { noteSource ->
                                _innerReportTech(
                                    NoteCreateEventTechData(
                                        localNoteId = localNoteId,
                                        fromSource = noteSource.value,
                                        scene = NoteScene.INIT.value
                                    )
                                )
                            }
                        }
                        // Unlike the tech report, the note_creating UI event is tracked on every
                        // InitState emission, unless createType returns null.
                        NoteCreateTypeUtils.createType(notePageSource)?.let { type ->
                            commonEventUITrackerEventHandler.track(
                                Event.Named("note_creating", null, mapOf("create_type" to type), false)
                            )
                        }
                    }

                    /**
                     * 上传文件
                     */
                    it is UploadingSourceState -> {
                        // UPLOAD is reported once per entry into uploading, not for each
                        // UploadingSourceState update.
                        if (lastState !is UploadingSourceState) {
                            // 上报技术指标
                            notePageSource.toNoteSource()?.let { noteSource ->
                                _innerReportTech(
                                    NoteCreateEventTechData(
                                        localNoteId = localNoteId,
                                        fromSource = noteSource.value,
                                        scene = NoteScene.UPLOAD.value
                                    )
                                )
                            }
                        }
                    }

                    /**
                     * 文件上传完成
                     */
                    it is CreatingNoteState -> {
                        // UPLOAD_FINISH is sent only when coming straight from uploading. Its
                        // duration runs from this CreatingNoteState's beginTimeMillis.
                        if (lastState is UploadingSourceState) {
                            // 上报技术指标
                            notePageSource.toNoteSource()?.let { noteSource ->
                                _innerReportTech(
                                    NoteCreateEventTechData(
                                        localNoteId = localNoteId,
                                        fromSource = noteSource.value,
                                        scene = NoteScene.UPLOAD_FINISH.value,
                                        duration = System.currentTimeMillis() - it.beginTimeMillis,
                                    )
                                )
                            }
                        }

                        // Coming from UploadingSourceState sends two events in order:
                        // UPLOAD_FINISH and then CREATE. Any other previous state that isn't a
                        // CreatingNoteState sends CREATE only.
                        if (lastState !is CreatingNoteState) {
                            // 上报技术指标
                            notePageSource.toNoteSource()?.let { noteSource ->
                                _innerReportTech(
                                    NoteCreateEventTechData(
                                        localNoteId = localNoteId,
                                        fromSource = noteSource.value,
                                        scene = NoteScene.CREATE.value
                                    )
                                )
                            }
                        }
                    }

                    it is NoteCreateState.UploadingState.SourceUploadFailedState -> {
                        // Reported only when the previous state was UploadingSourceState. Duration
                        // is measured from that state's beginTimeMillis.
                        val uploadStartState = lastState as? UploadingSourceState
                        if (uploadStartState != null) {
                            // totalCount counts every source. failCount is the size of whatever
                            // unique() returns for the same list.
                            val totalCount: Int = it.sources.size
                            val failCount = it.sources.unique().size
                            // 上报技术指标
                            notePageSource.toNoteSource()?.let { noteSource ->
                                _innerReportTech(
                                    NoteCreateEventTechData(
                                        localNoteId = localNoteId,
                                        fromSource = noteSource.value,
                                        scene = NoteScene.UPLOAD_FINISH.value,
                                        totalCount = totalCount,
                                        failCount = failCount,
                                        duration = System.currentTimeMillis() - uploadStartState.beginTimeMillis
                                    )
                                )
                            }

                        }
                    }

                    // reportCreateStateTech sends only for CreateFailedState or SuccessState. Any
                    // other state reaching this branch after CreatingNoteState produces no event.
                    it is NoteCreateState.UploadingState -> {
                        if (lastState is CreatingNoteState) {
                            // 创建笔记完成
                            reportCreateStateTech(it, notePageSource, localNoteId)
                        }
                    }

                    it is NoteCreateState.SuccessState -> {
                        // A SuccessState that doesn't directly follow CreatingNoteState sends no
                        // create_finish report.
                        if (lastState is CreatingNoteState) {
                            // 创建笔记完成
                            reportCreateStateTech(it, notePageSource, localNoteId)
                        }
                    }
                }
                // Written after every emission, including states that matched no branch, so the
                // next comparison always sees the state just handled.
                this@NoteCreateEventTracker.lastState = it
            }
        }
    }

    /**
     * Created on the first note_creating event and reused afterwards.
     */
    private val commonEventUITrackerEventHandler: EventHandler by lazy { DefaultEventHandler { null } }
}
