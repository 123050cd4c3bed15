package components

import contracts.LogSink

/** The IAP logger AppServices creates; the pay code checks that it is in place. */
class DebugLogger : LogSink
