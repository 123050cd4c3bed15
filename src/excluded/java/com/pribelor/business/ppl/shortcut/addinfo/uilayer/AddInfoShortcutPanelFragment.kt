/*
 * Runs an add-info panel inside a hosting activity and hands its outcome back as an activity
 * result. IntentFactory caches an Input in IntentBundleCache and puts only the cache key into the
 * launch intent. onCreate reads a key from the arguments bundle, takes the Input out of the cache,
 * and exposes it to ViewModelFactory. handleCustomEvent turns view-model events into a preview,
 * photo picking, or a finish carrying an Output that is cached the same way under OUTPUT_KEY.
 */
package com.pribelor.business.ppl.shortcut.addinfo.uilayer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.pribelor.business.ppl.shortcut.addinfo.AddInfoShortcutPanelActivity
import com.pribelor.business.ppl.shortcut.addinfo.uilayer.view.AddInfoShortcutView
import com.pribelor.business.ppl.shortcut.addinfo.uilayer.viewmodel.AddInfoShortcutViewModel
import com.pribelor.common.business.utility.imagepreview.ImagePreviewLauncher
import com.ss.android.common.utility.context.IntentBundleCache
import com.ss.commonbusiness.context.mvi.BaseMVIViewModel
import com.ss.commonbusiness.context.mvi.MVIView
import com.ss.commonbusiness.context.mvi.shellimpl.BaseMVIFragment
import kotlinx.coroutines.launch
import logging.Logger
import photo.upload.Event
import photo.upload.AddInfoUIState
import preimage.PreImage
import app.dispatch.UiEvent
import app.dispatch.ViewAction
import app.ui.binding2.AddInfoInputBinding

class AddInfoShortcutPanelFragment : BaseMVIFragment() {

    /**
     * Assigned only in onCreate; stays null when arguments are missing or the cached object is not
     * an Input.
     */
    internal var input: Input? = null
        private set

    /**
     * The factory reads input, so this has to run after onCreate has assigned it.
     */
    override fun createViewModel(): BaseMVIViewModel =
        ViewModelProvider(
            this,
            ViewModelFactory(this),
        ).get(AddInfoShortcutViewModel::class.java)

    override fun createView(
        inflater: LayoutInflater,
        rootView: ViewGroup?,
        uiStateReducer: (AddInfoUIState) -> AddInfoUIState
    ): MVIView {
        // The third argument lets the view finish the hosting activity directly, without setting
        // any result.
        return AddInfoShortcutView(
            AddInfoInputBinding.inflate(inflater, rootView, false),
            uiStateReducer,
            { activity?.finish() },
        )
    }

    /**
     * Intercepts no action, so every action goes on to the base class.
     */
    override fun interceptAction(uiAction: ViewAction): Boolean {
        return false
    }

