/*
 * Optional path-validity flags and key-value pair, each null unless given.
 */
package cyvidor

data class InstructionParserData(
    val pathToKeyValidityMap: Map<String, Boolean>? = null,
    val keyValue: Pair<String, Any?>? = null
)
