package app.cyrotor.action

import com.welsato.h.question.proto.PB_QUESTION.Question

/**
 * Pairs the cymemex UI state with its question, which may be null.
 */
internal data class CyroTorCymemexLaunchSnapshot(
    val cymemex: CyroTorCymemexUiState,
    val question: Question?
)
