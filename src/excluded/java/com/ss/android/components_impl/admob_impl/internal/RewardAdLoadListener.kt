/*
 * Works the same way as AdLoadListener for x20.b_2 ads: the loaded ad goes to onLoaded, and an
 * error's three fields go to onFailed.
 */
package com.ss.android.components_impl.admob_impl.internal

import h20.l_2
import x20.b_2
import x20.c_2
import xq0.n_2

class RewardAdLoadListener(
    val onLoaded: (ad: b_2) -> Unit,
    val onFailed: n_2<Int?, String, String?, Unit>
) : c_2() {

    override fun a(error: l_2) {
        onFailed.invoke(error.a, error.b, error.e?.a())
    }

    override fun b(ad: b_2) {
        onLoaded(ad)
    }

}
