/*
 * A use-case label is read either as plain Text or as Markdown.
 */
package com.evritia.gcmpmermaid.core.usecase.upstream.mermaid

internal enum class UsecaseLabelType {
    Text,
    Markdown,
}
