/*
 * Builds the body of the convert sheet: a title, a full-width divider, a heading for the current
 * source type, an input area chosen by that source type, and a section for picking output types
 * with a create button. SheetContent keeps no state of its own. It reads everything from the given
 * UIState and passes each user action to the matching callback, so the caller must supply a new
 * state before any change shows. The height of the output-type section goes back through
 * onMeasureContentBelow, and dynamicBottomPadding adds space under it, so the caller can size the
 * sheet from both.
 */
package com.pribelor.business.galrotro.convertentry.create.view

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bytedance.android.ehi.ui.view.utils.UITextStyle
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.galrotro.convertentry.create.view.source.ConvertPanelAudioSource
import com.pribelor.business.galrotro.convertentry.create.view.source.ConvertPanelPhotoSource
import com.pribelor.business.galrotro.convertentry.create.view.source.ConvertPanelTopicSource
import com.pribelor.business.galrotro.convertentry.create.view.source.ConvertPanelWebsiteSource
import com.pribelor.business.galrotro.convertentry.create.view.source.ConvertPanelYoutubeSource
import com.ss.android.common.utility.ui.KeyBoardUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import ui.event.UIState as StudyUIState
import ui.event.UIState.TitleState

@Composable
fun SheetContent(
    uiState: StudyUIState,
    onTopicChange: (String) -> Unit,
    onTopicLengthLimit: ()->Unit,
    onYoutubeUrlChange: (String) -> Unit,
    onYoutubeLengthLimit: ()->Unit,
    onWebsiteUrlChange: (String) -> Unit,
    onWebsiteLengthLimit: ()->Unit,
    onClickAddAudio: () -> Unit,
    onClickChangeAudio: () -> Unit,
    onClickYoutubePaste: () -> Unit,
    onClickWebsitePaste: () -> Unit,
    onClickQuiz: () -> Unit,
    onClickTLDR: () -> Unit,
    onClickFlashcard: () -> Unit,
    onClickCreate: () -> Unit,
    onClickDeletePhoto: (String) -> Unit,
    onClickAddPhoto: () -> Unit,
    dynamicBottomPadding: Float,
    youtubeHintStr: String,
    websiteHintStr: String,
    topicFocusRequester: Flow<Unit>,
    onMeasureContentBelow: (Float) -> Unit
) {
    // The context and view are only used by the tap handler below to hide the soft keyboard.
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val view = LocalView.current
    Column(
        //Tapping the content clears focus and hides the keyboard.
        modifier = Modifier
            .fillMaxWidth()
            .pointerInput(Unit) {
                // pointerInput is keyed on Unit, so this handler is set up once and not restarted
                // on recomposition. It keeps using the focusManager, context and view captured
                // when it was first set up.
                detectTapGestures(onTap = {
                    focusManager.clearFocus()
                    KeyBoardUtils.hideKeyboard(context, view)
                })
            },
        horizontalAlignment = Alignment.CenterHorizontally

    ) {
        Spacer(modifier = Modifier.height(11.5f.dp))
        Text(
            text = uiState.title,
            color = colorResource(id = R.color.ui_standard_color_grey_text1),
            style = UITextStyle.Headline5
        )
        Spacer(modifier = Modifier.height(15.5f.dp))
        Spacer(modifier=Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(colorResource(id = R.color.ui_standard_color_grey_line))
        )
        Spacer(modifier = Modifier.height(16.dp))

        // Only this inner column gets the 20dp side padding, so the heading, source input and
        // output-type section are inset while the divider above stays full width.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
        ) {
            // The heading text comes from the current source subtype, so it changes whenever the
            // caller switches the source type.
            Text(
                text = uiState.sourceTypeUIState.title,
                color = colorResource(id = R.color.ui_standard_color_grey_text1),
                style = UITextStyle.Headline6,
                textAlign = TextAlign.Start,
                modifier = Modifier
                    .fillMaxWidth(),
                )
            Spacer(modifier = Modifier.height(12.dp))

            // Picks one input composable for each source subtype. The Photo branch gets only the
            // image paths from the state, while the other branches get the whole uiState. A new
            // TitleState subtype needs a branch here and in the btnEnable expression below.
            when (uiState.sourceTypeUIState) {
                is TitleState.Topic -> {
                    // The focus Flow goes only to the topic input, so focus requests have no
                    // effect while another source type is shown.
                    ConvertPanelTopicSource(
                        uiState = uiState,
                        onTopicChange = onTopicChange,
                        topicFocusRequester = topicFocusRequester,
                        onLimitExceeded = onTopicLengthLimit
                    )
                }
                is TitleState.Photo -> {
                    ConvertPanelPhotoSource(
                        onDeleteClick = onClickDeletePhoto,
                        onAddClick = onClickAddPhoto,
                        imagePaths = uiState.sourceTypeUIState.imagePaths
                    )
                }
                is TitleState.Audio -> {
                    ConvertPanelAudioSource(
                        uiState = uiState,
                        onUploadClick = onClickAddAudio,
                        onChangeClick = onClickChangeAudio,
                    )
                }
                is TitleState.YoutubeUrl -> {
                    ConvertPanelYoutubeSource(
                        uiState = uiState,
                        onValueChange = onYoutubeUrlChange,
                        onPasteClick = onClickYoutubePaste,
                        onLimitExceeded = onYoutubeLengthLimit,
                        hintStr = youtubeHintStr,
                    )
                }
                is TitleState.WebsiteUrl -> {
                    ConvertPanelWebsiteSource(
                        uiState = uiState,
                        onValueChange = onWebsiteUrlChange,
                        onPasteClick = onClickWebsitePaste,
                        onLimitExceeded = onWebsiteLengthLimit,
                        hintStr = websiteHintStr,
                    )
                }
            }
            //Reports the measured height of the convert type area.
            Box(
                modifier = Modifier
                    .onGloballyPositioned {
                        // The size is in pixels, not dp. This modifier comes before the padding,
                        // so the reported height includes the 32dp spacer, the output-type part
                        // and the 12dp bottom padding. It runs again each time the layout is
                        // positioned, so the callback may receive the same value many times.
                        onMeasureContentBelow(it.size.height.toFloat())
                    }
                    .padding(bottom = 12.dp)
            ) {
                Column {
                    Spacer(modifier = Modifier
                        .height(32.dp)
                        .width(100.dp))
                    // Each button shows its isSelected flag from uiState and only calls back on
                    // click, so toggling happens in the caller. The create button is enabled only
                    // when the source check for the current subtype passes and at least one of
                    // TLDR, flashcard or quiz is selected. For example, a valid URL with none of
                    // the three selected leaves it disabled.
                    ConvertPanelConvertTypePart(
                        title = stringResource(id = R.string.study_convert_create_choose_what),
                        tldrBtn = ConvertTypeBtnData(
                            iconResId = R.drawable.explore_convert_type_tldr,
                            text = stringResource(id = R.string.study_convert_type_tldr),
                            isSelected = uiState.isTLDRSelected,
                            onClick = onClickTLDR
                        ),
                        flashcardBtn = ConvertTypeBtnData(
                            iconResId = R.drawable.explore_convert_type_flashcard,
                            text = stringResource(id = R.string.study_convert_type_flashcard),
                            isSelected = uiState.isFlashCardSelected,
                            onClick = onClickFlashcard
                        ),
                        quizBtn = ConvertTypeBtnData(
                            iconResId = R.drawable.explore_convert_type_quiz,
                            text = stringResource(id = R.string.study_convert_type_quiz),
                            isSelected = uiState.isQuizSelected,
                            onClick = onClickQuiz
                        ),
                        btnText = stringResource(id = R.string.study_convert_create_button),
                        btnEnable = when(uiState.sourceTypeUIState) {
                            is TitleState.Audio -> {
                                // Audio counts as ready once any audio path is set, whatever that
                                // path holds.
                                uiState.sourceTypeUIState.audioPath != null
                            }
                            is TitleState.Photo -> {
                                // Photo needs at least one image path in the list.
                                uiState.sourceTypeUIState.imagePaths.isNotEmpty()
                            }
                            is TitleState.Topic -> {
                                // With useDefaultTopicCreate, an empty topic is allowed,
                                // presumably so a default topic can be used. Without it, the topic
                                // must contain a non-whitespace character.
                                if (uiState.useDefaultTopicCreate) {
                                    // The condition rejects only whitespace-only text. Worked
                                    // examples: "" gives true through the first operand, "   "
                                    // gives false because it is not empty but is blank, and "math"
                                    // gives true.
                                    uiState.sourceTypeUIState.topic.isEmpty() || ((uiState.sourceTypeUIState as TitleState.Topic).topic.isNotEmpty() && uiState.sourceTypeUIState.topic.isNotBlank())
                                } else uiState.sourceTypeUIState.topic.isNotBlank()
                            }
                            is TitleState.WebsiteUrl -> {
                                // The URL only has to be non-blank here, so no format check is
                                // made before create is enabled.
                                uiState.sourceTypeUIState.websiteUrl.isNotBlank()
                            }
                            is TitleState.YoutubeUrl -> {
                                // This uses the same non-blank rule as the website URL. " "
                                // disables the button, and any visible text enables it.
                                uiState.sourceTypeUIState.youtubeUrl.isNotBlank()
                            }
                        } && ( uiState.isFlashCardSelected || uiState.isQuizSelected || uiState.isTLDRSelected),
                        onCreateBtnClick = onClickCreate,
                    )
                }
            }
        }

        //Extra bottom space of the given height.
        Spacer(modifier = Modifier
            .height(dynamicBottomPadding.dp))
    }
}

/**
 * Wraps SheetContent so previews only need to supply a state.
 */
@Composable
fun SheetContentPreviewUnit(
    uiState: StudyUIState
) {

    // Every callback is a no-op and the bottom padding is 0. The empty Flow never emits, so the
    // topic field never receives a focus request in previews. The hint strings are fixed preview
    // text.
    SheetContent(
        uiState = uiState,
        onTopicChange = {},
        onTopicLengthLimit = {},
        onYoutubeUrlChange = {},
        onYoutubeLengthLimit = {},
        onWebsiteUrlChange = {},
        onWebsiteLengthLimit = {},
        onClickAddAudio = {},
        onClickChangeAudio = {},
        onClickYoutubePaste = {},
        onClickWebsitePaste = {},
        onClickQuiz = {},
        onClickTLDR = {},
        onClickFlashcard = {},
        onClickCreate = {},
        onClickDeletePhoto = {},
        onClickAddPhoto = {},
        dynamicBottomPadding = 0.0f,
        youtubeHintStr = "I am youtube hint",
        websiteHintStr = "I am website hint",
        topicFocusRequester = emptyFlow(),
        onMeasureContentBelow = {},


        )
}
