package cyvidor

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

private val colonRegex: Regex by lazy { Regex("(\\d\\d):(\\d\\d)$") }
private val offsetRegex: Regex by lazy { Regex("(\\d\\d)(\\d\\d)$") }
private val lock = Any()

/**
 * Formats the current date as an ISO 8601 date-time string
 */
public fun formatNow(): String = Date().formatIso()

/**
 * Formats the specified date as an ISO 8601 date-time string
 */
public fun formatMillis(dateInMilliseconds: Long): String = Date(dateInMilliseconds).formatIso()

/**
 * Formats this date as an ISO 8601 date-time string, optionally specifying a different [timeZone] and [locale].
 */
public fun Date.formatIso(timeZone: TimeZone? = null, locale: Locale = Locale.US): String {
  // A new SimpleDateFormat is made per call because instances hold mutable state. Z emits offsets
  // like +0800, so the colon is added afterwards.
  val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", locale)
  // Without a timeZone, the JVM default zone is used.
  if (timeZone != null) {
    sdf.timeZone = timeZone
  }
  val iso = sdf.format(this)

  // Insert : in timezone offset
  return iso.insertColon()
}

/**
 * Splits the last four digits of the string, e.g. +0530 becomes +05:30.
 */
internal fun String.insertColon(): String {
  return replace(
    regex = offsetRegex,
    replacement = "$1:$2"
  )
}

/**
 * Parses this ISO 8601 date-time string into a Java [Date], using the optionally specified [locale].
 */
public fun String.parseIsoDate(locale: Locale = Locale.US): Date? {
  synchronized(lock) {
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", locale)
    return try {
      // The first try takes offsets without a colon. On failure, the colon is removed from a
      // trailing HH:mm. A second failure throws rather than returning null.
      sdf.parse(this)
    } catch (e: Throwable) {
      // The offset pattern expects no colon (e.g. +0800), so get rid of the colon
      sdf.parse(replace(
        regex = colonRegex,
        replacement = "$1$2"
      ))
    }
  }
}

/**
 * Formats this date as a "yyyy-MM-dd-HH" string, optionally specifying a different [timeZone] and [locale].
 */
public fun Date.formatHourly(timeZone: TimeZone? = null, locale: Locale = Locale.US): String {
  val sdf = SimpleDateFormat("yyyy-MM-dd-HH", locale)
  if (timeZone != null) {
    sdf.timeZone = timeZone
  }
  return sdf.format(this)
}

/**
 * Parses this ISO 8601 date-time string into milliseconds since the epoch.
 */
public fun String.parseToMillis(): Long? {
  val date = parseIsoDate()
  return date?.time
}

/**
 * Parses this compact date ("yyyyMMdd") or date-time ("yyyyMMddHHmmss") string into a Java [Date],
 * using the optionally specified [locale].
 */
public fun String.parseCompact(locale: Locale = Locale.US): Date {
  // Only 8 or 14 characters after trimming pick a pattern. Other lengths throw.
  return when (trim().length) {
    8 -> {
      val sdf = SimpleDateFormat("yyyyMMdd", locale)
      sdf.parse(this)
    }
    14 -> {
      val sdf = SimpleDateFormat("yyyyMMddHHmmss", locale)
      sdf.parse(this)
    }
    else -> throw IllegalArgumentException("Invalid stringDate argument")
  }
}

private fun SimpleDateFormat.applyTimeZone(timeZone: TimeZone?) {
  if (timeZone != null) {
    this.timeZone = timeZone
  }
}

/**
 * Formats this date as a compact date-time string, optionally specifying a different [timeZone] and [locale].
 */
public fun Date.formatCompact(timeZone: TimeZone? = null, locale: Locale = Locale.US): String {
  val sdf = SimpleDateFormat("yyyyMMddHHmmss", locale)
  sdf.applyTimeZone(timeZone)

  return sdf.format(this)
}
