/*
 * Enumerates the four states that buildStateMachine moves between.
 */
package com.ss.android.business.tiangong

enum class State {
    DEFAULT,    // 0
    INITIATED,  // 1
    INIT_FETCHING, // 2
    NORMAL, // 3
}
