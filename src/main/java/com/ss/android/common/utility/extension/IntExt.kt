package com.ss.android.common.utility.extension

/** One more, staying at [Int.MAX_VALUE] instead of overflowing. */
fun Int.increaseSafely(): Int = if (this < Int.MAX_VALUE) this + 1 else this
