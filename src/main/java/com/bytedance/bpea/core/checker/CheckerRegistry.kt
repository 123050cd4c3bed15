/*
 * Looks up the checker group for a context by domain and cert type. When no type-specific group
 * exists, it falls back to the domain-wide entry stored with a null cert type; if neither exists,
 * it returns null.
 */
package com.bytedance.bpea.core.checker

import kb.CertChecker
import kb.CertContext
import bpea.BpeaSpace

object CheckerRegistry {
    /**
     * BpeaSpace : certDomain & certType
     * CertChecker[] : CheckerGroup
     */
    private val checkerMap = mutableMapOf<BpeaSpace, Array<CertChecker>>()

    fun getCheckers(context : CertContext): Array<CertChecker>? {
        val bpeaSpace = BpeaSpace(context.domain, context.cert?.certType())
        return checkerMap.run {
            get(bpeaSpace) ?: get(BpeaSpace(context.domain, null))
        }
    }
}
