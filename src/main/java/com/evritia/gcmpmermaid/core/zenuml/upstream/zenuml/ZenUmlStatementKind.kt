/*
 * Reuses the fragment and message kind names and adds Divider, making thirteen statement kinds.
 */
package com.evritia.gcmpmermaid.core.zenuml.upstream.zenuml

internal enum class ZenUmlStatementKind {
    Loop,
    Alt,
    Par,
    Opt,
    Section,
    Critical,
    TryCatchFinally,
    Ref,
    Creation,
    Sync,
    Async,
    Divider,
    Return,
}
