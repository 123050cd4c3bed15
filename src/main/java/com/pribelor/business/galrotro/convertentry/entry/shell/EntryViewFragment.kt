/*
 * An action sheet fragment that shows the convert entry view and turns its source events into
 * navigation. The viewModel getter parses the arguments into convertTypes and openEntryPanelType
 * before EntryViewModelFactory reads them. handleCustomEvent routes each ConvertSourceEvent:
 * explore opens the materials list page, and scanning photos either reuses cached photos or
 * launches the photo picker. Every other source opens ConvertPanelFragment directly. Picker
 * results come back through photoPickerLauncher, and the sheet is dismissed after each navigation.
 */
package com.pribelor.business.galrotro.convertentry.entry.shell

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.galrotro.convertentry.create.shell.ConvertPanelFragment
import com.pribelor.business.galrotro.convertentry.create.takephoto.GalroTroTakePhotoActivity
import com.pribelor.business.galrotro.convertentry.entry.view.EntryView
import com.pribelor.business.galrotro.convertentry.entry.viewmodel.EntryViewModel
import com.ss.android.common.utility.extension.getColorInt
import com.ss.android.common.utility.extension.getFormattedString
import com.ss.android.service.study_converter.ConvertSourceType
import com.ss.android.service.study_converter.ConvertType
import com.ss.android.service.study_converter.OpenEntryPanelType
import com.ss.commonbusiness.context.mvi.MVIView
import app.convert.events.UIState as ConvertUiState
import com.ss.commonbusiness.context.mvi.shellimpl.BaseMVIGActionSheetFragment
import activity.contract.IntentContract
import app.convert.events.ConvertSourceEvent
import logging.Logger
import reupload.ReuploadState
import router.SchemeRouter
import track.EventSink
import app.dispatch.UiEvent
import app.dispatch.ViewAction

