/*
 * Preview passing every ConvertSourceType value, so both cards appear: the topic card on top and
 * all other sources below it.
 */
package com.pribelor.business.galrotro.convertentry.entry.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.ss.android.service.study_converter.ConvertSourceType

@Preview
@Composable
fun PreviewChooseHowToStartContent_All() {
    EntryViewContent(
        visibleEntries = ConvertSourceType.values().toList(),
        onEntryClick = {},
        onExploreClick = {}
    )
}
