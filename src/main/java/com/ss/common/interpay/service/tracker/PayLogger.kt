package com.ss.common.interpay.service.tracker

import logging.Logger

/**
 * The pay flow's log, under one tag prefix so a purchase can be followed step by step.
 */
object PayLogger {
    fun log(tag: String, message: String) {
        Logger.i("Pay_$tag", message)
    }
}
