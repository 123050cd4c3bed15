/*
 * Initialization states held by EhiVideoInitializationCoordinator.state, which starts at LEGACY.
 */
package com.ss.common.ehivideo

enum class EhiVideoInitializationState {
    LEGACY,
    WAITING,
    INITIALIZING,
    READY,
    FAILED
}
