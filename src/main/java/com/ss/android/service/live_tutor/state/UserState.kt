/*
 * Two-valued speaking flag for the user: SPEAKING or NO_SPEAKING.
 */
package com.ss.android.service.live_tutor.state

enum class UserState {
    SPEAKING,
    NO_SPEAKING
}
