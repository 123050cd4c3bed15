package app.feature.business.solving.tutor.tab

import bridge.BridgeEventHandler
import com.pribelor.business.solving.asktutor.tab.TutorTabFragment

/** The tutor tab benefit card's bridge handler: the bridge's own defaults, no event of its own. */
class LynxEventCallback(private val fragment: TutorTabFragment) : BridgeEventHandler
