package querymainpage

import app.dispatch.UiEvent
import query2.QueryService

/** Navigation the query main page's view model asks of its fragment. */
sealed interface QueryMainPageUiEvent : UiEvent {
    data class GotoQueryInputPageEvent(val inputAreaTopY: Int) : QueryMainPageUiEvent

    data class GotoQueryResultPageEvent(val stem: QueryService.QueryInput, val questionStartTime: Long) : QueryMainPageUiEvent

    object GotoFeaturePageEvent : QueryMainPageUiEvent
}
