/*
 * Bridges convert UI state into the Compose entry content. Each render passes the state's entries
 * down and turns explore and entry clicks into ConvertEvent actions sent through reduce.
 */
package com.pribelor.business.galrotro.convertentry.entry.view

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import app.convert.events.ConvertEvent
import app.convert.events.UIState as ConvertUiState
import com.ss.commonbusiness.context.mvi.ModelMVIView
import app.dispatch.UiEvent
import app.dispatch.ViewAction

class EntryView(
    context: Context,
    reduce: (ViewAction) -> Unit,
    fragmentManager: () -> FragmentManager,
) : ModelMVIView.Compose<ConvertUiState>(context, reduce, fragmentManager) {

    var lastUiState: ConvertUiState? = null

    @Composable
    override fun renderCompose(
        uiState: ConvertUiState,
    ) {
        // lastUiState is null only until the first render finishes, so ClickAlternate is sent
        // once; the assignment after the content stops repeats.
        if (lastUiState == null) reduce(ConvertEvent.ClickAlternate)
        EntryViewContent(
            visibleEntries = uiState.entries,
            onExploreClick = {
                reduce(ConvertEvent.ClickDefault)
            },
            onEntryClick = { entryType ->
                reduce(ConvertEvent.Click(entryType))
            }
        )
        lastUiState = uiState
    }

    /**
     * Effects from the model trigger no action here.
     */
    override fun handleEffect(uiEvent: UiEvent) {

    }

}
