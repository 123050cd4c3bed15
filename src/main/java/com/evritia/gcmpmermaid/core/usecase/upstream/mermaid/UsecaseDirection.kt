/*
 * The four layout directions a use-case diagram can flow in.
 */
package com.evritia.gcmpmermaid.core.usecase.upstream.mermaid

internal enum class UsecaseDirection {
    TopToBottom,
    BottomToTop,
    LeftToRight,
    RightToLeft,
}
