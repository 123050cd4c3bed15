/*
 * Preloads the points configuration through PointsProvider as a startup task, logging a warning
 * before the call and logging any thrown error instead of propagating it.
 */
package com.ss.android.business.init

import com.ss.commonbusiness.points.PointsProvider

import logging.AppLogger
import app.startup.BaseInitTask

class InitPointsTask : BaseInitTask() {
    override fun run() {
        try {
            AppLogger.w("InitPointsTask", "normal preLoadPointsConfig")

            PointsProvider.preLoadPointsConfig()
        } catch (error: Throwable) {
            AppLogger.e("InitPointsTask", "preLoadPointsConfig", error)
        }
    }
}
