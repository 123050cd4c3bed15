package platform.infra.monitor.trace

// The start-up trace helper (trace.TraceLogger) under the package these tasks import.
typealias TaskTracer = trace.TraceLogger
