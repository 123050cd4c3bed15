/*
 * Turns a stream of upload states for one local convert into scene-stamped tech events.
 * handleState starts a collector in mainScope, and the collector compares each new state with
 * lastState so that a scene is reported on a transition rather than on every emission. Entering
 * init, uploading or creating reports INIT, UPLOAD or CREATE. Leaving uploading reports
 * UPLOAD_FINISH. Leaving creating hands the final state to reportCreateResult. lastState is the
 * only state the collector keeps between emissions, and it must be updated after each one for the
 * comparisons to work.
 */
package com.pribelor.business.galrotro.convertentry.createprocess.util

import com.pribelor.business.galrotro.convertentry.createprocess.filterNotPending
import com.ss.android.service.study_converter.ConvertSourceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import upload.state.CreatingState
import upload.state.UploadState
import upload.state.UploadingState

/**
 * localConvertId and convertSourceType are copied into every event this tracker reports, as
 * localNoteId and fromSource.
 */
class ConvertCreateEventTracker(
    private val localConvertId: String,
    private val convertSourceType: ConvertSourceType,
    private val mainScope: CoroutineScope
) {
    companion object TrackerDefaults

    /**
     * Holds the state from the previous emission, or null before the first one. Because of the
     * null case, the first InitState, UploadingState or CreatingState always reports its scene.
     */
    private var lastState: UploadState? = null

    /**
     * Collecting a StateFlow never completes, so the collector lives until mainScope is cancelled.
     * Calling this twice starts two collectors that share lastState.
     */
    fun handleState(state: StateFlow<UploadState>) {
        mainScope.launch {
            state.collect(StateCollector(this@ConvertCreateEventTracker))
        }
    }

    private class StateCollector(private val tracker: ConvertCreateEventTracker) :
        FlowCollector<UploadState> {
        override suspend fun emit(value: UploadState) {
            when (value) {
                is UploadState.InitState -> {
                    // Repeated InitState emissions report INIT only once, on the first one after a
                    // different state.
                    if (tracker.lastState !is UploadState.InitState) {
                        reportCreateEvent(
                            ConvertCreateTechEvent(
                                localNoteId = tracker.localConvertId,
                                fromSource = tracker.convertSourceType.str,
                                scene = NoteScene.INIT.value,
                            )
                        )
                    }
                }

                is UploadingState -> {
                    // A change between two uploading values still counts as the same scene, so
                    // UPLOAD is reported only on entry.
                    if (tracker.lastState !is UploadingState) {
                        reportCreateEvent(
                            ConvertCreateTechEvent(
                                localNoteId = tracker.localConvertId,
                                fromSource = tracker.convertSourceType.str,
                                scene = NoteScene.UPLOAD.value,
                            )
                        )
                    }
                }

                is CreatingState -> {
                    // Moving from uploading to creating reports UPLOAD_FINISH, with its duration
                    // measured from the creating state's initTime. The CREATE check below then
                    // fires for the same emission, so this transition produces two events in that
                    // order.
                    if (tracker.lastState is UploadingState) {
                        reportCreateEvent(
                            ConvertCreateTechEvent(
                                localNoteId = tracker.localConvertId,
                                fromSource = tracker.convertSourceType.str,
                                scene = NoteScene.UPLOAD_FINISH.value,
                                duration = System.currentTimeMillis() - value.initTime,
                            )
                        )
                    }
                    // Entry into creating reports CREATE whatever the previous state was,
                    // including null.
                    if (tracker.lastState !is CreatingState) {
                        reportCreateEvent(
                            ConvertCreateTechEvent(
                                localNoteId = tracker.localConvertId,
                                fromSource = tracker.convertSourceType.str,
                                scene = NoteScene.CREATE.value,
                            )
                        )
                    }
                }

                is UploadState.FailedState.UploadSourceFailState -> {
                    // This branch must stay above the general FailedState branch, because when
                    // takes the first match and this type is also a FailedState. For example, 5
                    // sources with 3 succeeded, 1 failed and 1 still init give totalCount 5 and
                    // failCount 2. The explicit cast relies on the is check, since lastState is a
                    // mutable property and cannot be smart-cast.
                    if (tracker.lastState is UploadingState) {
                        reportCreateEvent(
                            ConvertCreateTechEvent(
                                localNoteId = tracker.localConvertId,
                                fromSource = tracker.convertSourceType.str,
                                scene = NoteScene.UPLOAD_FINISH.value,
                                totalCount = value.sourceStates.size,
                                failCount = value.sourceStates.filterNotPending().size,
                                duration = System.currentTimeMillis() - (tracker.lastState as UploadingState).beginUploadTime
                            )
                        )
                    }
                }

                is UploadState.FailedState -> {
                    // Any other failure counts only when it ends the creating phase.
                    // reportCreateResult then decides whether it is reportable.
                    if (tracker.lastState is CreatingState) {
                        reportCreateResult(
                            value,
                            tracker.convertSourceType,
                            tracker.localConvertId,
                        )
                    }
                }

                is UploadState.SuccessState -> {
                    if (tracker.lastState is CreatingState) {
                        reportCreateResult(
                            value,
                            tracker.convertSourceType,
                            tracker.localConvertId,
                        )
                    }
                }

                else -> {}
            }
            // This runs after every branch, including else, so each comparison sees the state
            // emitted just before.
            tracker.lastState = value
        }
    }
}
