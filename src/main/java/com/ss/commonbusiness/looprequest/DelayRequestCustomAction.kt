package com.ss.commonbusiness.looprequest

/**
 * The loop's default step before a scheduled request: nothing.
 */
object DelayRequestCustomAction : () -> Unit {
    override fun invoke() {}
}
