package com.pribelor.business.music

import logging.Logger

/** The music player's log lines. */
object MusicLogger {
    fun log(tag: String, message: String) = Logger.d(tag, message)
}
