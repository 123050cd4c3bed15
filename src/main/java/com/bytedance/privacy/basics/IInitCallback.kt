/*
 * Receives the outcome of an initialization attempt as a single flag.
 */
package com.bytedance.privacy.basics

interface IInitCallback {
    fun onInitCallback(isInit: Boolean)
}
