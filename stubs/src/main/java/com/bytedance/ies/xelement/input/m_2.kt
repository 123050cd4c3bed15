// Stand-in for the Lynx input element SDK (a renderer's element; no registry serves it): the
// element's backspace handler, which may take a deletion over (true) before the default one runs.
package com.bytedance.ies.xelement.input

import android.text.Editable

interface m_2 {
    fun a(editable: Editable): Boolean
}
