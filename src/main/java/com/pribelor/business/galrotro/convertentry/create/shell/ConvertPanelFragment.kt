/*
 * Shows a bottom action sheet where the user picks inputs for a study conversion and hands those
 * inputs to ConvertPanelViewModel. The companion packs the source type, conversion types, panel
 * entry type, first-run flag and an optional photo list into the arguments bundle, and the
 * viewModel getter unpacks them into public fields before it builds the factory. The view gets
 * reduce, an IME-height flow and a one-shot signal flow. Photo results from
 * GalroTroTakePhotoActivity and audio files chosen through ImagePickerPlugin come back to the
 * viewModel as StudyEvents. The activity's soft input mode is switched to ADJUST_RESIZE while the
 * sheet is up and put back on dismiss.
 */
package com.pribelor.business.galrotro.convertentry.create.shell

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import activity.contract.IntentContract
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.galrotro.convertentry.create.takephoto.GalroTroTakePhotoActivity
import com.pribelor.business.galrotro.convertentry.create.view.ConvertPanelView
import com.pribelor.business.galrotro.convertentry.create.viewmodel.ConvertPanelViewModel
import com.ss.android.common.utility.extension.launchSafely
import com.ss.android.common.utility.extension.toResString
import com.ss.android.common.utility.extension.tryOrNull
import com.ss.android.service.study_converter.ConvertSourceType
import com.ss.android.service.study_converter.ConvertType
import com.ss.android.service.study_converter.OpenEntryPanelType
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import com.ss.common.imagepicker.ImagePickerPlugin
import com.ss.commonbusiness.context.mvi.MVIView
import com.ss.commonbusiness.context.mvi.shellimpl.BaseMVIGActionSheetFragment
import ui.event.ChoosePhotoEvent
import ui.event.StudyEvent
import ui.event.UIState as StudyUIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import track.EventSink
import app.dispatch.UiEvent
import app.dispatch.ViewAction

class ConvertPanelFragment : BaseMVIGActionSheetFragment<StudyUIState, ConvertPanelView, ConvertPanelViewModel>(true, true) {

    companion object Launcher {

        /**
         * Used both as the log tag and as the fragment manager tag in show and showForPhotos.
         */
        private const val TAG = "ConvertPanelFragment"

        // 转换来源类型
        private const val KEY_ENTRY_TYPE = "KEY_ENTRY_TYPE"

        // 可选的转换类型
        private const val KEY_CONVERT_TYPE_LIST = "key_convert_types"


        // 入口类型
        private const val KEY_OPEN_ENTRY_PANEL_TYPE = "KEY_OPEN_ENTRY_PANEL_TYPE"
        private const val PHOTO_FROM_SOURCE = "from_source"
        private const val KEY_PHOTO_SOURCE = "KEY_PHOTO_SOURCE" // SCAN_PHOTOS 入口传入的图片列表
        private const val KEY_IS_FIRST = "is_first"

        /**
         * Set on the host activity's window in onViewCreated; the earlier mode is put back in
         * onDismiss.
         */
        private const val DEFAULT_SOFT_INPUT_MODE = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

        /**
         * Nothing is put under KEY_PHOTO_SOURCE here, so photoSources ends up empty for this path.
         */
        fun show(
            activity: FragmentActivity,
            entryType: ConvertSourceType,
            convertTypes: List<ConvertType>,
            openEntryPanelType: OpenEntryPanelType,
            isFirst: Boolean
        ) {
            newInstance(entryType, convertTypes, openEntryPanelType, isFirst)
                .show(activity.supportFragmentManager, TAG)
        }

        /**
         * The source type is always SCAN_PHOTOS here, whatever the caller is doing.
         */
        fun showForPhotos(
            activity: FragmentActivity,
            convertTypes: List<ConvertType>,
            openEntryPanelType: OpenEntryPanelType,
            photoList: List<String>,
            isFirst: Boolean
        ) {
            newInstance(
                ConvertSourceType.SCAN_PHOTOS,
                convertTypes,
                openEntryPanelType,
                isFirst,
            ).apply {
                // newInstance has already set arguments, so this put always reaches a bundle. It
                // must run before show so the photos are there when the viewModel getter reads them.
                arguments?.putStringArrayList(KEY_PHOTO_SOURCE, ArrayList(photoList))
            }.show(activity.supportFragmentManager, TAG)
        }

        /**
         * A freshly constructed fragment has no arguments, so a new Bundle is attached; the
         * existing one is reused only if one is already there.
         */
        private fun newInstance(
            sourceType: ConvertSourceType,
            convertTypes: List<ConvertType>,
            openEntryPanelType: OpenEntryPanelType,
            isFirst: Boolean
        ): ConvertPanelFragment {
            return ConvertPanelFragment().also {
                val args = it.arguments ?: Bundle().also { bundle -> it.arguments = bundle }
                args.apply {
                    // Read back with an as? cast, so a missing or mismatched value gives a null
                    // sourceType.
                    putSerializable(KEY_ENTRY_TYPE, sourceType)
                    // Enums are stored as their str values and parsed back in the viewModel getter. A
                    // type whose str does not round-trip through fromStr is dropped there.
                    putStringArrayList(KEY_CONVERT_TYPE_LIST, ArrayList(convertTypes.map { type -> type.str }))
                    // Read back by a linear search over OpenEntryPanelType.values(); a str with no
                    // match gives a null entryPanelType.
                    putString(KEY_OPEN_ENTRY_PANEL_TYPE, openEntryPanelType.str)
                    // The viewModel getter does not read this; it is only forwarded to the photo
                    // activity when ChoosePhoto is handled.
                    putBoolean(KEY_IS_FIRST, isFirst)
                }
            }
        }
    }

