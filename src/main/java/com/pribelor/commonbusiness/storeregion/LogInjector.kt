package com.pribelor.commonbusiness.storeregion

import com.bytedance.privacy.basics.ILogInject
import logging.Logger2

/** Hands the privacy SDKs' log lines to the app's logger. */
class LogInjector : ILogInject {
    override fun v(tag: String, msg: String) {
        Logger2.v(tag, msg)
    }

    override fun i(tag: String, msg: String) {
        Logger2.i(tag, msg)
    }

    override fun d(tag: String, msg: String) {
        Logger2.d(tag, msg)
    }

    override fun w(tag: String, msg: String) {
        Logger2.w(tag, msg)
    }

    override fun w(tag: String, msg: String, tr: Throwable) {
        Logger2.w(tag, msg, tr)
    }

    override fun w(tag: String, tr: Throwable) {
        Logger2.w(tag, null, tr)
    }

    override fun e(tag: String, msg: String) {
        Logger2.e(tag, msg)
    }

    override fun e(tag: String, tr: Throwable) {
        Logger2.e(tag, null, tr)
    }

    override fun e(tag: String, msg: String, tr: Throwable) {
        Logger2.e(tag, msg, tr)
    }
}
