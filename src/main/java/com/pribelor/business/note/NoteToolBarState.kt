/*
 * Serializable, mutable holder for one toolbar item's name, attributes, and activated and disabled
 * flags.
 */
package com.pribelor.business.note

import java.io.Serializable

class NoteToolBarState : Serializable {
    var name: String = ""
    var attributes: String? = null
    var activated: Boolean = false
    var disabled: Boolean = false

    companion object {
        private const val serialVersionUID: Long = 1L
    }
}
