package com.widget.view.ext

import com.ss.android.common.utility.extension.runSafely

/** Runs [block], logging and swallowing what it throws; null then. */
fun <T> safeRun(block: () -> T): T? = runSafely(block, null)
