package com.pribelor.business.galrotro.convertentry.create.view

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentActivity
import app.dispatch.UiEvent
import app.dispatch.ViewAction
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.findActivity
import com.ss.commonbusiness.context.mvi.ModelMVIView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import ui.event.StudyEvent
import ui.event.UIState as StudyUIState

/**
 * The create panel's view: draws [SheetContent] for the state and turns each of its callbacks into
 * the panel's [StudyEvent]. While the keyboard is up, the content gets enough bottom space to keep
 * the input above the keyboard, less the height of the part below the input.
 */
class ConvertPanelView(
    context: Context,
    reduce: (ViewAction) -> Unit,
    private val imeHeight: StateFlow<Int>,
    private val topicFocusRequester: Flow<Unit>,
) : ModelMVIView.Compose<StudyUIState>(
    context,
    reduce,
    { (context.findActivity() as FragmentActivity).supportFragmentManager },
) {

    @Composable
    override fun renderCompose(state: StudyUIState) {
        val imeHeightPx by imeHeight.collectAsState()
        val contentBelowPx = remember { mutableFloatStateOf(0f) }
        val density = LocalDensity.current.density
        SheetContent(
            uiState = state,
            onTopicChange = { reduce(StudyEvent.OnTopicChanged(it)) },
            onTopicLengthLimit = { reduce(StudyEvent.ClickTextLimit) },
            onYoutubeUrlChange = { reduce(StudyEvent.OnYoutubeUrlChanged(it)) },
            onYoutubeLengthLimit = { reduce(StudyEvent.ClickYoutubeTextLimit) },
            onWebsiteUrlChange = { reduce(StudyEvent.OnWebsiteUrlChanged(it)) },
            onWebsiteLengthLimit = { reduce(StudyEvent.ClickWebsiteTextLimit) },
            onClickAddAudio = { reduce(StudyEvent.ClickUploadFile) },
            onClickChangeAudio = { reduce(StudyEvent.ClickUploadFile) },
            onClickYoutubePaste = { reduce(StudyEvent.PasteText) },
            onClickWebsitePaste = { reduce(StudyEvent.PasteUrl) },
            onClickQuiz = { reduce(StudyEvent.ToggleQuiz) },
            onClickTLDR = { reduce(StudyEvent.ToggleTLDR) },
            onClickFlashcard = { reduce(StudyEvent.ToggleFlashCard) },
            onClickCreate = { reduce(StudyEvent.ClickCreate) },
            onClickDeletePhoto = { reduce(StudyEvent.ClickDeletePhoto(it)) },
            onClickAddPhoto = { reduce(StudyEvent.ClickAddPhoto) },
            dynamicBottomPadding = ((imeHeightPx - contentBelowPx.floatValue) / density).coerceAtLeast(0f),
            youtubeHintStr = stringResource(R.string.study_convert_youtube_hint),
            websiteHintStr = stringResource(R.string.study_convert_website_hint),
            topicFocusRequester = topicFocusRequester,
            onMeasureContentBelow = { contentBelowPx.floatValue = it },
        )
    }

    override fun handleEffect(effect: UiEvent) {
    }
}
