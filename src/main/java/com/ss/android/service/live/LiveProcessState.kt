/*
 * Enumerates live process states; TutorLiveService observers are typed on these values.
 */
package com.ss.android.service.live

enum class LiveProcessState {
    UNKNOWN, IDLE, MATCHING, JOINING, LIVING, END
}
