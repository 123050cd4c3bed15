/*
 * Adjusts only the study-mode shortcut in a list. Every other shortcut is kept as it is and in its
 * original order.
 */
package com.pribelor.common.business.utility.input.copilot

import com.renvenia.android.h.intelligence.R
import com.pribelor.common.business.utility.input.copilot.ShortCutState.ShortCut

object ShortCutUtils {
    fun applyStudyModeFilter(
        shortcuts: List<ShortCut>,
        isActive: Boolean,
        activeBackground: Int?,
        showStudyMode: Boolean
    ): List<ShortCut> {
        // When showStudyMode is false, the STUDY_MODE item is dropped. Otherwise it is copied with
        // the study-mode icons, the given background and the given active flag. For example, [A,
        // STUDY_MODE, B] with showStudyMode false gives [A, B].
        return shortcuts.mapNotNull { item ->
            if (item.key != PbShortcutKeyType.STUDY_MODE.key) {
                item
            } else {
                if (!showStudyMode) {
                    null
                } else {
                    item.copy(
                        localIconRes = R.drawable.ic_shortcut_study_mode,
                        activeLocalIconRes = R.drawable.ic_shortcut_study_mode_active,
                        activeBackgroundRes = activeBackground,
                        isActive = isActive
                    )
                }
            }
        }
    }
}
