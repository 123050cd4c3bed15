/*
 * Defines four constants: an initial state, an in-progress state and two separate end states.
 */
package com.pribelor.business.music.state

enum class FocusState {
    Init,
    Focusing,
    ManualEnd,
    CountdownEnd
}
