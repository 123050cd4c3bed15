package cyvidor

/**
 * Empty action; its class loader is used to look up bundled resources.
 */
object NoOpAction : () -> Unit {
    /**
     * Returns Unit with no side effects, so calling it is harmless.
     */
    override fun invoke() = Unit
}
