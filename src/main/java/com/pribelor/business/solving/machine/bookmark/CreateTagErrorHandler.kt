/*
 * Shows the connection-unstable toast when creating a tag fails, without inspecting the error.
 */
package com.pribelor.business.solving.machine.bookmark

internal suspend fun TagManageFragment.onCreateTagError(e: Throwable) {
    showConnectionUnstableToast()
}
