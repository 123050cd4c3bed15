/*
 * Adapts load outcomes to two lambdas: a loaded ad goes to onLoaded, and an error's three fields
 * go to onFailed.
 */
package com.ss.android.components_impl.admob_impl.internal

import h20.l_2
import r20.a_2
import r20.b_2
import xq0.n_2

class AdLoadListener(
    val onLoaded: (ad: a_2) -> Unit,
    val onFailed: n_2<Int?, String, String?, Unit>
) : b_2() {

    override fun a(error: l_2) {
        onFailed.invoke(error.a, error.b, error.e?.a())
    }

    override fun b(ad: a_2) {
        onLoaded(ad)
    }

}
