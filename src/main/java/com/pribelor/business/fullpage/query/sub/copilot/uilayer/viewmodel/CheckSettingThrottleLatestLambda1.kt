/*
 * Wraps a one-argument block as a Function1; each invoke forwards its argument, null included, to
 * the block.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.viewmodel

import kotlin.jvm.internal.Lambda

internal class CheckSettingThrottleLatestLambda1(
        private val block: (Any?) -> Unit
) : Lambda<Unit>(1),
        kotlin.jvm.functions.Function1<Any?,
        Unit> {
    override operator fun invoke(p0: Any?) {
        block(p0)
    }

}