class EntryViewFragment() : BaseMVIGActionSheetFragment<ConvertUiState, EntryView, EntryViewModel>(true, true) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * This is registered while the fragment is constructed, because the Activity Result API
     * requires registration before the fragment starts. On RESULT_OK with at least one path in
     * "photo_list", it opens the panel with those photos and closes the sheet. An empty or missing
     * list does nothing, and any other result code is only logged.
     */
    private val photoPickerLauncher = registerForActivityResult(IntentContract()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val selectedPhotos = result.data?.getStringArrayExtra("photo_list")?.toList()
            Logger.i("EntryViewFragment", "User choose photo $selectedPhotos")
            if (!selectedPhotos.isNullOrEmpty()) {
                activity?.let { fragmentAct ->
                    val convertType = openEntryPanelType ?: OpenEntryPanelType.FROM_BANNER
                    ConvertPanelFragment.Launcher.showForPhotos(
                        fragmentAct,
                        convertTypes,
                        convertType,
                        selectedPhotos,
                        arguments?.getBoolean("is_first") ?: false
                    )
                    dismissSheet()
                }
            }
        } else {
            Logger.i("EntryViewFragment", "User cancel choose photo")
        }
    }

    /**
     * Filled from "key_convert_types" by the viewModel getter. Strings that ConvertType.fromStr
     * cannot parse are dropped, and the list stays empty without the argument.
     */
    var convertTypes = listOf<ConvertType>()
    /**
     * Null until the viewModel getter runs, or when the argument matches no
     * OpenEntryPanelType.str. Every reader substitutes FROM_BANNER.
     */
    var openEntryPanelType: OpenEntryPanelType? = null

    /**
     * Returns true for every ConvertSourceEvent, so the event counts as handled, and false for all
     * other events.
     */
    override fun handleCustomEvent(uiEvent: UiEvent): Boolean {
        if (uiEvent is ConvertSourceEvent) {
            when (uiEvent) {
                is ConvertSourceEvent.ClickExplore -> {
                    activity?.let {
                        SchemeRouter.buildRoute(
                            it,
                            "pribelor://converter_materials_list_page"
                        ).apply {
                            intent.putExtra("from_source", uiEvent.fromSource)
                            intent.putExtra("is_first", arguments?.getBoolean("is_first") ?: false)
                        }.open()
                    }
                    dismissSheet()
                }

                is ConvertSourceEvent.Click -> {
                    // Without an attached activity, the event is consumed with no navigation and
                    // the sheet stays open.
                    val fragmentActivity = activity ?: return true
                    val convertSource = when (uiEvent.entry) {
                        ConvertSourceType.SCAN_PHOTOS -> {
                            val convertType = openEntryPanelType ?: OpenEntryPanelType.FROM_BANNER
                            // Photos cached in ReuploadState for this open type take priority over
                            // the picker. In that case the panel is shown with an empty photo list
                            // rather than new picks.
                            val cachedPhotos = ReuploadState.photoMap[convertType]
                            if (!cachedPhotos.isNullOrEmpty()) {
                                Logger.i(
                                    "EntryViewFragment",
                                    "Has cached photos(${cachedPhotos.size}), skip picker and open panel directly"
                                )
                                ConvertPanelFragment.Launcher.showForPhotos(
                                    fragmentActivity,
                                    convertTypes,
                                    convertType,
                                    emptyList(),
                                    arguments?.getBoolean("is_first") ?: false
                                )
                                dismissSheet()
                            } else {
                                context?.let { ctx ->
                                    val intent = Intent(
                                        ctx,
                                        GalroTroTakePhotoActivity::class.java
                                    ).apply {
                                        // Both the picker limit and the number in its toast text
                                        // are 10.
                                        putExtra("photo_picker_max_count", 10)
                                        putExtra("photo_picker_max_count_toast", getFormattedString(R.string.study_convert_photo_num_limit, 10))
                                        putExtra("is_first", arguments?.getBoolean("is_first") ?: false)
                                        putExtra("from_source", uiEvent.fromSource)
                                    }
                                    // The sheet is not dismissed here; photoPickerLauncher
                                    // dismisses it once photos come back.
                                    photoPickerLauncher.launch(intent)
                                }
                            }
                            // Returning early skips the generic show path below for scanning
                            // photos.
                            return true
                        }

                        else -> {
                            // Every other source type is passed to the panel unchanged.
                            uiEvent.entry
                        }
                    }
                    val convertType = openEntryPanelType ?: OpenEntryPanelType.FROM_BANNER
                    ConvertPanelFragment.Launcher.show(
                        fragmentActivity,
                        convertSource,
                        convertTypes,
                        convertType,
                        arguments?.getBoolean("is_first") ?: false
                    )
                    dismissSheet()
                }
            }
            return true
        }
        return false
    }

    /**
     * This runs on every read and re-parses the arguments each time before asking
     * ViewModelProvider. After the first creation, the provider returns the same instance for this
     * fragment. The parsing must come first because EntryViewModelFactory reads these fields.
     */
    override val viewModel: EntryViewModel get() {
        arguments?.getStringArrayList("key_convert_types")?.also {
            convertTypes = it.mapNotNull { ConvertType.fromStr(it) }
        }
        arguments?.getString("key_open_entry_panel_type")?.also {
            // Matches the argument against each constant's str value. A value that no constant has
            // leaves openEntryPanelType null.
            openEntryPanelType = OpenEntryPanelType.values().find { open -> open.str == it }
        }
        Logger.i("EntryViewFragment", "createViewModel convertTypes $convertTypes openEntryPanelType $openEntryPanelType")
        return ViewModelProvider(this, EntryViewModelFactory(this))[EntryViewModel::class.java]
    }

    /**
     * Returning false means no view action is ever intercepted here.
     */
    override fun interceptAction(uiAction: ViewAction): Boolean {
        return false
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, reduce: (ViewAction) -> Unit): MVIView<ConvertUiState> {
        // The lambda hands EntryView the fragment manager lazily. requireFragmentManager throws if
        // the fragment is not attached when the lambda is called.
        return EntryView(inflater.context, reduce) {
            requireFragmentManager()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBackgroundColor(getColorInt(R.color.ui_standard_color_grey_bg))
    }

    override fun provideEventSink(): EventSink? {
        return null
    }
}
