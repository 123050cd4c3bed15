/*
 * Used as jobFactory. Each call builds a new direct-tutor launcher for the stored request, bound
 * to the given scope.
 */
package com.pribelor.business.concurrent_solving.requester

import kotlinx.coroutines.CoroutineScope

internal class DirectTutorLauncherFactory(
    private val input: TargetPageRequest,
) : (CoroutineScope) -> CyroTorCymemexDirectTutorLauncher {
    override fun invoke(
        scope: CoroutineScope,
    ): CyroTorCymemexDirectTutorLauncher = CyroTorCymemexDirectTutorLauncher(
                request = input,
                scope = scope,
            )
}
