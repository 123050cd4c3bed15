/*
 * Holds a SuperModelButtonVH and, when run, first suspends its coroutine for 300 milliseconds.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelswitch2

import kotlinx.coroutines.delay

class InnerBindDataDelay(val superModelButtonVH: SuperModelButtonVH) {
    suspend fun run() {
        delay(300L)
        throw NullPointerException()
    }

}
