package com.bytedance.bpea.core.abnormal

/** What a BPEA check does with an abnormal call: let it pass, warn, or fail it. */
enum class AbnormalHandleAction {
    IGNORE,
    WARNING,
    ERROR
}
