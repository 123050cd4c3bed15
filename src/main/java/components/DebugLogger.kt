package components

import contracts.LogSink
import logging.Logger

/** The IAP logger AppServices creates; the pay code checks that it is in place. */
class DebugLogger : LogSink {
    fun d(message: String) {
        Logger.d("IapDebugLogger", message)
    }
}
