package com.pribelor.business.galrotro.convertentry.create.view.source

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.event.UIState as StudyUIState
import ui.event.UIState.TitleState

/**
 * Source panel - website URL input or display.
 * Only shows website content when sourceType is WebsiteUrl.
 */
@Composable
fun ConvertPanelWebsiteSource(
    uiState: StudyUIState,
    onValueChange: (String) -> Unit,
    onPasteClick: () -> Unit,
    onLimitExceeded: () -> Unit,
    hintStr: String,
    modifier: Modifier = Modifier
) {
    // Only show website content for website sources
    val sourceType = uiState.sourceTypeUIState
    // Any other source type renders nothing here, and the modifier goes unused.
    if (sourceType is TitleState.WebsiteUrl) {
        // Only the url and clipboard flag come from state. The hint and callbacks are passed
        // straight through.
        UrlInputField(
            value = sourceType.websiteUrl,
            clipboardHasContent = sourceType.clipboardHasContent,
            onValueChange = onValueChange,
            onPasteClick = onPasteClick,
            onLimitExceeded = onLimitExceeded,
            hintStr = hintStr,
            modifier = modifier
        )
    }
}
