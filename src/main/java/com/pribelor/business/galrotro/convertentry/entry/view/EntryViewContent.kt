/*
 * Renders a screen for choosing a conversion source: a bold title, up to two rounded cards of
 * tappable source rows, and an explore button at the bottom. EntryViewContent splits
 * visibleEntries into TOPIC and everything else. It passes each group to EntryPointList, which
 * maps every type to an icon and a string and emits one EntryPointRow per item. No state is held:
 * what appears depends only on visibleEntries and its order, and taps are reported back through
 * the two callbacks.
 */
package com.pribelor.business.galrotro.convertentry.entry.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.bytedance.android.ehi.ui.view.compose.icons.ExploreConvertAudioIcon
import com.bytedance.android.ehi.ui.view.compose.icons.articleIcon
import com.bytedance.android.ehi.ui.view.compose.icons.scanPhotoIcon
import com.bytedance.android.ehi.ui.view.compose.icons.StudyConvertTopicIcon
import com.bytedance.android.ehi.ui.view.compose.icons.StudyConvertYoutubeIcon
import com.bytedance.android.ehi.ui.view.utils.TextStyles
import com.renvenia.android.h.intelligence.R
import com.ss.android.service.study_converter.ConvertSourceType

import effects.softShadow
import theme.ThemeColors

@Composable
fun EntryViewContent(
    visibleEntries: List<ConvertSourceType>,
    onEntryClick: (ConvertSourceType) -> Unit,
    onExploreClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Topic entries get their own card above the other sources.
    val topicEntries = visibleEntries.filter { it == ConvertSourceType.TOPIC }
    val nonTopicEntries = visibleEntries.filter { it != ConvertSourceType.TOPIC }

    // Padding comes before background in the chain, so the page background fills only the area
    // inside the 20dp side margins and the top and bottom insets.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 20.dp,
                top = 16.dp,
                end = 20.dp,
                bottom = 20.dp
            )
            .background(ThemeColors.pageBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ScreenTitle(text = stringResource(R.string.study_convert_choose_title))

        Spacer(modifier = Modifier.height(22.dp))

        // The same 4dp is used for both cards, as the vertical inset above the first row and below
        // the last row inside each card.
        val imageGap = 4.dp

        EntryPointList(
            entries = topicEntries,
            onEntryClick = onEntryClick,
            contentVerticalGap = imageGap,
        )

        // EntryPointList draws nothing for an empty list, so this gap is added only when both
        // cards are present; otherwise a stray 16dp space would sit above or below a single card.
        if (topicEntries.isNotEmpty() && nonTopicEntries.isNotEmpty()) {
            Spacer(modifier = Modifier.height(16.dp))
        }

        EntryPointList(
            entries = nonTopicEntries,
            onEntryClick = onEntryClick,
            contentVerticalGap = imageGap,
        )

        // The explore button is always shown, even when visibleEntries is empty and neither card
        // renders.
        Spacer(modifier = Modifier.height(16.dp))

        ExploreMaterialsButton(
            onClick = onExploreClick
        )
    }
}

@Composable
private fun ScreenTitle(
    text: String,
) {
    // The explicit fontWeight takes precedence over any weight set in the style.
    Text(
        text = text,
        fontWeight = FontWeight.Bold,
        style = TextStyles.title22Bold
    )
}

@Composable
private fun ExploreMaterialsButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Surface overload that takes onClick makes the whole 65dp-high card the tap target.
    Surface(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(65.dp),
        color = ThemeColors.surface,
        shape = RoundedCornerShape(16.dp),
        content = {
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // The icon is decorative, with a null description, so accessibility services read
                // only the label next to it.
                Image(
                    painter = painterResource(com.renvenia.android.h.intelligence.R.drawable.icon_study_convert_explore),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(id = com.renvenia.android.h.intelligence.R.string.study_convert_from_study_materials),
                    style = TextStyles.body16Regular,
                    textAlign = TextAlign.Center
                )
            }
        }
    )
}

@Composable
private fun EntryPointList(
    entries: List<ConvertSourceType>,
    onEntryClick: (ConvertSourceType) -> Unit,
    contentVerticalGap: Dp,
    modifier: Modifier = Modifier,
) {
    // The early return keeps an empty group from drawing an empty rounded card.
    if (entries.isEmpty()) return
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = ThemeColors.surface,
        shape = RoundedCornerShape(16.dp),
    ) {
        Column(
            modifier = Modifier
                .padding(vertical = contentVerticalGap)
                .softShadow(ThemeColors.shadow)
        ) {
            // Rows are emitted in list order, one for each element, so a duplicated type shows up
            // as a repeated row.
            entries.forEach { type ->
                val icon = when (type) {
                    ConvertSourceType.TOPIC -> StudyConvertTopicIcon
                    ConvertSourceType.SCAN_PHOTOS -> scanPhotoIcon
                    ConvertSourceType.UPLOAD_AUDIO -> ExploreConvertAudioIcon.audioIcon
                    ConvertSourceType.YOUTUBE_URL -> StudyConvertYoutubeIcon
                    ConvertSourceType.WEBSITE_ARTICLES -> articleIcon
                }
                val title = when (type) {
                    ConvertSourceType.TOPIC -> stringResource(R.string.study_convert_choose_topic)
                    ConvertSourceType.SCAN_PHOTOS -> stringResource(R.string.study_convert_choose_photo)
                    ConvertSourceType.UPLOAD_AUDIO -> stringResource(R.string.study_convert_choose_audio)
                    ConvertSourceType.YOUTUBE_URL -> stringResource(R.string.study_convert_choose_youtube)
                    ConvertSourceType.WEBSITE_ARTICLES -> stringResource(R.string.study_convert_choose_website)
                }

                EntryPointRow(
                    icon = icon,
                    text = title,
                    onClick = { onEntryClick(type) }
                )
            }
        }
    }
}

@Composable
private fun EntryPointRow(
    icon: ImageVector,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clickable comes before padding, so the touch area covers the full 63dp row, including its
    // padded edges, and not just the content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(63.dp)
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.size(40.dp),
            contentAlignment = Alignment.Center
        ) {
            // Color.Unspecified keeps the vector's own colours instead of tinting it.
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = Color.Unspecified
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // Weight 1f gives the label all the leftover width, which pushes the arrow to the end of
        // the row.
        Text(
            modifier = Modifier.weight(1f),
            text = text,
            style = TextStyles.body16Regular
        )
        Spacer(modifier = Modifier.width(8.dp))
        EndIcon()
    }
}

@Composable
private fun EndIcon() {
    Icon(
        painter = painterResource(R.drawable.ui_standard_arrow_right),
        contentDescription = null,
        modifier = Modifier.padding(end = 2.dp),
        tint = ThemeColors.arrowTint
    )
}
