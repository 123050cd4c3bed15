package loading

import event.CardDisplayType

/**
 * Shows or hides a screen's loading for the loading events its MVI shell receives.
 */
interface LoadingUIEventHandler {
    fun onEvent(uiEvent: CardDisplayType)
}
