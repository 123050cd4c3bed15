package components

import contracts.LogSink
import logging.Logger2

/** The IAP logger AppServices creates; the pay code checks that it is in place. */
class DebugLogger : LogSink {
    fun d(message: String) {
        Logger2.d("IapDebugLogger", message)
    }
}
