package galbetra

import com.bytedance.helios.sdk.utils.e_2
import guard.AnchorAction
import guard.EventListener
import cache.flush.PrivacyEventHandler
import helios.rule.EventReporter

class GalbeTraEventHandler : EventListener {
    override fun onEvent(event: AnchorAction) {
        when (event.name) {
            "GalbeTraException" -> {
                val galbeTraRules = ArrayList<Int>()
                val rules = e_2.d
                for (rule in rules) {
                    galbeTraRules.add(rule.id)
                }
                // Only events whose code matches an id in e_2.d reach PrivacyEventHandler. Every
                // GalbeTraException is still reported, and other event names are ignored.
                if (galbeTraRules.contains(event.code)) {
                    PrivacyEventHandler.handleEvent(event)
                }
                EventReporter.report(event, false)
            }
        }
    }

    override fun stage(): Int {
        return 5
    }
}
