package lib.platform.monitor.trace

// The start-up trace helper (trace.TraceLogger) under the name these tasks give it.
typealias LaunchTrace = trace.TraceLogger
