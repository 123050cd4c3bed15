package com.pribelor.business.music

import logging.Logger2

/** The music player's log lines. */
object MusicLogger {
    fun log(tag: String, message: String) = Logger2.d(tag, message)
}
