/*
 * Hosts a photo-picking panel whose input comes from an object cache and whose result goes back
 * the same way. Navigator.buildIntent caches an Input and puts only its key in the intent, and
 * onCreate reads that key back before the view model is built, because ViewModelFactory reads
 * input. Picker events from the view reach handleCustomEvent, which opens previews, starts album
 * or camera picks in coroutines, or caches an Output and ends the activity with RESULT_OK. The
 * caller reads the Output through the key stored under OUTPUT_NAME_KEY.
 */
package com.pribelor.business.fullpage.shortcut.addinfo.uilayer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.pribelor.business.fullpage.shortcut.addinfo.AddInfoShortcutPanelActivity
import com.pribelor.business.fullpage.shortcut.addinfo.uilayer.view.AddInfoShortcutView
import com.pribelor.business.fullpage.shortcut.addinfo.uilayer.viewmodel.AddInfoShortcutViewModel
import com.pribelor.common.business.utility.imagepreview.ImagePreviewLauncher
import com.ss.android.common.utility.context.IntentBundleCache
import com.ss.commonbusiness.context.mvi.BaseMVIViewModel
import com.ss.commonbusiness.context.mvi.MVIView
import com.ss.commonbusiness.context.mvi.shellimpl.BaseMVIFragment
import app.dispatch.UiEvent
import app.dispatch.ViewAction
import app.photo.state.PhotoPickerEvent
import app.photo.state.UIState
import logging.Logger
import kotlinx.coroutines.launch
import preimage.PreImage
import app.binding2.AddInfoSheetBinding

class AddInfoShortcutPanel : BaseMVIFragment<UIState, AddInfoShortcutView, AddInfoShortcutViewModel>() {

    companion object {
        private const val TAG = "AddInfoShortcutPanel"
        private const val DEFAULT_INDEX = 0
        private const val INPUT_NAME_KEY = "add_info_short_cut_panel_input_key"
        private const val OUTPUT_NAME_KEY = "add_info_short_cut_panel_output_key"
    }

    /**
     * Null when the arguments are missing or the cached object is not an Input; the view model is
     * then built with null.
     */
    var input: Input? = null

