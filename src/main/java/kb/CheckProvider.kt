package kb

/** Runs a guarded call's checks and then the call itself, which gets the checks' outcome. */
interface CheckProvider {
    fun check(context: CertContext, action: ((InvokeScope) -> Any?)?): InvokeScope
}
