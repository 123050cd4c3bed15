/*
 * Names three upgrade groups; NOT_HIT pairs with a disabled service.
 */
package com.ss.android.service.tutorqa

enum class AiTutorAgentUpgradeGroup {
    NOT_HIT,
    V0,
    V1
}
