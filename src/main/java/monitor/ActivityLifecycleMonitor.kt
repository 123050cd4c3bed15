package monitor

import lifecycletrace.ActivityLifecycleTracer

/** The crop pages' name for [ActivityLifecycleTracer]. */
typealias ActivityLifecycleMonitor = ActivityLifecycleTracer
