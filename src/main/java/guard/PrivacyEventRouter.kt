package guard

import api.EventReporter
import event3.ExceptionEvent
import monitor.ErrorReporter
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Where the privacy guard sends what it sees: monitor events to eventReporter (set by the host;
 * until then they are dropped), exceptions to the app's ErrorReporter, and guarded calls through
 * the listeners.
 */
object PrivacyEventRouter {

    @Volatile
    @JvmStatic
    var eventReporter: EventReporter? = null

    val listeners = CopyOnWriteArrayList<EventListener>()

    @JvmStatic
    fun report(event: Event) {
        when (event) {
            is ApmEvent -> if (event.enabled) {
                @Suppress("UNCHECKED_CAST")
                val categories = event.categories.filterValues { it != null } as Map<String, Any>
                eventReporter?.reportEvent(event.name, categories, event.metrics, event.logExtra)
            }
            is ExceptionEvent -> ErrorReporter.report(event.e, "${event.label} ${event.data.orEmpty()}")
        }
    }

    /** Runs the listeners on the event by stage, lowest first. */
    @JvmStatic
    fun handleEvent(event: AnchorAction) {
        listeners.sortedBy { it.stage() }.forEach { it.onEvent(event) }
    }
}
