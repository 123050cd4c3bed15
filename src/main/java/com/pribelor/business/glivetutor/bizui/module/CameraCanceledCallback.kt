/*
 * Treats a cancelled camera session as a result with no photos by passing an empty list to the
 * view model.
 */
package com.pribelor.business.glivetutor.bizui.module

import logging.AppLogger

/**
 * camera canceled callback.
 */
class CameraCanceledCallback(private val module: ElsaZoTutorTeachModule) : () -> Unit {
    override fun invoke() {
        AppLogger.info("tutor teach module camera canceled.")
        module.viewModel.handlePhotoPageResult(emptyList())
    }
}
