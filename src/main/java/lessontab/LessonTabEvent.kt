package lessontab

import app.dispatch.UiEvent

/**
 * What the lesson tab's view model sends to its view.
 */
sealed interface LessonTabEvent : UiEvent

/** Opens the lesson creation entry; entrance and bizType go to LessonUgcEntryLauncher.open. */
data class LessonCreateEvent(val entrance: String, val extra: String) : LessonTabEvent

/** The tab's content was reloaded. */
object LessonTabRefreshEvent : LessonTabEvent

/** The tab is shown again: the current page reports its course exposure anew. */
object LessonExposureResetEvent : LessonTabEvent
