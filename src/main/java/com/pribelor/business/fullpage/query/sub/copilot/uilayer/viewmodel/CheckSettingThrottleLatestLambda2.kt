/*
 * A forwarding wrapper: invoking it calls the held block with the given argument, possibly null,
 * and returns Unit.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.viewmodel

import kotlin.jvm.internal.Lambda

internal class CheckSettingThrottleLatestLambda2(
        private val block: (Any?) -> Unit
) : Lambda<Unit>(1),
        kotlin.jvm.functions.Function1<Any?,
                Unit> {
    override operator fun invoke(p0: Any?) {
        block(p0)
    }

}
