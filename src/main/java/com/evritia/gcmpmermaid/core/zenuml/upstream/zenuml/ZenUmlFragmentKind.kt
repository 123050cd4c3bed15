/*
 * Eight ZenUML fragment kinds, including try/catch/finally and Ref.
 */
package com.evritia.gcmpmermaid.core.zenuml.upstream.zenuml

internal enum class ZenUmlFragmentKind {
    Loop,
    Alt,
    Par,
    Opt,
    Section,
    Critical,
    TryCatchFinally,
    Ref,
}
