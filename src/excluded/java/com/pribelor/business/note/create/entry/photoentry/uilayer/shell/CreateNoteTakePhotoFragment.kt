/*
 * Runs the camera screen for building a note from photos: it extends the base take-photo fragment
 * and acts as an MVI shell around CreateNoteTakePhotoViewModel. onCreate obtains the view model.
 * onCreateView binds the tips layout from the base view and builds the custom view with
 * dispatchUIAction as its action callback. onViewCreated then passes the lifecycle scope and view
 * model to bindLifecycle. Captured or album photos reach the view model as a HandleImageResult
 * action. onUiEvent turns its events into navigation to note details or a preview panel, and both
 * camera shots and album picks are capped at 20 photos.
 */
package com.pribelor.business.note.create.entry.photoentry.uilayer.shell

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.camera.core.result.PhotoTakenResult
import com.common.ext.toStr
import com.common.ext.tryOrNull
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.note.create.entry.photoentry.uilayer.contract.CreateNoteTakePhotoUIAction
import com.pribelor.business.note.create.entry.photoentry.uilayer.contract.CreateNoteTakePhotoUIEvent
import com.pribelor.business.note.create.entry.photoentry.uilayer.contract.CreateNoteTakePhotoUIState
import com.pribelor.business.note.create.entry.photoentry.uilayer.view.CreateNoteTakePhotoView
import com.pribelor.business.note.create.entry.photoentry.uilayer.viewmodel.CreateNoteTakePhotoViewModel
import com.pribelor.business.note.create.entry.photopreview.uilayer.shell.PhotoPreviewPanel
import com.ss.android.business.takephoto.BaseTakePhotoFragment
import com.ss.android.common.log.Logger
import com.ss.android.common.utility.utils.toPhotoList
import com.ss.android.service.camera.PhotoDetectAlgorithmConfig
import com.ss.android.service.idladdtionaldef.fe.note.NotePageSource
import com.ss.android.service.note.NoteDetailsJumpHelper
import com.ss.android.ui.resource.getOrEmpty
import com.ss.android.ui.takephoto.databinding.TakePhotoTipsBinding
import com.ss.commonbusiness.context.mvi.BaseMVIUIShell
import com.ss.commonbusiness.context.mvi.BaseMVIUIView
import com.ss.commonbusiness.context.mvi.BaseMVIViewModel
import com.ss.commonbusiness.context.mvi.contract.BaseMVIUIAction
import com.ss.commonbusiness.context.mvi.contract.BaseMVIUIEvent
import com.ss.commonbusiness.context.mvi.contract.common.CommonToastUIEvent
import com.ss.commonbusiness.context.mvi.contract.handler.dialog.CommonDialogUIEventHandler
import com.ss.commonbusiness.context.mvi.contract.handler.dialog.DialogUIEventHandler
import com.ss.commonbusiness.context.mvi.contract.handler.loading.CommonLoadingUIEventHandler
import com.ss.commonbusiness.context.mvi.contract.handler.loading.LoadingUIEventHandler
import com.ss.commonbusiness.context.mvi.contract.handler.toast.CommonToastUIEventHandler
import com.ss.commonbusiness.context.mvi.contract.handler.toast.ToastUIEventHandler
import com.ss.commonbusiness.context.mvi.contract.handler.tracker.CommonEventUITrackerEventHandler
import com.ss.commonbusiness.context.mvi.contract.handler.tracker.EventUITrackerEventHandler
import com.ss.tracker.page.TrackPageOwner

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CreateNoteTakePhotoFragment :
    BaseTakePhotoFragment(),
    BaseMVIUIShell<CreateNoteTakePhotoUIState> {

    companion object {

        const val INITIAL_VALUE = 0

        private const val TAG = "CreateNoteTakePhotoFragment"
    }

    /**
     * Null until onCreate runs setViewModel, so every use goes through a null check.
     */
    private var viewModel: CreateNoteTakePhotoViewModel? = null

    /**
     * Assigned only through setView, so until then getScreenRotationViews returns an empty list.
     */
    private var photoView: CreateNoteTakePhotoView? = null

    /**
     * Stays null when the base view is null or binding it fails, and then the tips inset handling
     * in initCustomView does nothing.
     */
    private var binding: TakePhotoTipsBinding? = null

    private val commonToastUIEventHandler by lazy { CommonToastUIEventHandler() }

    private val commonDialogUIEventHandler by lazy {
        // The fragment manager is looked up each time it is needed, and a failed lookup yields
        // null instead of an exception.
        CommonDialogUIEventHandler { tryOrNull { childFragmentManager } }
    }

    private val commonEventUITrackerEventHandler by lazy {
        // Yields null when there is no activity or it is not a TrackPageOwner.
        CommonEventUITrackerEventHandler { activity as? TrackPageOwner }
    }

    private val commonLoadingUIEventHandler by lazy { CommonLoadingUIEventHandler() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must exist before onViewCreated, which binds the lifecycle only when it
        // is non-null.
        setViewModel(createViewModel())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val superView = super.onCreateView(inflater, container, savedInstanceState)
        // Set before bindCustomView because createView hands this binding to
        // CreateNoteTakePhotoView.
        binding = tryOrNull { superView?.let { TakePhotoTipsBinding.bind(it) } }
        bindCustomView(
            inflater,
            container,
            savedInstanceState,
            ::dispatchUIAction
        )
        // The base fragment's view is returned unchanged; the custom view is attached through
        // bindCustomView.
        return superView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun render(state: CreateNoteTakePhotoUIState) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val scope = tryOrNull { lifecycleScope }
        val vm = viewModel
        // If either the scope or the view model is missing, lifecycle binding is skipped.
        if (scope != null && vm != null) {
            bindLifecycle(scope, vm)
        }
    }

    override fun createViewModel(): BaseMVIViewModel {
        // ViewModelProvider(this) scopes the view model to this fragment, so it survives
        // configuration changes.
        return ViewModelProvider(this).get(CreateNoteTakePhotoViewModel::class.java)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?, reduce: (CreateNoteTakePhotoUIState) -> CreateNoteTakePhotoUIState): BaseMVIUIView {
        // Receives the reducer from the caller, plus suppliers that create a LinearLayout and
        // fetch the child fragment manager on demand.
        return CreateNoteTakePhotoView(
            tryOrNull { lifecycleScope },
            binding,
            { LinearLayout(context) },
            reduce,
            { childFragmentManager }
        )
    }

    override fun getUIView(): BaseMVIUIView? {
        return photoView
    }

    override fun setView(view: BaseMVIUIView) {
        // The cast throws ClassCastException for any view other than CreateNoteTakePhotoView.
        photoView = view as CreateNoteTakePhotoView
    }

    fun setViewModel(model: BaseMVIViewModel) {
        // The cast throws ClassCastException for any view model other than
        // CreateNoteTakePhotoViewModel.
        viewModel = model as CreateNoteTakePhotoViewModel
    }

    override fun currentViewModel(): BaseMVIViewModel? {
        return viewModel
    }

    override fun loadingUIEventHandler(): LoadingUIEventHandler {
        return commonLoadingUIEventHandler
    }

    override fun toastUIEventHandler(): ToastUIEventHandler {
        return commonToastUIEventHandler
    }

    override fun eventUITrackerEventHandler(): EventUITrackerEventHandler {
        return commonEventUITrackerEventHandler
    }

    override fun dialogUIEventHandler(): DialogUIEventHandler {
        return commonDialogUIEventHandler
    }

    /**
     * Returns true when this shell consumed the event and false so other handlers can take it.
     */
    override fun onUiEvent(uiEvent: BaseMVIUIEvent): Boolean {
        when (uiEvent) {

            is CreateNoteTakePhotoUIEvent.GotoNoteDetails -> {
                handleUIEvent(uiEvent)
                // Opens the details page for the new note with source FromScanPhotos, then
                // finishes the host activity so the camera screen closes.
                NoteDetailsJumpHelper.launchNoteDetailsPage(
                    "",
                    uiEvent.noteId,
                    NotePageSource.FromScanPhotos,
                    ""
                )
                activity?.finish()
            }

            is CreateNoteTakePhotoUIEvent.GotoPhotoPreview -> {
                handleUIEvent(uiEvent)
                handleGotoPhotoPreviewEvent(item = uiEvent)
            }

            else -> return false
        }
        return true
    }

    private fun handleGotoPhotoPreviewEvent(item: CreateNoteTakePhotoUIEvent.GotoPhotoPreview) {
        // Needs both the view model and a fragment manager. The panel's repo maps the live state
        // flow to its photo list, so the panel follows later state changes, and panel actions go
        // straight to processUIAction.
        viewModel?.let { vm ->
            tryOrNull { childFragmentManager }?.let { fm ->
                PhotoPreviewPanel().also { panel ->
                    panel.repo = object : PhotoPreviewPanel.Repo {

                        override fun photoListFlow(): Flow<List<CreateNoteTakePhotoUIState.PhotoItem>> {
                            return vm.uiStateFlow().map { it.photoList }
                        }

                        override fun sendUIAction(action: BaseMVIUIAction) {
                            vm.processUIAction(action)
                        }
                    }
                }.show(fm, "PhotoPreviewPanel")
            }
        }
    }

    override fun onlyOrientationDetector(): Boolean = true

    override fun setFullScreen() {
    }

    override fun unsetFullScreen() {
    }

    /**
     * These two views follow the device orientation, and either may be null if the bottom binding
     * is missing.
     */
    override fun getScreenRotationViews(): List<View?> {
        return photoView?.let {
            listOf(it.bottomBinding?.albumEntry, it.bottomBinding?.closeButton)
        } ?: emptyList()
    }

    /**
     * Only photos from "take_photo" skip the light-based flash switching; every other source uses
     * the base behaviour.
     */
    override fun handleFlashLightOnHandleImageResult(photoSource: String) {
        when (photoSource) {
            "take_photo" -> {
                // 拍照时不使用光线强弱自动开关，直接保持之前手动开启的闪光灯状态
            }
            else -> super.handleFlashLightOnHandleImageResult(photoSource)
        }
    }

    /**
     * Same limit of 20 that takePhotoAndProcess applies to camera shots.
     */
    override fun supportMaxCountFromAlbum(): Int = 20

    // Shows a toast instead of taking a photo once the selection limit is reached
    override fun takePhotoAndProcess() {
        // Counts photos in the current state, treating a missing view model as 0. For example, 19
        // photos allows one more shot, and 20 shows the toast instead.
        val size = viewModel?.uiStateFlow()?.value?.photoList?.size ?: 0
        if (size >= 20) {
            commonToastUIEventHandler.handle(
                CommonToastUIEvent.ShowToast(getOrEmpty(R.string.photo_select_limit_reached))
            )
        } else {
            super.takePhotoAndProcess()
        }
    }

    override fun customPhotoDetectAlgorithmConfigForPhotoTaken(config: PhotoDetectAlgorithmConfig): PhotoDetectAlgorithmConfig {
        // Copies the config with detection turned off for captured photos and keeps all other
        // fields.
        return config.copy(detectEnabled = false)
    }

    override fun hookPhotoTakenResultRotation(result: PhotoTakenResult): Int? {
        // Subtracts the result rotation from the screen orientation without normalising. For
        // example, orientation 90 with rotation 90 gives 0, and orientation 0 with rotation 90
        // gives -90.
        val resultRotation = result.rotation
        val screenOrientation = screenOrientationObserver.orientation
        Logger.d(TAG, "hookPhotoTakenResultRotation: resultRotation = $resultRotation, screenOrientation = $screenOrientation")
        // result rotation代表的是方向转动的角度，所以需要reverse一下
        return screenOrientation - resultRotation
    }

    override fun genCustomView(parentView: ViewGroup): View? {
        // Returning null adds no extra view to the parent.
        return null
    }

    override fun albumPhotoUpToMaxToast(): String {
        // Uses the same limit message as the camera-shot toast.
        return getOrEmpty(R.string.photo_select_limit_reached)
    }

    override fun customRejectModelEnable(): Boolean {
        return false
    }

    override fun initCustomView() {
        // Only applies when both the binding and its tipsView exist.
        binding?.tipsView?.let { tipsView ->
            ViewCompat.setOnApplyWindowInsetsListener(tipsView) { _, insets ->
                val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                tipsView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    // Sets the top margin to 16dp plus the system-bar top inset. For example, at
                    // density 2.75 with a 66px inset, the margin is 44 + 66 = 110px.
                    topMargin = (16 * tipsView.resources.displayMetrics.density).toInt() + systemBarInsets.top
                }
                // The insets are returned unconsumed, so other views still receive them.
                insets
            }
        }
    }

    override fun doOnHandleImageResult(vararg paramBundleList: Bundle?) {
        // Converts the result bundles into a photo list, and nothing happens if the view model is
        // null.
        viewModel?.processUIAction(CreateNoteTakePhotoUIAction.HandleImageResult(paramBundleList.toPhotoList()))
    }

    /**
     * Close finishes the host activity and reports the action as consumed, while any other action
     * returns false.
     */
    override fun handleUiAction(action: BaseMVIUIAction): Boolean {
        when (action) {
            is CreateNoteTakePhotoUIAction.Close -> {
                activity?.finish()
            }
            else -> return false
        }
        return true
    }

    private fun handleUIEvent(uiEvent: CreateNoteTakePhotoUIEvent) {
        // Only logs the event; the navigation itself is done by the caller in onUiEvent.
        Logger.d(TAG, "handleUIEvent: ${uiEvent.toStr()}")
    }
}
