package com.bytedance.pumbaa.base

/** Told when a privacy service that was handed it has finished its start-up. */
interface InitCallback {
    fun onInitialized()
}
