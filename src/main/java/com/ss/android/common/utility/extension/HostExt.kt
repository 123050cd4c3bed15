package com.ss.android.common.utility.extension

/** A bare host name or IPv4 address, with an optional port: no scheme, path or blanks. */
fun String.isValidHost(): Boolean =
    Regex("^[A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?(\\.[A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?)*(:\\d{1,5})?$").matches(this)

fun String?.isNotEmptyString(): Boolean = !this.isNullOrEmpty()
