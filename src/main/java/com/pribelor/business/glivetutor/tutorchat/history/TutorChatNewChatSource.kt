/*
 * Labels the ways a new chat can be started, each carrying a fixed lowercase string value.
 */
package com.pribelor.business.glivetutor.tutorchat.history

enum class TutorChatNewChatSource(val value: String) {
    PAGE_ENTER("page_enter"),
    DRAWER_ROW("drawer_row"),
    DRAWER_BUTTON("drawer_button"),
    SECONDARY_ENTRY("secondary_entry"),
    SEARCH_EMPTY("search_empty"),
    DELETE_CURRENT("delete_current"),
    REFRESH_MISSING("refresh_missing")
}
