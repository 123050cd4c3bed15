/*
 * Shows the connection-unstable toast when deleting a tag fails, without inspecting the exception.
 */
package com.pribelor.business.solving.machine.bookmark

internal suspend fun TagManageFragment.onDeleteTagError(e: Throwable) {
    showConnectionUnstableToast()
}
