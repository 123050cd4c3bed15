package components

import contracts.NetworkApi

/** The IAP network settings AppServices creates, with the event detection settings read at status time. */
class ConfigManager : NetworkApi {
    /** Event detection stays off until the app turns it on. */
    class EventDetectSettings(var isEnabled: Boolean = false, var isSndEnabled: Boolean = false)

    val eventDetectSettings = EventDetectSettings()
}
