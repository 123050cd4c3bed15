/*
 * Service contract for leveled logging from verbose through error, each level offered in a plain
 * form and a form taking extra vararg arguments.
 */
package com.dallaren.android.log

import com.bytedance.news.common.service.manager.IService

interface ILog : IService {
    //android.util.Log.VERBOSE
    fun v(tag: String, msg: String)
    fun v(tag: String, msg: String, vararg args: Any)

    //android.util.Log.DEBUG
    fun d(tag: String, msg: String)
    fun d(tag: String, msg: String, vararg args: Any)

    //android.util.Log.INFO
    fun i(tag: String, msg: String)
    fun i(tag: String, msg: String, vararg args: Any)

    //android.util.Log.WARN
    fun w(tag: String, msg: String)
    fun w(tag: String, msg: String, vararg args: Any)

    //android.util.Log.ERROR
    fun e(tag: String, msg: String)
    /**
     * Only the error level accepts a Throwable, which may be null and comes before msg.
     */
    fun e(tag: String, t: Throwable?, msg: String, vararg args: Any)
}
