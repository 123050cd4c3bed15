/*
 * Adds a 'nonce-<nonce>' source to the chosen script directive of one trimmed policy.
 */
package com.ss.android.business.web.ttp_hook

class NonceFinalCspFunction(private val nonce: String) : (String) -> CharSequence {
    override fun invoke(spec: String): CharSequence {
        return spec.trim().let {
            CSPInjectHelper.applyHashesToDirective(it, setOf("nonce-$nonce"))
        }
    }
}
