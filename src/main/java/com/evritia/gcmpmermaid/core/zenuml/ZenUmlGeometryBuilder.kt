/*
 * Groups two stateless callable helpers for ZenUML geometry: resolving an emoji shortcode and
 * ordering geometry items by their position.
 */
package com.evritia.gcmpmermaid.core.zenuml

import com.evritia.gcmpmermaid.core.zenuml.upstream.zenuml.resolveZenUmlEmoji

internal class ZenUmlGeometryBuilder {
    /**
     * Hands the whole text to resolveZenUmlEmoji, so only an exact shortcode changes.
     */
    private object EmojiPrefixResolver : (String) -> String {
        override fun invoke(text: String): String = resolveZenUmlEmoji(text)
    }

    /**
     * Sorts items by ascending position with compareValues; T takes no part in the comparison.
     */
    private class ByPositionComparator<T>(
    ) : Comparator<ZenUmlGeometryItem> {
        override fun compare(a: ZenUmlGeometryItem, b: ZenUmlGeometryItem): Int {
            return compareValues(a.position, b.position)
        }
    }
}
