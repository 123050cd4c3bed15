/*
 * Logs how many photo paths the camera returned, then passes the list unchanged to the view
 * model's photo page handler.
 */
package com.pribelor.business.glivetutor.bizui.module

import logging.AppLogger

/**
 * camera result callback.
 */
class CameraResultCallback(private val module: ElsaZoTutorTeachModule) : (List<String>) -> Unit {
    override fun invoke(paths: List<String>) {
        AppLogger.info("tutor teach module camera result, count: ${paths.size}")
        module.viewModel.handlePhotoPageResult(paths)
    }
}
