/*
 * Does nothing with its Boolean, for callers needing no result.
 */
package com.ss.android.business.community.detail

internal object EmptyBooleanCallback : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        //no-op
    }

}
