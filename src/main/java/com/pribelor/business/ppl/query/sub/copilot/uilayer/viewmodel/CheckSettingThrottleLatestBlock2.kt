/*
 * Wraps a function value, passing every argument straight through to it.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.viewmodel

class CheckSettingThrottleLatestBlock2(val block: (Any?) -> Unit) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        block.invoke(p1)
    }
}
