/*
 * Resolves a "$"-rooted key path against nested maps. build strips an optional array suffix
 * through parseArraySuffix, then walks one map level per path element. Along the way it records
 * keys in seenKeys and grows a dotted key string through appendKeyStep, which builds the result at
 * the last element. A missing key or a non-map value earlier in the path ends the walk with
 * markPathKeys output and no value, and any thrown error is logged and rethrown wrapped.
 */
package cyvidor

import kotlin.Pair

open class DefaultKeyParser : InstructionBuilder {

    val className = this::class.simpleName
    /**
     * When null, all key tracking and markPathKeys calls are skipped; otherwise found keys map to
     * true and missing ones to false.
     */
    open var seenKeys: MutableMap<String, Boolean>? = null

    override fun build(searchList: List<String>, dataMap: Map<String, Any>): InstructionParserData {
        return measureBlock("DefaultKeyParserRepository.find") {
            runCatching {
                var currentDataMap: Map<String, Any> = dataMap

                // The last element loses everything from the first arrayPattern match onward, and
                // the match's group 1 becomes the index.
                val (adjustedList, arrayAccess) = parseArraySuffix(searchList)

                // Paths of fewer than two elements, or not rooted at "$", skip the walk and return
                // an empty InstructionParserData.
                if (adjustedList.size >= 2 && adjustedList[0] == "\$") {
                    val keyStringBuilder by lazy { StringBuilder() }

                    for (index in 1 until adjustedList.size) {
                        val key = adjustedList[index]

                        if (currentDataMap.containsKey(key)) {
                            // appendKeyStep returns null before the last element, so only the
                            // final key can return here.
                            appendKeyStep(keyStringBuilder, index, key, currentDataMap[key], adjustedList, arrayAccess)?.let {
                                return@runCatching it
                            }

                            val nextValue = currentDataMap[key]
                            // A non-map value before the end of the path stops the walk, since the
                            // later keys cannot be looked up in it.
                            if (nextValue is Map<*, *>) {
                                @Suppress("UNCHECKED_CAST")
                                currentDataMap = nextValue as Map<String, Any>
                            } else {
                                return@runCatching InstructionParserData(
                                    seenKeys?.let {
                                        markPathKeys(index, adjustedList, it, arrayAccess)
                                    },
                                    null
                                )
                            }

                        } else {
                            // A trailing "[...]" that is not an array index addresses a key inside a nested map
                            if (!arrayAccess.isArrayAccess && index == adjustedList.size - 1 && adjustedList.last().endsWith("]")) {
                                // The text before objectKeyPattern's first match is the sub-map
                                // key, and group 1 (or empty) is the key inside it; if either
                                // lookup fails, the loop ends and the empty result is returned.
                                val patternMatcher = objectKeyPattern.matcher(key)
                                if (patternMatcher.find()) {
                                    val actualKey = key.substring(0, patternMatcher.start())
                                    val actualValueKey = patternMatcher.group(1) ?: ""
                                    @Suppress("UNCHECKED_CAST")
                                    val subMap = currentDataMap[actualKey] as? Map<String, Any>
                                    subMap?.get(actualValueKey)?.let {
                                        appendKeyStep(keyStringBuilder, index, key, it, adjustedList, arrayAccess)
                                            ?.let { result -> return@runCatching result }
                                    }
                                }
                            } else {
                                seenKeys?.put(key, false)
                                return@runCatching InstructionParserData(
                                    seenKeys?.let {
                                        markPathKeys(index, adjustedList, it, arrayAccess)
                                    },
                                    null
                                )
                            }
                        }
                    }
                }

                InstructionParserData()
            }.getOrElse { e ->
                SdkLogger.loge(e.message, className, e)
                // Every failure, including a non-numeric index from toInt, reaches the caller as
                // WrappedBuilderException after it is logged.
                throw InstructionBuilder.BuilderException.WrappedBuilderException(e)
            }
        }
    }

    private fun parseArraySuffix(list: List<String>): Pair<List<String>, ArrayAccessResult> {
        // When arrayPattern finds no match, the list is kept with isArrayAccess false, which lets
        // build treat the brackets as an object key.
        if (list.size > 1 && list.last().endsWith("]")) {
            val lastElement = list.last()
            val matcher = arrayPattern.matcher(lastElement)
            return if (matcher.find()) {
                val indexStr = matcher.group(1)
                val arrayIndex = indexStr?.toInt()
                val updatedKey = lastElement.substring(0, matcher.start())
                val updatedList = list.dropLast(1) + updatedKey

                Pair(updatedList, ArrayAccessResult(isArrayAccess = true, index = arrayIndex))
            } else {
                Pair(list, ArrayAccessResult(isArrayAccess = false, index = null))
            }
        }
        return Pair(list, ArrayAccessResult(isArrayAccess = false, index = null))
    }

    private fun appendKeyStep(
        keyStringBuilder: StringBuilder,
        index: Int,
        key: String,
        value: Any?,
        list: List<String>,
        arrayAccess: ArrayAccessResult
    ): InstructionParserData? {
        seenKeys?.put(key, true)
        // Keys "a" then "b" give ".a.b"; trimStart strips only whitespace, so the leading dot
        // stays.
        keyStringBuilder.append(".$key")

        return if (index == list.size - 1) {
            buildInstructionData(
                seenKeys,
                arrayAccess,
                key,
                keyStringBuilder.trimStart().toString(),
                value
            )
        } else null
    }
}
