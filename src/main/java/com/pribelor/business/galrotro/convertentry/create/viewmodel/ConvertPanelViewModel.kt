/*
 * Drives the panel where a user picks a source for a study conversion (a topic, photos, an audio
 * file, a YouTube link or a web link) and the output types to produce. createInitialState builds
 * the starting state from the source type, the preselected converters, values kept in
 * ReuploadState and the clipboard. handleAction reduces each StudyEvent either into a copied UI
 * state or into a one-off event sent through autoEmitEvent, then reports some clicks to the event
 * tracker. A collector started in init writes the current topic or photo list back into
 * ReuploadState per panel type. On create, the state becomes converter sources, a convert manager
 * is registered and started, the kept selections are dropped and navigation is requested.
 */
package com.pribelor.business.galrotro.convertentry.create.viewmodel

import android.content.ClipDescription
import androidx.lifecycle.viewModelScope
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.galrotro.convertentry.create.eventtracker.ConvertPanelEventTracker
import com.pribelor.business.galrotro.convertentry.createprocess.ConvertCreateManagerRegistry
import com.pribelor.business.galrotro.convertentry.createprocess.OneConvertCreateManager
import com.ss.android.common.utility.extension.getString
import com.ss.android.common.utility.extension.toSafeString
import com.ss.android.common.utility.utils.hasAnyMimeType
import com.ss.android.common.utility.utils.toInternalLogStr
import com.ss.android.service.idladdtionaldef.fe.galrotro.StudyConvertPageSource
import com.ss.android.service.idladdtionaldef.fe.galrotro.GalroTroChannel
import com.ss.android.service.sandbox.BpeaClipboardProxy
import com.ss.android.service.sandbox.FlavorClipboardCert
import com.ss.android.service.study_converter.ConvertSourceType
import com.ss.android.service.study_converter.ConvertType
import com.ss.android.service.study_converter.OpenEntryPanelType
import com.ss.commonbusiness.context.mvi.BaseMVIViewModel
import event.CopilotLoadingEvent
import trackevent.TrackEvent
import ui.event.ChoosePhotoEvent
import ui.event.StudyEvent
import ui.event.UIState as StudyUIState
import converter.ConverterSource
import app.dispatch.ViewAction
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import reupload.ReuploadState
import app.galrotro.GalroTroProxy
import upload.state.SourceState
import upload.state.UploadState
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * entryType picks the source input shown (one TitleState variant per ConvertSourceType),
 * convertTypes sets which of quiz, TLDR and flash cards start selected, and openEntryPanelType is
 * the key under which ReuploadState keeps this panel's topic and photos between openings.
 */
