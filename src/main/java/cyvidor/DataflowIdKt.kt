package cyvidor

/**
 * The label the interceptors put in their timing names for a request's dataflow id header: the
 * id as a hex literal ("1025" gives "0x401"); a value that is not a number is kept as it is.
 */
fun String.toHexLiteral(): String = toIntOrNull()?.let { "0x" + Integer.toHexString(it) } ?: this
