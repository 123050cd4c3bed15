/*
 * Lists the five C4 diagram types, each paired with its source keyword, such as C4Context.
 */
package com.evritia.gcmpmermaid.core.c4.upstream.mermaid

internal enum class C4DiagramType(val sourceName: String) {
    Context("C4Context"),
    Container("C4Container"),
    Component("C4Component"),
    Dynamic("C4Dynamic"),
    Deployment("C4Deployment"),
    ;

    companion object
}
