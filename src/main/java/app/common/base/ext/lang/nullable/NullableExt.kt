package app.common.base.ext.lang.nullable

/** The number, or 0 when there is none. */
fun Int?.orDefault(): Int = this ?: 0

/** The text, or "" when there is none. */
fun String?.orDefault(): String = this ?: ""

/** The text, or [fallback] when it is empty. */
fun String.orElse(fallback: String): String = ifEmpty { fallback }
