/*
 * Renders the audio source panel of the convert screen. ConvertPanelAudioSource reads the source
 * type from the shared UI state, and only in the Audio case passes the audio name to
 * InnerConvertPanelAudioSource. The inner composable shows a clickable upload tile when the name
 * is null. Otherwise it shows a tile with the name and a change button; both tiles are 64dp tall
 * with 16dp corners. Clicks only call onUploadClick and onChangeClick, so the caller picks the
 * file and updates the state. Two top-level composable values supply an upload prompt row and a
 * change icon, and two previews cover both tile states.
 */
package com.pribelor.business.galrotro.convertentry.create.view.source

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bytedance.android.ehi.ui.view.compose.icons.ExploreConvertChangeIcon
import com.bytedance.android.ehi.ui.view.utils.TextStyles
import com.renvenia.android.h.intelligence.R
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import theme.AppColors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.bytedance.android.ehi.ui.view.compose.icons.ExploreConvertAudioIcon
import ui.event.UIState as StudyUIState
import ui.event.UIState.TitleState

val uploadAudioPromptLambda: @Composable () -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.ui_standard_add_bold_outlined),
            contentDescription = "Upload",
            modifier = Modifier.size(19.dp),
            tint = AppColors.uploadPromptTint,
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            stringResource(R.string.study_convert_create_update_audio),
            color = AppColors.uploadPromptTint,
            style = TextStyles.body16Medium,
        )
    }
}

/**
 * A slot-ready change icon in the change-file tint, with no size or click handling of its own.
 */
val changeAudioFileIconLambda: @Composable () -> Unit = {
    Icon(
        ExploreConvertChangeIcon.changeIcon,
        contentDescription = "Change file",
        tint = AppColors.changeFileTint
    )
}

/**
 * Source panel - audio file upload or display.
 * Only shows audio content when sourceType is Audio.
 */
@Composable
fun ConvertPanelAudioSource(
    uiState: StudyUIState,
    onUploadClick: () -> Unit,
    onChangeClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Only show audio content for audio sources
    val sourceType = uiState.sourceTypeUIState
    // The is-check smart-casts sourceType so that audioName can be read. For any other source type
    // nothing is emitted, and the panel takes no space.
    if (sourceType is TitleState.Audio) {
        InnerConvertPanelAudioSource(
            fileName = sourceType.audioName,
            onUploadClick = onUploadClick,
            onChangeClick = onChangeClick,
            modifier = modifier
        )
    }
}

@Composable
fun InnerConvertPanelAudioSource(
    fileName: String?,
    onUploadClick: () -> Unit,
    onChangeClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Only null selects the upload tile, so an empty string still takes the file branch and shows
    // a blank name. Both branches are 64dp tall, so switching between them keeps the panel's
    // height.
    if (fileName == null) {
        // Show upload prompt when no file
        Surface(
            onClick = onUploadClick,
            modifier = modifier
                .fillMaxWidth()
                .height(64.dp),
            shape = RoundedCornerShape(16.dp),
            color = AppColors.uploadBackground,
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = ExploreConvertAudioIcon.audioIcon,
                    contentDescription = null,
                    tint = AppColors.iconTint
                )
            }
        }
    } else {
        // Show file name and change button when file exists
        Surface(
            modifier = modifier
                .fillMaxWidth()
                .height(64.dp),
            shape = RoundedCornerShape(16.dp),
            color = AppColors.fileBackground,
        ) {
            // Only the change button in this row is clickable, because this Surface has no
            // onClick, unlike the upload tile. The small 5dp end padding sits beside a 48dp button
            // whose icon is centered, so the button supplies most of the visual margin.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 20.dp,
                        end = 5.dp
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Audio icon
                Icon(
                    imageVector = ExploreConvertAudioIcon.audioIcon,
                    contentDescription = "Audio",
                    tint = AppColors.iconTint
                )
                
                // The name after this gap takes the remaining width through weight(1f) and is cut
                // to one ellipsized line. A long name therefore never pushes the change button out
                // of the row.
                Spacer(modifier = Modifier.width(12.dp))
                
                // File name text
                Text(
                    text = fileName,
                    style = TextStyles.body16Regular,
                    color = AppColors.fileNameText,
                    modifier = Modifier.weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )

                Spacer(modifier = Modifier.width(10.dp))
                
                // Change button
                IconButton(
                    onClick = onChangeClick,
                    modifier = Modifier.size(48.dp)
                ) {
                    Icon(
                        imageVector = ExploreConvertChangeIcon.changeIcon,
                        contentDescription = null,
                        tint = AppColors.iconTint
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun PreviewUI() {
    // A long name with no spaces, to check the one-line ellipsis in the file state.
    InnerConvertPanelAudioSource(
        fileName = "ttesttesttesttesttesttesttesttesttesttesttestest.mp3",
        onUploadClick = {},
        onChangeClick = {}
    )
}

@Preview
@Composable
private fun PreviewUI2() {
    // A null name renders the clickable upload tile.
    InnerConvertPanelAudioSource(
        fileName = null,
        onUploadClick = {},
        onChangeClick = {}
    )
}
