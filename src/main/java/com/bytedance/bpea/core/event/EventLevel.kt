package com.bytedance.bpea.core.event

/** How serious a BPEA event is: a plain record, a warning, or a failed check. */
enum class EventLevel {
    INFO,
    WARN,
    ERROR
}
