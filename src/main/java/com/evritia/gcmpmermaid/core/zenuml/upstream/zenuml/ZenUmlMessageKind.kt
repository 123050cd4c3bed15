/*
 * Four ZenUML message kinds: sync, async, creation and return.
 */
package com.evritia.gcmpmermaid.core.zenuml.upstream.zenuml

internal enum class ZenUmlMessageKind {
    Sync,
    Async,
    Creation,
    Return,
}
