/*
 * Debug override modes, each stored as its persistedValue integer, 0 to 2.
 */
package com.ss.android.infrastructure.abtest

enum class OnePageOnboardingDebugMode(val persistedValue: Int) {
    FOLLOW_CONFIG(0),
    FORCE_TREATMENT(1),
    FORCE_CONTROL(2);

    companion object
}
