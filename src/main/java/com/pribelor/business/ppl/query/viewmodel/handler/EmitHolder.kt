/*
 * Wraps an emit function so callbacks can send UI events through it.
 */
package com.pribelor.business.ppl.query.viewmodel.handler

import app.dispatch.UiEvent

class EmitHolder(val emit: (UiEvent) -> Unit) {
    class EmptyMarker
}
