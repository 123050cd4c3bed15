/*
 * Attaches the stored throwable to an event, dispatches it with code 1, then sends it to the
 * decision engine or the plain router depending on the engine-type setting.
 */
package app.privacy

import guard.AnchorAction
import guard.EventDispatcher
import guard.PrivacyEventRouter
import com.bytedance.helios.sdk.HeliosEnvImpl

class PrivacyEventTask(val event: AnchorAction, val throwable: Throwable) :
    Runnable {
    override fun run() {
        event.setThrowable(throwable)
        EventDispatcher.instance.dispatch(1, event)
        if (HeliosEnvImpl.get().settings.engineType == "decision_engine") {
            PrivacyEventRouter.decisionEngine.submit(event)
        } else {
            PrivacyEventRouter.handleEvent(event)
        }
    }
}
