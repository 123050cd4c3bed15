/*
 * Gives each validation outcome a numeric code, with singletons for known codes and
 * ReturnCodeValue wrapping any other. fromCode maps a code back: 2003 gives Log and 7 gives
 * ReturnCodeValue(7).
 */
package ttp.orbu.sdk.netnative

import androidx.annotation.Keep

@Keep
sealed class ValidationEventType(val code: Int) {
    @Keep
    object Success : ValidationEventType(0)

    @Keep
    object Failure : ValidationEventType(1)

    @Keep
    object NotValidDataFlowId : ValidationEventType(2)

    /**
     * A plain class, so two instances with the same code are not equal, and comparing by code is
     * what matches them. It can also hold a code that a singleton already uses.
     */
    @Keep
    class ReturnCodeValue(code: Int) : ValidationEventType(code)

    @Keep
    object NotDefined : ValidationEventType(2000)

    @Keep
    object UnHandled : ValidationEventType(2001)

    @Keep
    object Error : ValidationEventType(2002)

    @Keep
    object Log : ValidationEventType(2003)

    companion object {
        /**
         * Maps a numeric code to its event type; unknown codes become [ReturnCodeValue], null becomes -1.
         */
        fun fromCode(integer: Int?): ValidationEventType {
            return when (integer) {
                0 -> Success
                1 -> Failure
                2 -> NotValidDataFlowId
                2000 -> NotDefined
                2001 -> UnHandled
                2002 -> Error
                2003 -> Log
                else -> ReturnCodeValue(integer ?: -1)
            }
        }
    }
}