    /**
     * Returns true for the five Event subtypes handled below, and false for any other Event or
     * non-Event, which leaves those to the base class.
     */
    override fun handleCustomEvent(uiEvent: UiEvent): Boolean {
        Logger.d("AddInfoShortcutPanel", "#handleUIEvent# $uiEvent")
        if (uiEvent is Event) {
            when (uiEvent) {
                is Event.GotoObleLiaEvent -> {
                    // SendMsg carries no lastUIState, so the caller gets only the text, the URI
                    // and the uploaded photos, not a state to restore.
                    val result = Intent().apply {
                        val key = IntentBundleCache.cacheObject(
                            Output(
                                null, Output.FollowAction.SendMsg(
                                    input = uiEvent.input,
                                    inputUri = uiEvent.inputUri,
                                    photoTosKeyList = uiEvent.photoList
                                )
                            )
                        )
                        putExtra(Key.OUTPUT_KEY, key)
                    }
                    // If the fragment is detached, activity is null, so no result is set and
                    // nothing finishes, yet the event still counts as handled.
                    activity?.also {
                        it.setResult(Activity.RESULT_OK, result)
                        it.finish()
                    }
                }
                is Event.GotoPreviewPhotoEvent -> {
                    // Shows one image at index 0. Without a context the event is consumed and
                    // nothing opens; PanelImagePreviewListener submits when the preview is
                    // dismissed.
                    ImagePreviewLauncher.showMultiPreviewWithActions(
                        context ?: return true,
                        listOf(PreImage(uiEvent.previewUrl)),
                        0,
                        PanelImagePreviewListener(this),
                        null,
                        true,
                        false
                    )
                }
                is Event.ClosePageEvent -> {
                    // Returns the current state so the caller can reopen the panel with it. Photos
                    // still in progress become ErrorPhoto with the same id and path, so [Uploaded
                    // a, Uploading b, Init c] comes back as [Uploaded a, Error b, Error c].
                    val result = Intent().apply {
                        val output = with(uiEvent.uiState) {
                            copy(photoList = photoList.map {
                                when (it) {
                                    // 错误和成功上传的照片不用处理
                                    is AddInfoUIState.PhotoItem.ErrorPhoto, is AddInfoUIState.PhotoItem.UploadedPhoto -> it
                                    // 未完成上传的照片置为上传失败状态
                                    is AddInfoUIState.PhotoItem.InitPhoto -> {
                                        AddInfoUIState.PhotoItem.ErrorPhoto(
                                            id = it.id,
                                            path = it.path
                                        )
                                    }
                                    is AddInfoUIState.PhotoItem.UploadingPhoto -> {
                                        AddInfoUIState.PhotoItem.ErrorPhoto(
                                            id = it.id,
                                            path = it.path
                                        )
                                    }
                                }
                            })
                        }.let {
                            Output(
                                lastUIState = it,
                                followAction = Output.FollowAction.NoFollowAction
                            )
                        }
                        putExtra(Key.OUTPUT_KEY, IntentBundleCache.cacheObject(output))
                    }
                    activity?.also {
                        it.setResult(Activity.RESULT_OK, result)
                        it.finish()
                    }
                }
                is Event.PickPhotoFromAlbumEvent -> {
                    // Runs in lifecycleScope, so the coroutine is cancelled when the fragment's
                    // lifecycle is destroyed.
                    lifecycleScope.launch { handlePickPhotoFromAlbumEvent(this@AddInfoShortcutPanelFragment, uiEvent) }
                }
                is Event.PickPhotoFromCameraEvent -> {
                    // The context is captured before launching; with no context nothing starts,
                    // but the event is still reported handled.
                    context?.let { ctx ->
                        lifecycleScope.launch {
                            handlePickPhotoFromCameraEvent(uiEvent, ctx, this@AddInfoShortcutPanelFragment)
                        }
                    }
                }
                else -> return false
            }
            // Every matched Event subtype falls through to here.
            return true
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so input is already set if the base class builds the
        // view model there. Bundle.getLong yields 0 when the key is absent.
        input = arguments?.let { IntentBundleCache.removeObject(it.getLong(Key.INPUT_KEY)) } as? Input
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewLifecycleOwner?.also {
            // Bound to the view lifecycle, so the callback is dropped when the view is destroyed
            // and added again for each new view.
            activity?.onBackPressedDispatcher?.addCallback(it, AddInfoBackPressCallback(this))
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Launch parameters, passed to the view model through ViewModelFactory.
     */
    data class Input(
        val lastUIState: AddInfoUIState?,
        val addablePhotoNum: Int,
        val commonQuestionEventTrackerParam: Map<String, Any>,
    )

    /**
     * Result returned to the caller; lastUIState is non-null only on the close path.
     */
    data class Output(
        val lastUIState: AddInfoUIState?,
        val followAction: FollowAction,
    ) {
        /**
         * Tells the caller what to do after the panel closes: nothing, or send a message with the
         * given content.
         */
        sealed interface FollowAction {
            object NoFollowAction : FollowAction
            data class SendMsg(val input: String, val inputUri: String, val photoTosKeyList: List<AddInfoUIState.PhotoItem.UploadedPhoto>) :
                FollowAction
        }
    }

    private object Key {
        const val INPUT_KEY = "add_info_short_cut_panel_input_key"
        const val OUTPUT_KEY = "add_info_short_cut_panel_output_key"
    }

    /**
     * Only the cache key travels in the intent; the Input object stays in IntentBundleCache until
     * onCreate removes it.
     */
    object IntentFactory {
        fun createIntent(context: Context, input: Input): Intent {
            val key = IntentBundleCache.cacheObject(input)
            return Intent(context, AddInfoShortcutPanelActivity::class.java).apply {
                putExtra(Key.INPUT_KEY, key)
            }
        }
    }
}
