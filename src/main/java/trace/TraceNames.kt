package trace

// Other names the app gives the trace helper.
typealias SectionTracer = TraceLogger
typealias TaskTrace = TraceLogger
typealias TaskTracer = TraceLogger
typealias InitTaskTracer = TraceLogger
typealias TraceHelper = TraceLogger
typealias ApplogPerformanceMonitor = TraceLogger
