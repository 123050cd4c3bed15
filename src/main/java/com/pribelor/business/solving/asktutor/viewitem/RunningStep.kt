/*
 * Phases a running tutor step can be in while waiting.
 */
package com.pribelor.business.solving.asktutor.viewitem

enum class RunningStep {
    // 等待
    INVITING,
    // 解题中，等待解题
    SOLVING,
    // 核验中，等待解题
    REVIEWING
}
