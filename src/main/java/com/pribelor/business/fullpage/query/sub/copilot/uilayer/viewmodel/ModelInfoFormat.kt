/*
 * Builds compact debug strings for per-model streaming data, showing each key, its done flag and
 * payload lengths rather than the text itself.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.viewmodel

import com.pribelor.business.fullpage.requester.QuestionSSERequester.ReflectingData
import com.pribelor.business.fullpage.requester.QuestionSSERequester.ThinkingData
import com.ss.android.service.idladdtionaldef.PbModelKey

fun Map<PbModelKey, ReflectingData>.describeModelPayloads(): String {
    return buildString {
        // One entry K with hasDone true and data ["abc", "de"] gives "[K true [3, 2]]}".
        append(
            entries.map {
                "${it.key} ${it.value.hasDone} ${it.value.data.map { data -> data.length }}"
            }
        ).append('}')
    }
}

fun Map<PbModelKey, ThinkingData>.describeModelExtras(): String {
    return buildString {
        // Each inner map entry shows its key and value length, e.g. "[K false [key: a value:
        // 4]]}".
        append(entries.map {
                "${it.key} ${it.value.hasDone} ${it.value.data.entries.map {
                    "key: ${it.key} " + "value: ${it.value.length}"
                }}"
            })
            .append('}')
    }
}
