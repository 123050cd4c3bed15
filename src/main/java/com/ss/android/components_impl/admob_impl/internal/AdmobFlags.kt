package com.ss.android.components_impl.admob_impl.internal

/**
 * The ad service's flags. AdmobServiceImpl reads DEFAULT, the set with no flag on, when it is
 * created.
 */
class AdmobFlags private constructor() {
    companion object {
        @JvmField
        val DEFAULT = AdmobFlags()
    }
}