    /**
     * ViewModelProvider returns the instance already scoped to this fragment, so the factory runs
     * only on first access, and it captures whatever input holds at that moment.
     */
    override val viewModel: AddInfoShortcutViewModel get() {
        return ViewModelProvider(this, ViewModelFactory(this)).get(AddInfoShortcutViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so that input is ready if the view model is requested during
        // the base class's creation; a missing key is read as 0.
        input = arguments?.let {
            val inputKey = it.getLong(INPUT_NAME_KEY)
            IntentBundleCache.removeObject(inputKey) as? Input
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        nullableViewLifecycleOwner?.let {
            // Tying the callback to the view lifecycle owner lets the dispatcher drop it when that
            // lifecycle is destroyed.
            activity?.onBackPressedDispatcher?.addCallback(it, AddInfoBackCallback(this))
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Returns true when the event was consumed here, and false so other handlers get any event
     * that is not a PhotoPickerEvent.
     */
    override fun handleCustomEvent(uiEvent: UiEvent): Boolean {
        Logger.d(TAG, "#handleUIEvent# $uiEvent")
        if (uiEvent !is PhotoPickerEvent) {
            return false
        }

        when (uiEvent) {

            is PhotoPickerEvent.GotoPreviewPhotoEvent -> {
                context?.let {
                    // Shows a single-image preview at index 0, and PreviewListener reacts when the
                    // preview is dismissed.
                    ImagePreviewLauncher.showMultiPreviewWithActions(
                        context = it,
                        urls = listOf(PreImage(highUri = uiEvent.previewUrl)),
                        initIndex = DEFAULT_INDEX,
                        previewEventListener = PreviewListener(this),
                    )
                }

            }

            is PhotoPickerEvent.ClosePageEvent -> {
                val uiState: UIState = uiEvent.uiState
                // 未上传完成的图片在关闭时标记为失败
                val tempPhotoList = uiState.photoList.map {
                    when (it) {
                        is UIState.PhotoItem.Err -> it
                        is UIState.PhotoItem.Init -> UIState.PhotoItem.Err(
                            id = it.id,
                            path = it.path
                        )
                        is UIState.PhotoItem.Uploaded -> it
                        is UIState.PhotoItem.Uploading -> UIState.PhotoItem.Err(
                            id = it.id,
                            path = it.path
                        )
                    }
                }
                // The Output is cached rather than put in the intent, and the intent carries only
                // the key that the caller uses to fetch it.
                val key = IntentBundleCache.cacheObject(
                    Output(
                        lastUIState = uiState.copy(photoList = tempPhotoList),
                        followAction = Output.FollowAction.NoFollowAction
                    )
                )
                val intent = Intent()
                intent.putExtra(OUTPUT_NAME_KEY, key)
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            }

            is PhotoPickerEvent.PickPhotoFromAlbumEvent -> {
                // The pick runs in lifecycleScope, so it is cancelled if the fragment's lifecycle
                // is destroyed before it finishes.
                lifecycleScope.launch {
                    PickPhotoFromAlbumAction(
                        panel = this@AddInfoShortcutPanel,
                        uiEvent = uiEvent,
                    ).run()
                }
            }

            is PhotoPickerEvent.PickPhotoFromCameraEvent -> {
                // Without a context the camera is not opened, but the event still counts as
                // handled.
                val localContext = context ?: return true
                lifecycleScope.launch {
                    PickPhotoFromCameraAction(
                        uiEvent = uiEvent,
                        context = localContext,
                        panel = this@AddInfoShortcutPanel,
                    ).run()
                }
            }

            is PhotoPickerEvent.GotoObleLiaEvent -> {
                val follow = Output.FollowAction.SendMsg(
                    input = uiEvent.input,
                    inputUri = uiEvent.inputUri,
                    photoTosKeyList = uiEvent.photoList,
                )
                // lastUIState is null here because the caller gets a SendMsg follow-up instead of
                // a state to restore.
                val key = IntentBundleCache.cacheObject(
                    Output(
                        lastUIState = null,
                        followAction = follow,
                    )
                )
                val intent = Intent()
                intent.putExtra(OUTPUT_NAME_KEY, key)
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            }

            else -> return false
        }
        return true
    }

    /**
     * Never intercepts, so every view action goes on to the normal reduce path.
     */
    override fun interceptAction(uiAction: ViewAction): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        reduce: (ViewAction) -> Unit
    ): MVIView<UIState> {
        // attachToParent is false, so the binding is not attached to the container here.
        val binding = AddInfoSheetBinding.inflate(inflater, container, false)
        return AddInfoShortcutView(
            binding,
            reduce,
            AddInfoShortcutPanelChildFragmentManager(this)
        )
    }

    /**
     * Passed in through the cache by Navigator.buildIntent; lastUIState is null when there is no
     * earlier state to restore.
     */
    data class Input(
        val lastUIState: UIState?,
        val addablePhotoNum: Int,
        val commonQuestionEventTrackerParam: Map<String, Any>,
    )

    /**
     * followAction tells the caller whether to send a message after the panel closes (SendMsg) or
     * to just take back the state (NoFollowAction).
     */
    data class Output(
        val lastUIState: UIState?,
        val followAction: FollowAction,
    ) {
        sealed interface FollowAction {
            object NoFollowAction : FollowAction
            data class SendMsg(
                val input: String,
                val inputUri: String,
                val photoTosKeyList: List<UIState.PhotoItem.Uploaded>,
            ) : FollowAction
        }
    }

object Navigator {

    /**
     * Pairs with onCreate, which reads INPUT_NAME_KEY to take the cached Input back.
     */
    fun buildIntent(context: Context, input: Input): Intent {
        val inputKey = IntentBundleCache.cacheObject(input)
        return Intent(context, AddInfoShortcutPanelActivity::class.java).apply {
            putExtra(INPUT_NAME_KEY, inputKey)
        }
    }
}

}
