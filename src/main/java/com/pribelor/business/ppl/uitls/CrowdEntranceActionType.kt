/*
 * Enum whose two constants, CROWD and HAND_SOLVE, distinguish entrance action types.
 */
package com.pribelor.business.ppl.uitls

enum class CrowdEntranceActionType {
    CROWD,
    HAND_SOLVE,
}
