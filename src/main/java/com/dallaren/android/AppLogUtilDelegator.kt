/*
 * Passes each onEvent call unchanged to an IAppLogUtil implementation obtained from
 * ServiceProvider.
 */
package com.dallaren.android

import mm.ServiceProvider
import org.json.JSONObject

object AppLogUtilDelegator : IAppLogUtil {
    /**
     * The !! throws on first access of this object if fetchAnswer returns null.
     */
    private val delegate: IAppLogUtil = ServiceProvider.fetchAnswer(IAppLogUtil::class)!!

    override fun onEvent(
        event: String,
        params: JSONObject
    ) {
        delegate.onEvent(event, params)
    }
}
