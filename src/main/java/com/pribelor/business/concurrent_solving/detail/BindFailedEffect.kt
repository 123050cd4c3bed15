/*
 * UI event carrying a bind error message; toString omits the Effect suffix.
 */
package com.pribelor.business.concurrent_solving.detail

import app.dispatch.UiEvent

internal data class BindFailedEffect(val errorMessage: String) : UiEvent {
    override fun toString(): String = "BindFailed(errorMessage=$errorMessage)"
}
