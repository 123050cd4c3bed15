package lib.infra.perf.trace

// The start-up trace helper (trace.TraceLogger) under the package these tasks import.
typealias TraceUtils = trace.TraceLogger
