package tracing

// Names the app gives the trace helper (trace.TraceLogger) in this package.
typealias InitTaskTrace = trace.TraceLogger
typealias TaskTrace = trace.TraceLogger