class ConvertPanelViewModel(
    val entryType: ConvertSourceType,
    val convertTypes: List<ConvertType>,
    val openEntryPanelType: OpenEntryPanelType,
    val isFirst: Boolean,
    prefillState: ScanEvent.ScanPhotos? = null,
) : BaseMVIViewModel<StudyUIState>() {
    /**
     * Kept as the wider ScanEvent type; only its ScanPhotos case is read, in the SCAN_PHOTOS
     * branch of createInitialState.
     */
    private val prefillState: ScanEvent? = prefillState
    /**
     * Collector that mirrors state into ReuploadState; startConvert cancels it before clearing
     * those maps, so a later state emission cannot write the entries back.
     */
    private var rememberJob: Job? = null
    /**
     * The tracker shares this view model's scope and emits through the same autoEmitEvent channel;
     * init hands it uiState, and its firstState and lastState feed the click tracking in
     * handleAction.
     */
    private val eventTracker = ConvertPanelEventTracker(
        openEntryPanelType,
        isFirst,
        viewModelScope,
        { autoEmitEvent(it) },
    )


    /**
     * Builds one TitleState for the entry type and sets the three converter flags from
     * convertTypes; for example convertTypes = [QUIZ, TLDR] gives isQuizSelected and
     * isTLDRSelected true and isFlashCardSelected false.
     */
    override fun createInitialState(): StudyUIState {
        Logger.i(
            "GalroTroEntryViewModel",
            "convertTypes = $convertTypes openEntryPanelType = $openEntryPanelType"
        )
        // The when covers every ConvertSourceType constant used by this class, so each entry type
        // gets its own dialog title.
        val dialogTitle = getString(
            when (entryType) {
                ConvertSourceType.TOPIC -> R.string.study_convert_create_title_topic
                ConvertSourceType.SCAN_PHOTOS -> R.string.study_convert_create_title_photo
                ConvertSourceType.UPLOAD_AUDIO -> R.string.study_convert_create_title_audio
                ConvertSourceType.YOUTUBE_URL -> R.string.study_convert_create_title_youtube
                ConvertSourceType.WEBSITE_ARTICLES -> R.string.study_convert_create_title_website
            }
        )
        // True while ReuploadState.retryCount is 0, 1 or 2; init adds one to that count each time
        // a topic panel is opened. While true, the hint is the default-topic string and
        // ClickCreate may send that hint as the topic.
        val disableKickoffInput = ReuploadState.retryCount < 3
        val topicHint = getString(
            if (disableKickoffInput) {
                R.string.study_convert_create_topic_default
            } else {
                R.string.study_convert_topic_hint
            }
        )
        // Each branch fills only the fields its input needs; the URL variants start with an empty
        // URL, and audio starts with no path or name until GetNewAudio passes its checks.
        val inputState = when (entryType) {
            ConvertSourceType.TOPIC -> {
                // Restores the topic kept for this panel type, or starts empty when none is kept.
                val topic = ReuploadState.topicMap[openEntryPanelType] ?: ""
                val hasTopic = getString(R.string.study_convert_choose_topic)
                StudyUIState.TitleState.Topic(topic, topicHint, hasTopic)
            }

            ConvertSourceType.SCAN_PHOTOS -> {
                val prevPhotos = ReuploadState.photoMap[openEntryPanelType] ?: emptyList()
                // Photos passed in by a ScanPhotos prefill come first, then the ones kept from the
                // last opening; distinct drops repeats and take keeps the first 10. For example
                // prefill [a, b] with kept [b, c] gives [a, b, c].
                val initPhotos = (prefillState as? ScanEvent.ScanPhotos)?.photoList ?: emptyList()
                val photos = (initPhotos + prevPhotos).distinct().take(10)
                val addPhotoMsg = getString(R.string.study_convert_create_source_file)
                StudyUIState.TitleState.Photo(photos, addPhotoMsg)
            }

            ConvertSourceType.UPLOAD_AUDIO -> {
                val uploadAudioMsg = getString(R.string.study_convert_create_source_file)
                StudyUIState.TitleState.Audio(null, null, uploadAudioMsg)
            }

            ConvertSourceType.YOUTUBE_URL -> {
                // Only the clip's description is read, not its text, so hasUrlInClipboard is true
                // for any plain-text or HTML clip, whether or not it holds a link, and false when
                // there is no clip.
                val clipboardData =
                    BpeaClipboardProxy.getPrimaryClipDescription(FlavorClipboardCert.descriptionTextSearchCert, null)
                val hasUrlInClipboard = clipboardData?.hasAnyMimeType(
                    listOf(
                        ClipDescription.MIMETYPE_TEXT_PLAIN,
                        ClipDescription.MIMETYPE_TEXT_HTML
                    )
                ) == true
                val inputYoutubeMsg = getString(R.string.study_convert_create_source_youtube)
                StudyUIState.TitleState.YoutubeUrl("", hasUrlInClipboard, inputYoutubeMsg)
            }

            ConvertSourceType.WEBSITE_ARTICLES -> {
                // Same clipboard description check as the YouTube branch, feeding the website
                // input's flag.
                val clipboardData =
                    BpeaClipboardProxy.getPrimaryClipDescription(FlavorClipboardCert.descriptionTextSearchCert, null)
                val hasUrlInClipboard = clipboardData?.hasAnyMimeType(
                    listOf(
                        ClipDescription.MIMETYPE_TEXT_PLAIN,
                        ClipDescription.MIMETYPE_TEXT_HTML
                    )
                ) == true
                val websiteMsg = getString(R.string.study_convert_create_source_website)
                StudyUIState.TitleState.WebsiteUrl("", hasUrlInClipboard, websiteMsg)
            }
        }

        val isFlashCardSelected = convertTypes.contains(ConvertType.FLASH_CARD)
        val isTLDRSelected = convertTypes.contains(ConvertType.TLDR)
        val isQuizSelected = convertTypes.contains(ConvertType.QUIZ)
        return StudyUIState(
            title = dialogTitle,
            sourceTypeUIState = inputState,
            isQuizSelected = isQuizSelected,
            isTLDRSelected = isTLDRSelected,
            isFlashCardSelected = isFlashCardSelected,
            useDefaultTopicCreate = disableKickoffInput
        )
    }

    /**
     * Runs after the property initializers above, so eventTracker and openEntryPanelType are ready
     * when the collector and tracker start.
     */
    init {
        rememberJob = viewModelScope.launch {
            // Keeps the chosen topic and photos so that reopening the panel restores them
            uiState.collect { state ->
                when (val source = state.sourceTypeUIState) {
                    is StudyUIState.TitleState.Topic -> ReuploadState.topicMap[openEntryPanelType] = source.topic
                    is StudyUIState.TitleState.Photo -> ReuploadState.photoMap[openEntryPanelType] = source.imagePaths
                    else -> Unit
                }
            }
        }
        // Only topic panels raise retryCount, which is what moves disableKickoffInput from true to
        // false after the third topic panel.
        if (uiState.value.sourceTypeUIState is StudyUIState.TitleState.Topic) {
            ReuploadState.retryCount += 1
        }
        // Hands the state flow to the tracker, which is where lastState and firstState used by the
        // tracking block come from.
        eventTracker.handleUIState(uiState)
    }

    /**
     * Handles only StudyEvent actions: a first when changes state or emits UI events, and a second
     * when reports the upload and create clicks.
     */
    override fun handleAction(action: ViewAction) {
        Logger.d("GalroTroEntryViewModel", "reduce: $action")
        if (action is StudyEvent) {
            when (action) {
                is StudyEvent.OnTopicChanged -> {
                    // The update only replaces the topic when the current input is a topic; for
                    // any other input the state is returned unchanged, and the same guard pattern
                    // is used by the other input events below.
                    innerUiState.update {
                        val titleState = it.sourceTypeUIState
                        if (titleState is StudyUIState.TitleState.Topic) {
                            it.copy(sourceTypeUIState = titleState.copy(topic = action.newTopic))
                        } else {
                            it
                        }
                    }
                }

                StudyEvent.ClickCreate -> {
                    // Reads one snapshot of the state at click time, so all sources and flags sent
                    // come from the same state. The return statements inside exit handleAction
                    // itself, so a rejected link also skips the create click tracking below.
                    innerUiState.value.apply {
                        val convertList: List<ConverterSource>
                        val convertTypeList: List<ConvertType>
                        val type: StudyConvertPageSource

                        // Every TitleState variant assigns convertList, convertTypeList and type,
                        // or returns early, which lets the vals be declared without initial
                        // values.
                        when (val state = sourceTypeUIState) {
                            is StudyUIState.TitleState.Photo -> {
                                // Each local path is used as both arguments of LocalImageSource.
                                convertList =
                                    state.imagePaths.map { ConverterSource.LocalImageSource(it, it) }
                                convertTypeList = convertTypes
                                type = StudyConvertPageSource.FROM_PHOTO
                            }

                            is StudyUIState.TitleState.Topic -> {
                                // With the default-topic mode on and an empty topic, the hint is
                                // sent as the topic; for example retryCount below 3 and topic ""
                                // sends the default-topic string, while a typed topic is always
                                // sent as typed.
                                val text =
                                    if (useDefaultTopicCreate && state.topic.isEmpty()) state.hint else state.topic
                                convertList = listOf(
                                    ConverterSource.TextSource(text)
                                )
                                convertTypeList = convertTypes
                                type = StudyConvertPageSource.FROM_TOPIC
                            }

                            is StudyUIState.TitleState.Audio -> {
                                // With no audio chosen yet the source list is empty, and
                                // startConvert then only logs an error. A null audio name becomes
                                // a string through toSafeString.
                                convertList = when (val audioPath = state.audioPath) {
                                    null -> emptyList()
                                    else -> listOf(
                                        ConverterSource.RemoteImageSource(state.audioName.toSafeString(), audioPath)
                                    )
                                }
                                convertTypeList = convertTypes
                                type = StudyConvertPageSource.FROM_AUDIO
                            }

                            is StudyUIState.TitleState.WebsiteUrl -> {
                                // NOT_A_LINK shows a toast and stops; a YouTube link becomes an
                                // AudioSource with the YouTube page source, and any other link
                                // becomes a VideoSource with the web page source.
                                val videoSource = checkLink(state.websiteUrl)
                                if (videoSource == LinkType.NOT_A_LINK) {
                                    val text =
                                        getString(R.string.study_convert_not_a_link)
                                    autoEmitEvent(CopilotLoadingEvent.ShowToast(text))
                                    return
                                }
                                convertList = listOf(
                                    if (videoSource == LinkType.YOUTUBE) {
                                        ConverterSource.AudioSource(state.websiteUrl)
                                    } else {
                                        ConverterSource.VideoSource(state.websiteUrl)
                                    }
                                )
                                convertTypeList = convertTypes
                                type = when (videoSource == LinkType.YOUTUBE) {
                                    true -> StudyConvertPageSource.FROM_YOUTUBE
                                    else -> StudyConvertPageSource.FROM_WEB
                                }
                            }

                            is StudyUIState.TitleState.YoutubeUrl -> {
                                val videoSource = checkLink(state.youtubeUrl)
                                // This input accepts only links that checkLink reports as YouTube;
                                // a plain text or a normal web link shows the same toast and
                                // stops.
                                if (videoSource == LinkType.NOT_A_LINK || videoSource == LinkType.NORMAL) {
                                    val text =
                                        getString(R.string.study_convert_not_youtube_link)
                                    autoEmitEvent(CopilotLoadingEvent.ShowToast(text))
                                    return
                                }
                                convertList = listOf(
                                    ConverterSource.AudioSource(state.youtubeUrl)
                                )
                                convertTypeList = convertTypes
                                type = StudyConvertPageSource.FROM_YOUTUBE
                            }
                        }

                        // convertTypes is passed unchanged from each branch; the toggled quiz,
                        // TLDR and flash card flags are not read here and only reach the tracking
                        // block.
                        startConvert(
                            convertList,
                            convertTypeList,
                            type,
                        )
                    }
                }

                // The three toggles flip one flag each and leave the source input untouched.
                StudyEvent.ToggleFlashCard -> {
                    innerUiState.update {
                        it.copy(isFlashCardSelected = !it.isFlashCardSelected)
                    }
                }

                StudyEvent.ToggleQuiz -> {
                    innerUiState.update {
                        it.copy(isQuizSelected = !it.isQuizSelected)
                    }
                }

                StudyEvent.ToggleTLDR -> {
                    innerUiState.update {
                        it.copy(isTLDRSelected = !it.isTLDRSelected)
                    }
                }

                // Only acts on the photo input, where at most 10 photos are allowed.
                StudyEvent.ClickAddPhoto -> {
                    val state = innerUiState.value.sourceTypeUIState
                    if (state is StudyUIState.TitleState.Photo) {
                        if (state.imagePaths.size < 10) {
                            // The picker may return only the free slots; for example with 7 photos
                            // maxCount is 3.
                            val canChooseNum =
                                10 - state.imagePaths.size
                            autoEmitEvent(
                                ChoosePhotoEvent.ChoosePhoto(
                                    maxCount = canChooseNum,
                                    fromSource = eventTracker.entrySourceName()
                                )
                            )
                        } else {
                            // At 10 photos or more no picker opens and a toast with the limit 10
                            // is shown instead.
                            val text = getString(
                                R.string.study_convert_photo_num_limit,
                                10
                            )
                            autoEmitEvent(CopilotLoadingEvent.ShowToast(text))
                        }
                    }
                }

                is StudyEvent.ClickDeletePhoto -> {
                    innerUiState.update {
                        var oldState = it
                        it.sourceTypeUIState.let { state ->
                            if (state !is StudyUIState.TitleState.Photo) return@let
                            // Removes every entry equal to the deleted path, so a path present
                            // twice is removed in both places.
                            val photos = state.imagePaths.filter { path ->
                                path != action.imagePath
                            }
                            val newTitleState = state.copy(imagePaths = photos)
                            oldState = oldState.copy(sourceTypeUIState = newTitleState)
                        }
                        oldState
                    }
                }

                is StudyEvent.GetNewPhotoFromTakePhoto -> {
                    innerUiState.update {
                        var oldState = it
                        it.sourceTypeUIState.let { state ->
                            if (state !is StudyUIState.TitleState.Photo) return@let
                            // New photos are put before the existing ones; this path applies no
                            // distinct or 10-photo cap of its own.
                            val photos = action.imagePaths + state.imagePaths
                            val newTitleState = state.copy(imagePaths = photos)
                            oldState = oldState.copy(sourceTypeUIState = newTitleState)
                        }
                        oldState
                    }
                }

                is StudyEvent.OnYoutubeUrlChanged -> {
                    // Replaces the whole YouTube URL with the typed value, only when the input is
                    // a YouTube URL.
                    innerUiState.update {
                        var oldState = it
                        it.sourceTypeUIState.let { state ->
                            if (state !is StudyUIState.TitleState.YoutubeUrl) return@let
                            val newTitleState = state.copy(youtubeUrl = action.newYoutubeUrl)
                            oldState = oldState.copy(sourceTypeUIState = newTitleState)
                        }
                        oldState
                    }
                }

                is StudyEvent.OnWebsiteUrlChanged -> {
                    // Same replacement for the website input.
                    innerUiState.update {
                        var oldState = it
                        it.sourceTypeUIState.let { state ->
                            if (state !is StudyUIState.TitleState.WebsiteUrl) return@let
                            val newTitleState = state.copy(websiteUrl = action.newWebsiteUrl)
                            oldState = oldState.copy(sourceTypeUIState = newTitleState)
                        }
                        oldState
                    }
                }

                StudyEvent.PasteText -> {
                    // A missing clip yields an empty string, which is skipped by the length check
                    // so the state is not touched.
                    val clipboardText = BpeaClipboardProxy.getText(FlavorClipboardCert.descriptionTextSearchCert, null)?.toString() ?: ""
                    val addLength: Int = clipboardText.length
                    // The clip text is appended to the end of the current YouTube URL, not
                    // inserted at a cursor; for example "abc" plus a clip "def" gives "abcdef".
                    if (addLength > 0) {
                        innerUiState.update {
                            var oldState = it
                            it.sourceTypeUIState.let { state ->
                                if (state !is StudyUIState.TitleState.YoutubeUrl) return@let
                                val newTitleState =
                                    state.copy(youtubeUrl = state.youtubeUrl + clipboardText)
                                oldState = oldState.copy(sourceTypeUIState = newTitleState)
                            }
                            oldState
                        }
                    }
                }

                StudyEvent.PasteUrl -> {
                    // Same as PasteText, but appends to the website URL and ignores every other
                    // input.
                    val text = BpeaClipboardProxy.getText(FlavorClipboardCert.descriptionTextSearchCert, null)?.toString() ?: ""
                    val addLength: Int = text.length
                    if (addLength > 0) {
                        innerUiState.update {
                            var oldState = it
                            it.sourceTypeUIState.let { state ->
                                if (state !is StudyUIState.TitleState.WebsiteUrl) return@let
                                val newTitleState =
                                    state.copy(websiteUrl = state.websiteUrl + text)
                                oldState = oldState.copy(sourceTypeUIState = newTitleState)
                            }
                            oldState
                        }
                    }
                }

                is StudyEvent.GetNewAudio -> {
                    // Files above 50 * 1024 KB (50 MB) are refused first; then a duration above 60
                    // * 60 * 1000, one hour in milliseconds, is refused. A null duration passes
                    // the time check.
                    if (action.fileSizeKB > 50 * 1024) {
                        val text = getString(
                            R.string.study_convert_audio_file_fize_limit,
                            50
                        )
                        autoEmitEvent(CopilotLoadingEvent.ShowToast(text))
                    } else if (action.duration?.let { it > 60 * 60 * 1000 } == true) {
                        val text = getString(
                            R.string.study_convert_audio_file_time_limit,
                            60
                        )
                        autoEmitEvent(CopilotLoadingEvent.ShowToast(text))
                    } else {
                        // An accepted file replaces the audio input's path and name while keeping
                        // its title text.
                        innerUiState.update {
                            var oldState = it
                            it.sourceTypeUIState.let { state ->
                                if (state !is StudyUIState.TitleState.Audio) return@let
                                val newTitleState = StudyUIState.TitleState.Audio(
                                    audioPath = action.path,
                                    audioName = action.name,
                                    title = state.title,
                                )
                                oldState = oldState.copy(sourceTypeUIState = newTitleState)
                            }
                            oldState
                        }
                    }
                }

                // Close and back both send the same close event.
                StudyEvent.ClickClose -> {
                    autoEmitEvent(ChoosePhotoEvent.Close)
                }

                StudyEvent.ClickBack -> {
                    autoEmitEvent(ChoosePhotoEvent.Close)
                }

                // The three text-limit clicks all show the same toast with a limit of 500.
                StudyEvent.ClickTextLimit -> {
                    val text = getString(
                        R.string.study_convert_text_num_limit,
                        500
                    )
                    autoEmitEvent(CopilotLoadingEvent.ShowToast(text))
                }

                StudyEvent.ClickYoutubeTextLimit -> {
                    val text = getString(
                        R.string.study_convert_text_num_limit,
                        500
                    )
                    autoEmitEvent(CopilotLoadingEvent.ShowToast(text))
                }

                StudyEvent.ClickWebsiteTextLimit -> {
                    val text = getString(
                        R.string.study_convert_text_num_limit,
                        500
                    )
                    autoEmitEvent(CopilotLoadingEvent.ShowToast(text))
                }

                // Asks the panel for an audio file; the click is also tracked in the block below.
                StudyEvent.ClickUploadFile -> {
                    // Only opens the audio chooser; the tracked show event is sent by the second
                    // when below.
                    autoEmitEvent(ChoosePhotoEvent.ChooseAudio)
                }

                else -> Unit
            }

            // Tracks the upload and create clicks together with the chosen converters
            when (action) {
                // Nothing is tracked until the tracker has seen a state; file_type is named from
                // that last state.
                StudyEvent.ClickUploadFile -> {
                    val currentState = eventTracker.lastState
                    if (currentState != null) {
                        eventTracker.onEvent(
                            TrackEvent.Show(
                                "upload_file",
                                mapOf(
                                    "from_source" to eventTracker.entrySourceName(),
                                    "file_type" to eventTracker.titleTypeName(currentState),
                                    "is_first" to if (isFirst) 1 else 0,
                                ),
                            )
                        )
                    }
                }

                // Counts selected converters at the first and at the last tracked state; for
                // example quiz and TLDR at start and flash cards switched on later give begin 2
                // and final 3. Nothing is sent when either state is missing.
                StudyEvent.ClickCreate -> {
                    val currentState = eventTracker.lastState
                    if (currentState != null) {
                        val initialState = eventTracker.firstState
                        if (initialState != null) {
                            var beginConverterNum = if (initialState.isQuizSelected) 1 else 0
                            if (initialState.isTLDRSelected) {
                                beginConverterNum++
                            }
                            if (initialState.isFlashCardSelected) {
                                beginConverterNum++
                            }
                            var finalConverterNum = if (currentState.isQuizSelected) 1 else 0
                            if (currentState.isTLDRSelected) {
                                finalConverterNum++
                            }
                            if (currentState.isFlashCardSelected) {
                                finalConverterNum++
                            }
                            eventTracker.onEvent(
                                TrackEvent.Click(
                                    "create",
                                    "upload_file",
                                    mapOf(
                                        "from_source" to eventTracker.entrySourceName(),
                                        "file_type" to eventTracker.titleTypeName(currentState),
                                        "is_first" to if (isFirst) 1 else 0,
                                        "begin_converter_num" to beginConverterNum.toString(),
                                        "final_converter_num" to finalConverterNum.toString(),
                                    ),
                                )
                            )
                        }
                    }
                }

                else -> Unit
            }
        }
    }

    /**
     * Does nothing beyond an error log for an empty source list, for example audio with no file
     * chosen; otherwise the steps run in this order on the calling thread.
     */
    private fun startConvert(
        sourceList: List<ConverterSource>,
        convertList: List<ConvertType>,
        page: StudyConvertPageSource
    ) {
        if (sourceList.isEmpty()) {
            Logger.e("GalroTroEntryViewModel", "ClickCreateBtn: sourceList is empty")
        } else {
            // Registers a new convert task with every source pending upload, then starts it
            Logger.d("NoteCreateManger", "createNote#sourceList: \n" + sourceList.toInternalLogStr(true))
            // Milliseconds plus a random UUID make the id that keys the manager in the registry
            // and is passed as sourceId to the launch.
            val id = "convert-" + System.currentTimeMillis() + "-" + UUID.randomUUID()
            // Keyed by the source's path, text or URL, so two sources with the same key end up as
            // one entry, the later one replacing the earlier.
            val sourceStates = ConcurrentHashMap<String, SourceState>()
            for (source in sourceList) {
                // The when names every ConverterSource case built by ClickCreate and needs no else
                // branch.
                val key = when (source) {
                    is ConverterSource.RemoteImageSource -> source.path
                    is ConverterSource.LocalImageSource -> source.path
                    is ConverterSource.TextSource -> source.content
                    is ConverterSource.VideoSource -> source.url
                    is ConverterSource.AudioSource -> source.url
                }
                sourceStates[key] = SourceState.InitSourceState(source)
            }
            // Starts from an initial upload state holding every source as not yet uploaded,
            // stamped with the current time.
            val manager = OneConvertCreateManager(
                id,
                convertList,
                entryType,
                UploadState.InitState(sourceStates, System.currentTimeMillis()),
            )
            // Registered before toUpload and before the launch, so the manager can be found by id
            // while its upload runs and when the launched flow looks it up.
            ConvertCreateManagerRegistry.managers[id] = manager
            manager.toUpload()
            // Converter types are passed as their str values, together with the page source chosen
            // in ClickCreate and the tracker's entry source name.
            GalroTroProxy.launchWithDefaults(
                sourceId = id,
                convertTypeList = convertList.map { it.str },
                pageSource = page,
                channel = GalroTroChannel.CREATE,
                isFirst = isFirst,
                fromSource = eventTracker.entrySourceName()
            )
            // Must come before the two removals below; an active collector would otherwise store
            // the current topic or photos again on the next state emission.
            rememberJob?.cancel()
            // 每次确定创建的时候，清空一下选择栏的选择，记录已选的主动失效
            ReuploadState.topicMap.remove(openEntryPanelType)
            ReuploadState.photoMap.remove(openEntryPanelType)
            // Navigation is requested last, after the manager is registered and the kept
            // selections are cleared.
            autoEmitEvent(ChoosePhotoEvent.NavigateToConverter)
        }
    }

    companion object
}
