/*
 * Holds the preview panel's photo list and connects it to a host. init saves the host and copies
 * each list from the host's photo flow into the UI state. Later, delete actions go back to that
 * host, and click actions become preview events carrying the clicked path and all current paths.
 * Until init gets a non-null host, deletes are not forwarded anywhere.
 */
package com.ss.android.business.takephoto.multi.photoprepanel.uilayer.viewmodel

import analytics.EventBuilder
import androidx.lifecycle.viewModelScope
import app.dispatch.ViewAction
import app.photopreview.PhotoAction
import app.photopreview.PhotoEvent
import app.photopreview.PhotoUiState
import com.ss.android.business.takephoto.multi.photoprepanel.uilayer.shell.PhotoPreviewPanel
import com.ss.commonbusiness.context.mvi.BaseMVIViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import track.EventSink

class PhotoPreviewViewModel : BaseMVIViewModel() {

    private var repo: PhotoPreviewPanel.PhotoPreviewHost? = null

    /**
     * A null host returns at once and leaves any earlier host and collection running.
     */
    fun init(host: PhotoPreviewPanel.PhotoPreviewHost?) {
        host ?: return
        repo = host

        // Cancelling the old collection first keeps two hosts' flows from both writing the list.
        job?.cancel()
        job = viewModelScope.launch {
            host.getPhotoFlow().collect {
                // update replaces only photoList and keeps the rest of the state as it is.
                innerUiState.update { state -> (state as PhotoUiState).copy(photoList = it) }
            }
        }
    }

    override fun handleAction(action: ViewAction) {
        if (action is PhotoAction) {
            when (action) {
                is PhotoAction.DeletePhotoAction -> {
                    repo?.dispatchAction(action)
                }

                is PhotoAction.ClickPhotoAction -> {
                    // The path list is read from the state at click time, so it matches what the
                    // panel is showing.
                    autoEmitEvent(PhotoEvent.PreviewPhotoEvent(action.path, (uiState.value as PhotoUiState).photoList.map { it.path }))
                }
            }
        }

        // The tracking event is sent for every delete, even when no host is set.
        if (action is PhotoAction.DeletePhotoAction) {
            eventTracker.send(
                EventBuilder.ClickEvent(
                    element_type = "delete_photo"
                )
            )
        }
    }

    override fun createInitialState(): PhotoUiState {
        return PhotoUiState(
            photoList = emptyList()
        )
    }

    /**
     * This holds the single active flow collection, replaced on each init.
     */
    private var job: Job? = null

    /**
     * The tracker is built on autoEmitEvent, the same function used for preview events.
     */
    private val eventTracker = EventSink(::autoEmitEvent)
}
