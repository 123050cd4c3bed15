// Stand-in for the Lynx engine (a renderer; no registry serves it): the data a template is
// rendered with.
package com.zenlafen.tasm

class TemplateData private constructor(val values: Map<String, Any?>) {
    companion object {
        @JvmStatic
        fun fromMap(map: Map<String, Any?>?): TemplateData = TemplateData(map.orEmpty())
    }
}
