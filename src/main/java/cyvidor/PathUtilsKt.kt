/*
 * Helpers for tracking which keys of a parsed path have been resolved and for turning a value into
 * InstructionParserData. A key's false entry means it has not been resolved yet, and true means it
 * has. An index is applied only when the value is a List; an out-of-range index yields null and
 * stays marked false. The patterns match a trailing numeric or non-numeric bracket suffix.
 */
package cyvidor

import java.util.regex.Pattern

// Marks every key after startIndex as not yet resolved; the last key carries the array index if any.
internal fun markPathKeys(
    startIndex: Int,
    keys: List<String>,
    map: MutableMap<String, Boolean>,
    arrayAccess: ArrayAccessResult
) = map.apply {
    // Example: startIndex 0, keys [a, b, c] and array index 2 put "b" -> false and "c[2]" ->
    // false.
    for (i in startIndex + 1 until keys.size) {
        var key = keys[i]

        if (i == keys.size - 1 && arrayAccess.isArrayAccess)
            key += "[${arrayAccess.index}]"

        put(key, false)
    }
}

internal fun buildInstructionData(
    map: MutableMap<String, Boolean>?,
    arrayAccess: ArrayAccessResult,
    path: String,
    name: String,
    value: Any?
) =
    if (arrayAccess.isArrayAccess && arrayAccess.index != null && value is List<*>) {
        // The plain path entry is replaced by its indexed form, e.g. "items" becomes "items[1]".
        map?.remove(path)

        when {
            // Example: index 3 on a list of size 3 is out of range, so the result is null and
            // "items[3]" stays false.
            arrayAccess.index >= value.size -> {
                map?.put("$path[${arrayAccess.index}]", false)
                InstructionParserData(map, name to null)
            }
            else -> {
                map?.put("$path[${arrayAccess.index}]", true)
                InstructionParserData(
                    map,
                    name to value[arrayAccess.index]
                )
            }
        }
    } else {
        // Without a usable index or a List, the value is passed through unchanged.
        InstructionParserData(
            map,
            name to value
        )
    }

/**
 * Matches a trailing numeric index, e.g. "items[2]" with group 1 = "2".
 */
internal val arrayPattern: Pattern by lazy { Pattern.compile("\\[(\\d+)]$") }

/**
 * Matches a trailing bracketed key containing no digits, e.g. "obj[name]"; "obj[a1]" does not
 * match.
 */
internal val objectKeyPattern: Pattern by lazy { Pattern.compile("\\[(\\D+)]$") }
