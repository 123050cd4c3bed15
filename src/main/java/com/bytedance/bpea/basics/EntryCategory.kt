package com.bytedance.bpea.basics

/** How a guarded call reaches the privacy checks: through a bpea entry or a direct auth call. */
enum class EntryCategory(val type: Int) {
    BPEA_ENTRY(0),
    DIRECT_AUTH(1),
}
