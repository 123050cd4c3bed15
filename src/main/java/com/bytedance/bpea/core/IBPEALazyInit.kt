package com.bytedance.bpea.core

/** Work the BPEA checks leave until their first use; the check runner starts it once. */
interface IBPEALazyInit {
    fun lazyInit()
}
