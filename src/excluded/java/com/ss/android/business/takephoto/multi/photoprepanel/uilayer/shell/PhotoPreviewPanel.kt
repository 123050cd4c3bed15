/*
 * Bottom-sheet fragment that shows the multi-photo preview list in the MVI shell. createView
 * inflates the layout and hands a binding plus the reduce callback to PhotoPreviewPanelView.
 * getViewModel gives the fragment's PhotoPreviewViewModel the current listener, so the host's
 * photo flow and action sink reach the view model. renderState closes the sheet once the photo
 * list is empty. It intercepts no actions and handles no custom events, leaving both to the base
 * class.
 */
package com.ss.android.business.takephoto.multi.photoprepanel.uilayer.shell

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.ehi.ui.view.constant.UIThemeMode
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.takephoto.multi.photoprepanel.uilayer.view.PhotoPreviewPanelView
import com.ss.android.business.takephoto.multi.photoprepanel.uilayer.viewmodel.PhotoPreviewViewModel
import com.ss.android.common.utility.extension.getColor
import com.ss.android.common.utility.extension.tryOrDefault
import com.ss.commonbusiness.context.mvi.BaseMVIViewModel
import com.ss.commonbusiness.context.mvi.MVIView
import com.ss.commonbusiness.context.mvi.shellimpl.BaseMVIGActionSheetFragment
import databinding.MultiTakePhotoPreviewPanelBinding
import dispatch.UiAction
import app.dispatch.UiEvent
import kotlinx.coroutines.flow.Flow
import app.photopreview.PhotoEvent
import app.photopreview.PhotoUiState
import track.EventTracker
import views.ViewFinder

/**
 * Pull-to-dismiss stays enabled, and touch events are not passed on to the content view.
 */
class PhotoPreviewPanel() : BaseMVIGActionSheetFragment(
    disablePullToDismiss = false,
    isEventDispatchToContentView = false,
) {

    override val themeMode = UIThemeMode.DARK

    init {
        // A dim amount of 0 leaves the screen behind the sheet undimmed.
        setDimAmount(0f)
    }

    /**
     * Must be set before the base class calls getViewModel, or init receives null.
     */
    var listener: PhotoPreviewHost? = null

    override fun createView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        reduce: (UiAction) -> Unit
    ): MVIView {
        val view = inflater.inflate(R.layout.multi_take_photo_preview_panel, parent, false)
        // The binding is built by hand, so a layout without photoPreList fails here with the
        // resource name instead of crashing later.
        val photoPreList = ViewFinder.findChildView(R.id.photoPreList, view) as RecyclerView?
        if (photoPreList == null) {
            val resourceName = view.resources.getResourceName(R.id.photoPreList)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val binding = MultiTakePhotoPreviewPanelBinding(view as ConstraintLayout, photoPreList)
        // The supplier returns null instead of throwing when childFragmentManager is not yet
        // available, for example when the fragment is not attached.
        return PhotoPreviewPanelView(binding, reduce) {
            tryOrDefault({ childFragmentManager }, null)
        }
    }

    override fun interceptAction(uiAction: UiAction): Boolean {
        return false
    }

    override fun renderState(uiState: Any) {
        // Any state type other than PhotoUiState throws ClassCastException here.
        val uiState = uiState as PhotoUiState
        // An empty list, for example after the last photo is deleted, closes the panel. Otherwise
        // nothing is redrawn here.
        if (uiState.photoList.isEmpty()) {
            dismissPanel()
        }
    }

    override fun getEventTracker(): EventTracker? {
        // Null when the hosting activity does not implement EventTracker.
        return activity as? EventTracker
    }

    override fun handleCustomEvent(uiEvent: UiEvent): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSheetBackgroundColor(
            R.color.ui_standard_color_FA1F232B.getColor()
        )
        // The content view's background is dropped, so the sheet color set above shows through.
        mContentView?.background = null
    }

    override fun getViewModel(): BaseMVIViewModel {
        // ViewModelProvider(this) returns the same instance for this fragment each time. Every
        // call runs init again with the current listener.
        return ViewModelProvider(this)[PhotoPreviewViewModel::class.java].apply {
            init(listener)
        }
    }

    /**
     * Implemented by the panel's owner: it supplies the stream of photo events and receives the
     * actions the panel sends out.
     */
    interface PhotoPreviewHost {
        fun getPhotoFlow(): Flow<PhotoEvent>
        fun dispatchAction(action: UiAction)
    }
}
