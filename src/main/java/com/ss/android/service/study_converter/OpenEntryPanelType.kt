/*
 * Lists where an entry panel was opened from; each str is the lowercased constant name.
 */
package com.ss.android.service.study_converter

enum class OpenEntryPanelType(val str: String) {
    FROM_BANNER("from_banner"),
    FROM_QUICK_ACTION_QUIZ("from_quick_action_quiz"),
    FROM_QUICK_ACTION_TLDR("from_quick_action_tldr"),
    FROM_QUICK_ACTION_FLASH_CARD("from_quick_action_flash_card"),
    /**
     * Class record has no matching ConvertType, unlike the other quick actions.
     */
    FROM_QUICK_ACTION_CLASS_RECORD("from_quick_action_class_record");

    companion object
}
