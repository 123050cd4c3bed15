package app.feature.business.solving.tutor.tab

import bridge.BridgeEventHandler
import com.pribelor.business.solving.asktutor.tab.TutorTabFragment

/** The benefit card's events: its "askTutor" rechecks the tutor chance, as the ask button does. */
class LynxEventCallback(private val fragment: TutorTabFragment) : BridgeEventHandler {
    override fun onGlobalEvent(eventName: String, eventParam: String) {
        if (eventName == "askTutor") fragment.checkTutorChance()
    }
}
