/*
 * Maps the SDK's three Orbu states to status values, each carrying a lowercase string form.
 */
package cyvidor

import ttp.orbu.sdk.TTPOrbuSdk

enum class OrbuStatus(val value: String) {
    PreActive("preactive"), Active("active"), InActive("inactive");

    companion object {
        fun fromOrbuState(state: TTPOrbuSdk.OrbuState): OrbuStatus = when (state) {
            TTPOrbuSdk.OrbuState.PRE_ACTIVE -> PreActive
            TTPOrbuSdk.OrbuState.ENABLE -> Active
            TTPOrbuSdk.OrbuState.DISABLE -> InActive
        }
    }
}
