/*
 * Devtool hook that takes a URL and returns a Boolean from redirect.
 */
package com.bytedance.lynx.hybrid.debug

interface LynxDevtoolProcessor {
    fun redirect(url: String): Boolean
}
