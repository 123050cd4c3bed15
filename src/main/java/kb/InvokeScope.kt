package kb

/**
 * The outcome of a guarded call's checks: a code (0 lets the call pass) with its message, the
 * values a checker hands back (its "extraInfo" and "certConfig"), and what the call returned.
 */
class InvokeScope @JvmOverloads constructor(var code: Int = 0, var msg: String = "") {
    val values: MutableMap<String, Any?> = mutableMapOf()
    var actionResult: Any? = null
}
