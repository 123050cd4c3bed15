package loading

import event.CardDisplayType

/**
 * The MVI shells' loading handler. No loading event type (show or hide) is defined among the
 * events the view models send, so an event reaching it changes nothing on screen.
 */
class LoadingUIEventHandlerImpl : LoadingUIEventHandler {
    override fun onEvent(uiEvent: CardDisplayType) = Unit
}
