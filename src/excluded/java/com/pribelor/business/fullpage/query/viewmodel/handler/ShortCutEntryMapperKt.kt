/*
 * Turns a nullable list of protobuf shortcut entries into UI shortcuts. A null list gives an empty
 * list. Null entries and live-tutor entries are dropped, while null text, key and guide text
 * become empty strings.
 */
package com.pribelor.business.fullpage.query.viewmodel.handler

import com.pribelor.common.business.utility.input.copilot.PbShortcutKeyType
import com.pribelor.common.business.utility.input.copilot.ShortCutState
import com.welsato.h.question.proto.PB_QUESTION

fun List<PB_QUESTION.ShortCutEntry?>?.toCopilotShortcuts(): List<ShortCutState.ShortCut> {
    if (this == null) return emptyList()

    val list = arrayListOf<ShortCutState.ShortCut>()
    for (shortcut in this) {
        // The live-tutor check compares the raw key before it is defaulted, so a null key is kept
        // as an empty key.
        val cut2 = if (shortcut == null || shortcut.key == PbShortcutKeyType.LIVE_TUTOR.key) null
        else ShortCutState.ShortCut(
            text = shortcut.text ?: "",
            key = shortcut.key ?: "",
            icon = shortcut.icon,
            chatGuideText = shortcut.chatGuideText ?: "",
        )
        if (cut2 != null) list.add(cut2)
    }
    return list
}
