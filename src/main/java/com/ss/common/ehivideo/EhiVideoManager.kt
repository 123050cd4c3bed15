/*
 * Holds a single process-wide initialization coordinator. Its initializer starts MediaBox with the
 * application context and the EHI config, and reports the outcome as a Boolean instead of
 * throwing.
 */
package com.ss.common.ehivideo

import com.ss.android.common.utility.context.BaseApplication
import logging.Logger
import media.MediaBox

/**
 * Owns the TT Video Engine startup used by EHI video playback.
 */
object EhiVideoManager {
    /**
     * Failures of completion actions are logged as warnings here rather than propagated to the
     * caller.
     */
    internal val initializationCoordinator = EhiVideoInitializationCoordinator(
        initializer = ::initializeVideoEngineSafely,
        executor = ManagedExecutor(),
        onCompletionActionFailure = { throwable ->
            Logger.w(
                "EhiVideoManager",
                "action=on_demand_init_completion_action_failed",
                throwable
            )
        }
    )

    internal fun initializeVideoEngineSafely(): Boolean {
        val logger = Logger
        logger.i("EhiVideoManager", "initVideoEngine begin")
        // Any Exception from initialization is logged and turned into false, so callers see
        // failure only as a return value; Errors still propagate.
        return try {
            MediaBox.get().initialize(BaseApplication.appContext, ZalraVoConfigForEhi())
            logger.i("EhiVideoManager", "initVideoEngine finish, success=true")
            true
        } catch (exception: Exception) {
            logger.w("EhiVideoManager", "initVideoEngine Error", exception)
            false
        }
    }
}
