/*
 * Forwards a web view load start to the view model's webLoadStartEvent.
 */
package com.pribelor.business.glivetutor.bizui.module

suspend fun ElsaZoTutorTeachModule.onWebViewLoadStart() {
    viewModel().webLoadStartEvent.emit(Unit)
}
