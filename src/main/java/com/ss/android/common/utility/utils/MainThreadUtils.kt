package com.ss.android.common.utility.utils

/** The main-thread helper under the name most callers use. */
typealias MainThreadUtils = MainThreadHandler

typealias MainThreadUtil = MainThreadHandler

typealias MainThreadExecutor = MainThreadHandler

typealias HandlerUtils = MainThreadHandler
