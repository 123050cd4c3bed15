/*
 * Builds compact log strings for per-model streaming maps. Each entry prints its key, its hasDone
 * flag and only the lengths of its text, so large streamed content stays out of the output.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.viewmodel

import com.pribelor.business.ppl.requester.QuestionSSERequester.ReflectingData
import com.pribelor.business.ppl.requester.QuestionSSERequester.ThinkingData
import com.ss.android.service.idladdtionaldef.PbModelKey

/**
 * 格式化 Map<PbModelKey, ReflectingData> 为字符串
 * 格式: PbModelKey(modelKey) ReflectingData(hasDone, data list length)
 */
fun Map<PbModelKey, ReflectingData>.formatListLengths(): String {
    return buildString {
        // Example: one entry K with hasDone true and data ["ab", "cde"] yields "[K true [2, 3]]"
        // followed by the appended "}".
        append(this@formatListLengths
            .toList()
            .joinToString(", ", "[", "]") { (key, reflectingData) ->
                "$key ${reflectingData.hasDone} ${reflectingData.data.map { it.length }}"
            }
        )
        append("}")
    }
}

/**
 * 格式化 Map<PbModelKey, ThinkingData> 为字符串，value 只输出长度
 */
fun Map<PbModelKey, ThinkingData>.formatMapValues(): String {
    return buildString {
        // Example: entry K, hasDone false, data {a="xyz"} yields "[K false [key: a value: 3]]"
        // then "}"; only each value's length is printed, never its text.
        append(this@formatMapValues
            .toList()
            .joinToString(", ", "[", "]") { (key, reflectingData) ->
                "$key ${reflectingData.hasDone} ${reflectingData.data.map { "key: ${it.key} value: ${it.value.length}" }}"
            }
        )
        append("}")
    }
}
