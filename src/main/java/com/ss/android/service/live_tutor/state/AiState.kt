/*
 * Four states the AI side can be in, connecting through speaking.
 */
package com.ss.android.service.live_tutor.state

enum class AiState {
    CONNECTING,
    DISCONNECTING,
    LISTENING,
    SPEAKING
}
