/*
 * Bundles a payload string, a flag and an optional typed callback.
 */
package payload

data class PayloadCallbackWrapper<T>(
        val payLoad: String,
        val isSub: Boolean,
        val callback: T?) {
    val payload get() = payLoad
}
