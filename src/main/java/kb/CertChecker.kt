package kb

/** One check a guarded call goes through; its name is the type of the event it is reported under. */
interface CertChecker {
    fun name(): String

    fun execute(): InvokeScope
}
