/*
 * History drawer states: steady CLOSED and OPEN, with transitional OPENING and CLOSING between
 * them.
 */
package com.pribelor.business.glivetutor.tutorchat.history

enum class TutorChatHistoryDrawerPhase {
    CLOSED,
    OPENING,
    OPEN,
    CLOSING
}
