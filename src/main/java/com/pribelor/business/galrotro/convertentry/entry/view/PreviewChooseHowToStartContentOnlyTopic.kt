package com.pribelor.business.galrotro.convertentry.entry.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.ss.android.service.study_converter.ConvertSourceType

/**
 * Preview with only TOPIC: the topic card renders, the second list returns early with nothing, and
 * no gap spacer appears.
 */
@Preview
@Composable
fun PreviewChooseHowToStartContent_OnlyTopic() {
    EntryViewContent(
        visibleEntries = listOf(
            ConvertSourceType.TOPIC
        ),
        onEntryClick = {},
        onExploreClick = {}
    )
}
