/*
 * UI event carrying the error message when web content fails to start.
 */
package com.pribelor.business.concurrent_solving.detail

import app.dispatch.UiEvent

data class WebStartFailed(val errorMessage: String) : UiEvent
