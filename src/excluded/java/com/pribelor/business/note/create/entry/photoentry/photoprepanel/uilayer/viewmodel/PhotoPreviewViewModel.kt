/*
 * Keeps the photo preview list state and turns UI actions into repository calls, UI events and
 * tracking events. init stores the repository and starts a viewModelScope coroutine that copies
 * each list from the repository's flow into the state, which starts empty. handleAction sends
 * Delete to the repository and tracks it. It answers Preview with a PreviewPhoto event holding the
 * tapped path and all current paths. Tracker output reaches the same event stream through
 * autoEmitEvent.
 */
package com.pribelor.business.note.create.entry.photoentry.photoprepanel.uilayer.viewmodel

import androidx.lifecycle.viewModelScope
import com.pribelor.business.note.create.entry.photoentry.photoprepanel.tracker.PhotoPreviewEventTracker
import com.pribelor.business.note.create.entry.photoentry.photoprepanel.uilayer.contract.PhotoPreviewAction
import com.pribelor.business.note.create.entry.photoentry.photoprepanel.uilayer.contract.PhotoPreviewEvent
import com.pribelor.business.note.create.entry.photoentry.photoprepanel.uilayer.contract.PhotoPreviewState
import com.pribelor.business.note.create.entry.photoentry.photoprepanel.uilayer.shell.PhotoPreviewPanel
import com.ss.commonbusiness.context.mvi.BaseMVIViewModel
import com.ss.commonbusiness.context.mvi.contract.BaseMVIUIAction
import com.ss.commonbusiness.context.mvi.contract.BaseMVIUIEvent
import com.ss.commonbusiness.context.mvi.contract.track.TrackEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PhotoPreviewViewModel : BaseMVIViewModel() {
    // Mirrors the repository's photo list into the UI state
    fun init(repo: PhotoPreviewPanel.PhotoRepository) {
        eventHandler = repo
        loadJob = viewModelScope.launch {
            repo.photoFlow().collect { photoList ->
                mutableUiState.update {
                    (it as PhotoPreviewState).copy(photoList = photoList)
                }
            }
        }
    }

    /**
     * handleAction and the state update both cast to PhotoPreviewState, so this must stay the
     * state's type.
     */
    override fun createInitialState(): Any = PhotoPreviewState(emptyList())

    /**
     * Inner so that it can call this view model's autoEmitEvent.
     */
    private inner class EventTrackerListener : (BaseMVIUIEvent) -> Unit {
        override fun invoke(p1: BaseMVIUIEvent) {
            autoEmitEvent(p1)
        }
    }

    val eventTracker = PhotoPreviewEventTracker(EventTrackerListener())

    override fun handleAction(action: BaseMVIUIAction) {
        // While eventHandler is null, as it is before init, a Delete reaches no repository, but
        // the tracking below still runs.
        if (action is PhotoPreviewAction) {
            when (action) {
                is PhotoPreviewAction.Delete -> eventHandler?.deletePhoto(action)
                is PhotoPreviewAction.Preview -> autoEmitEvent(
                    PhotoPreviewEvent.PreviewPhoto(
                        action.path,
                        (uiState.value as PhotoPreviewState).photoList.map { it.path }
                    )
                )
            }
        }
        // Tracking follows the repository call for every Delete action.
        if (action is PhotoPreviewAction && action is PhotoPreviewAction.Delete) {
            eventTracker.emitEvent(TrackEvent.Custom("delete_photo", null, null, 6))
        }
    }

    var eventHandler: PhotoPreviewPanel.PhotoRepository? = null
    var loadJob: Job? = null
}
