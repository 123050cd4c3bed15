/*
 * A hook for sending a named event with an optional argument map.
 */
package com.bytedance.privacy.basics

import java.util.HashMap

interface IReportInject {
    fun onEvent(eventName: String, argument: HashMap<String, Any>?)
}
