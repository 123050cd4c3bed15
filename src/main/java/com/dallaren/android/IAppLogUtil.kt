/*
 * Service contract for reporting a named event with JSON parameters; AppLogUtilDelegator forwards
 * its calls to an implementation of it.
 */
package com.dallaren.android

import com.bytedance.news.common.service.manager.IService
import org.json.JSONObject

interface IAppLogUtil : IService {
    fun onEvent(
        event: String,
        params: JSONObject
    )
}
