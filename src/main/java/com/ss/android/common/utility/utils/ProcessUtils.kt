package com.ss.android.common.utility.utils

/** The process check under the name the init tasks use. */
typealias ProcessUtils = app.ticket.ntp.ProcessUtils
