/*
 * Enumerates network handling actions, from none and report through modify and intercept with
 * popup.
 */
package com.bytedance.helios.network.session

enum class NetworkAction(name: String) {
    ACTION_NONE("none"),
    ACTION_REPORT("report"),
    ACTION_MODIFY("modify"),
    ACTION_INTERCEPT("intercept"),
    ACTION_INTERCEPT_AND_POPUP("intercept_popup")
}
