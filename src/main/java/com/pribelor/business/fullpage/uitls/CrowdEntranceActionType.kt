/*
 * Lists the crowd entrance action kinds CROWD and HAND_SOLVE, with no behavior attached.
 */
package com.pribelor.business.fullpage.uitls

enum class CrowdEntranceActionType {
    CROWD, HAND_SOLVE
}