    // vm的参数来源
    var sourceType: ConvertSourceType? = null
    /**
     * Written by the viewModel getter from arguments just before the factory is built with this
     * fragment. If arguments is null, these keep their current values.
     */
    var convertTypes: List<ConvertType> = listOf()
    var entryPanelType: OpenEntryPanelType? = null
    var photoSources: List<String> = listOf()

    /**
     * The last visibility reported to onKeyboardChange; onResume uses it to decide whether to
     * signal the view.
     */
    private var keyboardVisible = false

    /**
     * Shared with the view; it starts at 0 and always holds the latest IME height.
     */
    private val imeHeightState = MutableStateFlow(0)

    /**
     * Carries a bare signal to the view. One spare buffer slot lets an emit go through without
     * waiting while a collector is still busy; with no collector the signal is dropped.
     */
    private val uiEventFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    override fun provideEventSink(): EventSink? {
        return null
    }

    /**
     * No action is intercepted here, so every ViewAction goes on its normal path.
     */
    override fun interceptAction(uiAction: ViewAction): Boolean = false
    override fun createView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        reduce: (ViewAction) -> Unit
    ): MVIView<StudyUIState> {
        return ConvertPanelView(
            inflater.context,
            reduce,
            imeHeightState,
            uiEventFlow
        )
    }

    override fun onKeyboardChange(imeHeight: Int, imeVisible: Boolean) {
        Logger.i(TAG, "onKeyboardChange imeVisible $imeVisible imeHeight $imeHeight")
        keyboardVisible = imeVisible
        imeHeightState.value = imeHeight
    }

    // 接收拍照/选图页面返回的图片列表
    private val photoPickerLauncher =
        registerForActivityResult(IntentContract()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The photo activity returns its result as a String array under "photo_list"; a
                // missing extra gives null.
                val photoList = result.data?.getStringArrayExtra("photo_list")?.toList()
                Logger.i(TAG, "User choose photo $photoList")
                // A null list is logged but not sent, so the viewModel only gets a non-null list.
                if (photoList != null) {
                    (viewModel as ConvertPanelViewModel?)?.handleAction(
                        StudyEvent.GetNewPhotoFromTakePhoto(
                            photoList
                        )
                    )
                }
            } else {
                // Any result code other than RESULT_OK, including a plain back press, ends up
                // here.
                Logger.i(TAG, "User cancel choose photo")
            }
        }

    /**
     * Runs on every read and parses the arguments again each time. ViewModelProvider keeps one
     * instance scoped to this fragment, so the factory only matters on the first read. Later reads
     * just refresh the fields and return the stored instance.
     */
    override val viewModel: ConvertPanelViewModel get() {
        arguments?.apply {
            sourceType = getSerializable(KEY_ENTRY_TYPE) as? ConvertSourceType
            with(getStringArrayList(KEY_CONVERT_TYPE_LIST)) {
                if (this != null) {
                    val tmps = mutableListOf<ConvertType>()
                    forEach {
                        ConvertType.fromStr(it)?.let {
                            tmps.add(it)
                        }
                    }
                    convertTypes = tmps
                } else {
                    convertTypes = emptyList()
                }
            }
            entryPanelType = getString(KEY_OPEN_ENTRY_PANEL_TYPE)?.let { str ->
                OpenEntryPanelType.values().firstOrNull { it.str == str }
            }
            // Present only when the panel was opened through showForPhotos.
            photoSources = getStringArrayList(KEY_PHOTO_SOURCE)?.toList() ?: listOf()
        }
        val vmFactory = ConvertPanelViewModelFactory(this)
        return ViewModelProvider(this, vmFactory).get(ConvertPanelViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.i(TAG, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        tryOrNull {
            // The mode is recorded only once. Otherwise a second onViewCreated would read the
            // ADJUST_RESIZE value set just below and onDismiss would restore that instead of the
            // real original.
            if (originalSoftInputMode == -1) {
                activity?.window?.attributes?.softInputMode?.let { softInputMode ->
                    Logger.i(TAG, "onViewCreated: originalSoftInputMode = $softInputMode")
                    originalSoftInputMode = softInputMode
                }
            }
            activity?.window?.setSoftInputMode(DEFAULT_SOFT_INPUT_MODE)
        }
    }

    override fun onResume() {
        super.onResume()
        // If the keyboard was up when the panel lost focus, the view is told after resume so it
        // can bring it back.
        if (keyboardVisible) {
            // 键盘原本是开启的
            tryOrNull {
                // With no dialog window there is nothing to post to, and no signal is sent.
                val decorView = dialog?.window?.decorView ?: return@tryOrNull null
                decorView.post {
                    // The posted block may run after the fragment has detached; the activity check
                    // skips the emit in that case.
                    if (activity != null) {
                        lifecycleScope.launch {
                            uiEventFlow.emit(Unit)
                        }
                    }
                }
            }
        }
    }

    // -1 表示尚未记录原始的 softInputMode
    private var originalSoftInputMode = -1

    override fun onDismiss(dialog: DialogInterface) {
        Logger.i(TAG, "onDismiss")
        tryOrNull {
            // If onViewCreated never recorded a mode, the window is left as it is.
            if (originalSoftInputMode != -1) {
                Logger.i(TAG, "onDismiss: originalSoftInputMode = $originalSoftInputMode")
                activity?.window?.setSoftInputMode(originalSoftInputMode)
            }
        }
        super.onDismiss(dialog)
    }

    /**
     * Returns true for every ChoosePhotoEvent, even when a branch does nothing, and false for all
     * other events so they are handled elsewhere.
     */
    override fun handleCustomEvent(uiEvent: UiEvent): Boolean {
        if (uiEvent is ChoosePhotoEvent) {
            when (uiEvent) {
                is ChoosePhotoEvent.ChoosePhoto -> {
                    // With no context nothing is launched, but the event still counts as handled.
                    val context = context
                    if (context != null) {
                        val intent = Intent(context, GalroTroTakePhotoActivity::class.java)
                        intent.apply {
                            putExtra("photo_picker_max_count", uiEvent.maxCount)
                            putExtra(
                                "photo_picker_max_count_toast",
                                R.string.photo_select_limit_reached.toResString()
                            )
                            // Defaults to false when arguments is missing.
                            putExtra(KEY_IS_FIRST, arguments?.getBoolean(KEY_IS_FIRST) ?: false)
                            putExtra(
                                PHOTO_FROM_SOURCE,
                                uiEvent.fromSource
                            )
                        }
                        // The outcome arrives in the photoPickerLauncher callback above.
                        photoPickerLauncher.launch(intent)
                    }
                }

                // The conversion's page is open: the panel closes as on Close.
                ChoosePhotoEvent.NavigateToConverter,
                ChoosePhotoEvent.Close -> {
                    this.dismissSheet()
                }

                // Does nothing unless both the activity and the dialog's decor view exist. The
                // loading overlay sits over the dialog, and the finally block below removes it
                // whether the user picks a file, cancels or an error is thrown.
                ChoosePhotoEvent.ChooseAudio -> {
                    activity?.let { ac ->
                        dialog?.window?.decorView?.let { dialogDecorView ->
                            lifecycleScope.launchSafely {
                                GlobalLoadingHelper.showLoading(activity = ac, targetView = dialogDecorView)
                                try {
                                    Logger.i(TAG, "handleUIEvent:ChooseAudio")
                                    val supportedAudioMimeTypes = arrayOf(
                                        "audio/m4a",    // M4A 格式
                                        "audio/mp4",    // MP4 音频
                                        "audio/aac",    // AAC 格式
                                        "audio/mpeg",   // MP3 格式
                                        "audio/wav",    // WAV 格式
                                        "audio/x-wav",  // 某些厂商的WAV（更兼容）
                                        "audio/ogg",    // Ogg Vorbis（注意非Opus）
                                        "audio/opus",   // Opus 编码的Ogg容器
                                        "audio/flac",   // FLAC 格式
                                        "audio/amr"     // AMR-NB/WB 格式
                                    )
                                    // A null result is treated as a cancelled pick.
                                    val fileResult = ImagePickerPlugin.pickFile(activity, supportedAudioMimeTypes, true)
                                    val handled = if (fileResult != null) {
                                        val getDurationStartTime = System.currentTimeMillis()
                                        // Reading metadata touches the file, so it runs on the IO
                                        // dispatcher. METADATA_KEY_DURATION is a string of
                                        // milliseconds, and a non-numeric value becomes null
                                        // through toLongOrNull.
                                        val audioDuration = withContext(Dispatchers.IO) {
                                            val getDurationInnerStartTime = System.currentTimeMillis()
                                            // setDataSource(String) takes a plain file path, so
                                            // the prefix-free form is used here, while GetNewAudio
                                            // below receives fileResult.path.
                                            val filePath = fileResult.pathWithoutFilePrefix
                                            val retriever = MediaMetadataRetriever()
                                            val duration: Long? = try {
                                                retriever.setDataSource(filePath)
                                                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                                                    ?.toLongOrNull()
                                            } catch (e: Exception) {
                                                Logger.e(
                                                    "FileUtils",
                                                    "get audio duration failed: $filePath, error: ${e.message}"
                                                )
                                                null
                                            } finally {
                                                // In finally so the retriever is released on both
                                                // the success and the failure path.
                                                retriever.release()
                                            }
                                            // Cost1 includes the switch to the IO dispatcher,
                                            // while cost2 covers only the work inside it.
                                            Logger.i(
                                                TAG,
                                                "ChooseAudio: $fileResult, duration: $duration, getDurationCost1: ${System.currentTimeMillis() - getDurationStartTime}, getDurationCost2: ${System.currentTimeMillis() - getDurationInnerStartTime}"
                                            )
                                            duration
                                        }
                                        (viewModel as ConvertPanelViewModel?)?.handleAction(
                                            StudyEvent.GetNewAudio(
                                                path = fileResult.path,
                                                name = fileResult.name,
                                                duration = audioDuration,
                                                fileSizeKB = fileResult.sizeKB
                                            )
                                        )
                                    } else {
                                        null
                                    }
                                    // handled is null when no file was chosen, and only that case
                                    // is logged as a cancel.
                                    if (handled == null) {
                                        Logger.i(TAG, "ChooseAudio: cancel")
                                    }
                                } finally {
                                    Logger.i(TAG, "handleUIEvent:ChooseAudio finally")
                                    GlobalLoadingHelper.cancelLoading()
                                }
                            }
                        }
                    }
                }

                // The photo page answers through the launcher's result, not through these.
                ChoosePhotoEvent.PickFromAlbum, ChoosePhotoEvent.Cancel -> Unit
            }
            // Every ChoosePhotoEvent branch ends up here, including PickFromAlbum and Cancel.
            return true
        }
        return false
    }
}
