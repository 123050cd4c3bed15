package smartintent

import android.content.Intent

/**
 * An intent whose primitive extra getters also take a value stored under another type: a number
 * of another width, or text (as routes and deep links pass their query parameters). Text that does
 * not parse as the asked type throws [NumberFormatException] or [IllegalArgumentException].
 */
open class SmartIntent(intent: Intent) : Intent(intent) {

  @Suppress("DEPRECATION")
  private fun valueOf(name: String?): Any? = extras?.get(name)

  private fun text(value: Any): String = value.toString().trim()

  override fun getBooleanExtra(name: String?, defaultValue: Boolean): Boolean =
      when (val value = valueOf(name)) {
        null -> defaultValue
        is Boolean -> value
        is Number -> value.toLong() != 0L
        else -> when (text(value).lowercase()) {
          "true", "1" -> true
          "false", "0" -> false
          else -> throw IllegalArgumentException("not a boolean: $value")
        }
      }

  override fun getByteExtra(name: String?, defaultValue: Byte): Byte =
      when (val value = valueOf(name)) {
        null -> defaultValue
        is Number -> value.toByte()
        else -> text(value).toByte()
      }

  override fun getCharExtra(name: String?, defaultValue: Char): Char =
      when (val value = valueOf(name)) {
        null -> defaultValue
        is Char -> value
        else -> value.toString().singleOrNull()
            ?: throw IllegalArgumentException("not a single character: $value")
      }

  override fun getShortExtra(name: String?, defaultValue: Short): Short =
      when (val value = valueOf(name)) {
        null -> defaultValue
        is Number -> value.toShort()
        else -> text(value).toShort()
      }

  override fun getIntExtra(name: String?, defaultValue: Int): Int =
      when (val value = valueOf(name)) {
        null -> defaultValue
        is Number -> value.toInt()
        else -> text(value).toInt()
      }

  override fun getLongExtra(name: String?, defaultValue: Long): Long =
      when (val value = valueOf(name)) {
        null -> defaultValue
        is Number -> value.toLong()
        else -> text(value).toLong()
      }

  override fun getFloatExtra(name: String?, defaultValue: Float): Float =
      when (val value = valueOf(name)) {
        null -> defaultValue
        is Number -> value.toFloat()
        else -> text(value).toFloat()
      }

  override fun getDoubleExtra(name: String?, defaultValue: Double): Double =
      when (val value = valueOf(name)) {
        null -> defaultValue
        is Number -> value.toDouble()
        else -> text(value).toDouble()
      }
}
