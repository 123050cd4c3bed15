/*
 * Backs the query main page by building the initial UIState from the query service's compliance
 * config, using string resources for any field that is missing or blank. handleAction logs each
 * action, then either updates innerUiState or sends events through autoEmitEvent. For input clicks
 * and preset-question clicks, an analytics ClickEvent is emitted first and a navigation event
 * second.
 */
package query

import app.dispatch.ViewAction
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.getString
import com.ss.android.common.utility.extension.isValid
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.commonbusiness.context.mvi.BaseMVIViewModel
import kotlinx.coroutines.flow.update
import logging.Logger
import query2.QueryService.QueryInput.QueryPresetQuestion
import query2.QueryServiceProxy
import events.EventBuilder.ClickEvent
import ui.question.UIState
import ui.question.UiAction
import querymainpage.QueryMainPageUiEvent
import ui.question.UiItem

class QueryMainPageViewModel : BaseMVIViewModel<UIState>() {

    override fun createInitialState(): UIState {
        // The config may be null, so every value below has a fallback.
        val compliance = QueryServiceProxy.instance.getComplianceConfig()

        // A blank title counts as missing, so " " falls back to the resource string.
        val title = compliance?.title?.takeIf { it.isNotBlank() } ?: getString(R.string.home_search_tab_title)

        val placeholder =
            compliance?.defaultAsk?.takeIf { it.isNotBlank() } ?: getString(R.string.query_main_page_input_hint)

        // Null entries are dropped, and so are entries whose showText fails isValid; a missing
        // icon, key or title becomes an empty string.
        val questions = compliance?.presetQuestionList?.filterNotNull()?.mapNotNull {
            val icon = it.icon.orEmpty()
            val text = it.showText.orEmpty()
            val key = it.key.orEmpty()

            if (!text.isValid()) return@mapNotNull null

            UiItem.SuggestQuestions.Question(it.title.orEmpty(), icon, text, UiAction.ClickPresentQuestionAction(key, text))
        } ?: emptyList()

        return UIState(
            header = UiItem.TitleHeader(title),
            input = UiItem.Input(placeholder, true),
            presentQuestions = UiItem.SuggestQuestions(questions),
            safeBottom = UiItem.SafeBottom()
        )
    }

    override fun handleAction(action: ViewAction) {
        // Every action is logged before it is handled.
        Logger.d(TAG, "#reduce# $action")
        when (action) {
            is UiAction.ClickInputAction -> {
                VibratorUtils.vibrateIfPermitted()
                // The analytics event is emitted before the navigation event.
                autoEmitEvent(ClickEvent("focus_typing"))
                autoEmitEvent(QueryMainPageUiEvent.GotoQueryInputPageEvent(action.inputAreaTopY))
            }

            // Only showGuide is changed; the placeholder and the rest of input are kept.
            UiAction.EmptyAction -> innerUiState.update { old ->
                old.copy(input = old.input.copy(showGuide = false))
            }

            is UiAction.ClickFeatureAction -> {
                VibratorUtils.vibrateIfPermitted()
                // This action always ends in a NullPointerException.
                ClickEvent(null, null)
                throw NullPointerException()
            }

            is UiAction.ClickPresentQuestionAction -> {
                VibratorUtils.vibrateIfPermitted()
                val newText = action.text
                // The analytics event logs the text with its newlines, but the query removes them,
                // so "a\nb" is logged as is and queried as "ab".
                autoEmitEvent(ClickEvent("recommend_question", params = mapOf("query_text" to newText)))
                val queryJson = newText.replace("\n", "")
                // The timestamp is taken when the event is emitted.
                autoEmitEvent(QueryMainPageUiEvent.GotoQueryResultPageEvent(QueryPresetQuestion(action.key, queryJson), System.currentTimeMillis()))
            }
        }
    }

    companion object {
        private const val TAG = "QueryMainPageViewModel"
    }
}
