package com.zalnovo.lynx.renderkit.internal.selection

import com.zenlafen.react.bridge.ReadableMap
import com.zenlafen.react.bridge.ReadableType

/** Reads the fields of a selection menu configuration sent by script. */
internal object SelectionConfigParser {
    /** The keys of the anchor rect, in AnchorRect's order. */
    val ANCHOR_KEYS = listOf("left", "top", "right", "bottom", "width", "height")

    /** The string under [key], or null when it is missing, not a string or empty. */
    fun read(key: String, map: ReadableMap): String? =
        if (map.getType(key) == ReadableType.String) map.getString(key)?.takeIf { it.isNotEmpty() } else null
}
