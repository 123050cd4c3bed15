package com.pribelor.commonbusiness.storeregion

import com.bytedance.privacy.basics.ILogInject
import logging.Logger

/** Hands the privacy SDKs' log lines to the app's logger. */
class LogInjector : ILogInject {
    override fun v(tag: String, msg: String) {
        Logger.v(tag, msg)
    }

    override fun i(tag: String, msg: String) {
        Logger.i(tag, msg)
    }

    override fun d(tag: String, msg: String) {
        Logger.d(tag, msg)
    }

    override fun w(tag: String, msg: String) {
        Logger.w(tag, msg)
    }

    override fun w(tag: String, msg: String, tr: Throwable) {
        Logger.w(tag, msg, tr)
    }

    override fun w(tag: String, tr: Throwable) {
        Logger.w(tag, null, tr)
    }

    override fun e(tag: String, msg: String) {
        Logger.e(tag, msg)
    }

    override fun e(tag: String, tr: Throwable) {
        Logger.e(tag, null, tr)
    }

    override fun e(tag: String, msg: String, tr: Throwable) {
        Logger.e(tag, msg, tr)
    }
}
