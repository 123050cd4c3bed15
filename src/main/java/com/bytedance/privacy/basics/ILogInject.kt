package com.bytedance.privacy.basics

/**
 * Logging sink supplied by the host, with method names v, d, i, w, e as in android.util.Log.
 * Warning and error take a message, a Throwable, or both; implementations decide where output
 * goes.
 */
interface ILogInject {
    /**
     * 【inject】打印Verbose日志
     *
     * @param tag Log.Tag
     * @param msg 消息
     */
    fun v(tag: String, msg: String)

    /**
     * 【inject】打印Info日志
     *
     * @param tag Log.Tag
     * @param msg 消息
     */
    fun i(tag: String, msg: String)

    /**
     * 【inject】打印Debug日志
     * @param tag Log.Tag
     * @param msg 消息
     */
    fun d(tag: String, msg: String)

    /**
     * 【inject】打印Warning日志
     * @param tag Log.Tag
     * @param msg 消息
     */
    fun w(tag: String, msg: String)

    /**
     * 【inject】打印Warning日志
     * @param tag Log.Tag
     * @param msg 消息
     * @param tr 错误内容
     */
    fun w(tag: String, msg: String, tr: Throwable)

    /**
     * 【inject】打印Warning日志
     * @param tag Log.Tag
     * @param tr 错误内容
     */
    fun w(tag: String, tr: Throwable)

    /**
     * 【inject】打印Error日志
     * @param tag Log.Tag
     * @param msg 消息
     */
    fun e(tag: String, msg: String)

    /**
     * 【inject】打印Error日志
     * @param tag Log.Tag
     * @param tr 错误内容
     */
    fun e(tag: String, tr: Throwable)

    /**
     * 【inject】打印Error日志
     * @param tag Log.Tag
     * @param msg 消息
     * @param tr 错误内容
     */
    fun e(tag: String, msg: String, tr: Throwable)
}
