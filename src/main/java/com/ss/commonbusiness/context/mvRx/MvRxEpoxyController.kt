package com.ss.commonbusiness.context.mvRx

import com.airbnb.epoxy.AsyncEpoxyController
import com.airbnb.epoxy.EpoxyController

/**
 * A standard controller for handling dynamically generating views for MvRx.
 *
 * @param buildModelsCallback Called to build this controller's models.
 */
open class MvRxEpoxyController(
    val buildModelsCallback: EpoxyController.() -> Unit = {}
) : AsyncEpoxyController() {

    // Runs the callback with this controller as receiver. The default builds no models.
    override fun buildModels() {
        buildModelsCallback.invoke(this)
    }
}
