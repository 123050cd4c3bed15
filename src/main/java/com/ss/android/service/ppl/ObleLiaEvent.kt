/*
 * Names the chat entry events, each carrying a string in value; values are not unique, so code
 * that needs the exact event must pass the constant rather than its string.
 */
package com.ss.android.service.ppl

enum class ObleLiaEvent(val value: String) {
    CHAT_EVENT_EXPLAIN("copilot_explain_it"),
    CHAT_EVENT_CUSTOM_QUESTION_BOTTOM("copilot_greeting"),
    CHAT_EVENT_CUSTOM_SOLVING_PAGE_KEYBOARD("solving_page_keyboard"),
    QUICK_ADD_INFO("quick_add_info"),
    QUICK_EXPLAIN_MORE("quick_explain_more"),
    QUICK_SHORT_ANSWER("quick_further_short_answer"),
    QUICK_SELECT_ASK("quick_select_ask"),
    QUICK_COMMON("quick_common"),
    SAT_OPEN_INPUT_TEXT("sat_open_input_text"),
    /**
     * Shares its value with QUICK_SELECT_ASK, so a lookup by value alone cannot tell the two
     * apart.
     */
    SAT_QUICK_SELECT_ASK("quick_select_ask"),
    CHAT_EVENT_RECOMMEND_QUESTION("copilot_recommend_question"),
    CHAT_BOT_SELECT_ASK ("chat_bot_select_ask"),
    STUDY_GUIDE_BOTTOM_INPUT("study_guide_bottom_input"),
    STUDY_GUIDE_BOTTOM_MSG(""),
    QUERY_ALL_THINGS_BOTTOM_MSG(""),
    GAUTH_PRO_TAB("gauth_pro_tab"),
    QUIZ_PRACTICE_TUTOR("quiz_practice_tutor")
}
