package com.ss.android.common.log

/** The callers' other package for the app's log facade. */
typealias Logger = logging.Logger
