package com.pribelor.business.galrotro.convertentry.entry.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.ss.android.service.study_converter.ConvertSourceType

/**
 * Preview without TOPIC: the topic list draws nothing, so the photo, audio and YouTube rows sit in
 * one card, in that order, directly under the title spacer.
 */
@Preview
@Composable
fun PreviewChooseHowToStartContent_Some() {
    EntryViewContent(
        visibleEntries = listOf(
            ConvertSourceType.SCAN_PHOTOS,
            ConvertSourceType.UPLOAD_AUDIO,
            ConvertSourceType.YOUTUBE_URL,
        ),
        onEntryClick = {},
        onExploreClick = {}
    )
}
