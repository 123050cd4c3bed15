/*
 * Converts Jurisdiction values to and from enum names; null gives an empty string and unknown
 * names give null.
 */
package cyvidor

class SafeEnumConverter
{
    fun toName(enum : Jurisdiction?) : String
    {
        return enum?.name ?: ""
    }

    // returns null for unknown names
    fun fromName(value : String) : Jurisdiction?
    {
        return try {
            Jurisdiction.valueOf(value)
        } catch (e: Throwable) {
            null
        }
    }
}
