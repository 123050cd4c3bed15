package app.review

import app.dispatch.UiEvent

/**
 * Bundles the common-parameter supplier with the event sink for callers.
 */
class EventSender(
    val getCommonParams: () -> Map<String, Any>,
    val emit: (UiEvent) -> Unit
) {

}
