/*
 * Immutable Event recording url, module and method names, timestamped at construction unless
 * given, tagged JsbEvent.
 */
package guard

data class JsbEvent(
        @JvmField
        val url: String = "",
        @JvmField
        val moduleName: String = "",
        @JvmField
        val methodName: String = "",
        @JvmField
        val timestamp: Long = System.currentTimeMillis()
) : Event {

    override fun getTag(): String = "JsbEvent"
}
