package com.pribelor.business.glivetutor.tutorchat

data class TutorChatStudyChatChangePayload(
    val parentChatId: String,
    val localChatId: String?,
) {
    // True when only one of the two ids is given.
    val isEmpty: Boolean
        get() = when {
            // Examples: ("", "a") and ("p", null) are true, while ("p", "a") and ("", null) are
            // false.
            parentChatId.isEmpty() -> !localChatId.isNullOrBlank()
            else -> parentChatId.isNotBlank() && localChatId == null
        }
}
