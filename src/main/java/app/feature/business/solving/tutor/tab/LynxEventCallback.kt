package app.feature.business.solving.tutor.tab

import bridge.BridgeEventHandler
import com.pribelor.business.solving.asktutor.tab.TutorTabFragment

/** The benefit card's bridge events on the tutor tab; the card asks for a tutor through the tab's "askTutor" result. */
class LynxEventCallback(private val fragment: TutorTabFragment) : BridgeEventHandler
