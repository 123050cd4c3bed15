package com.bytedance.pumbaa.core.event

/** The type of a context value, checked against its field definition. */
enum class ContextType {
    String,
    Bool,
    Long,
    StringArray
}
