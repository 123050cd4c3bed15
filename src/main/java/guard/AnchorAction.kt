package guard

/**
 * One guarded call of a privacy API as the guard pipeline hands it to its listeners: which API,
 * the call it came from, what the guard decided and where the app was.
 */
class AnchorAction(
    @JvmField var apiId: Int = 0,
    var name: String = "",
    var eventName: String = "",
    @JvmField var methodName: String = "",
    var originTarget: OriginalInvokeContext = OriginalInvokeContext(),
) {
    var code = 0
    var dataTypes: Set<String> = originTarget.dataTypes
    var timestamp = System.currentTimeMillis()
    var lastPage = ""
    var fromCache = false
    val data = mutableMapOf<String, String>()
    val guardResult = GuardResult()
    var action: String? = null
    var msg = ""

    /** The stack of the call, attached before the event is dispatched. */
    @JvmField
    var throwable: Throwable? = null

    fun setThrowable(throwable: Throwable?) {
        this.throwable = throwable
    }

    /** interceptResult.first tells whether the call was intercepted, second what it returned instead. */
    class GuardResult {
        var interceptResult: Pair<Boolean, Any?> = false to null
    }
}
