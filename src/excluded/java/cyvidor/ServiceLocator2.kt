package cyvidor

/**
 * Holds one registry that maps event type strings to their parsers. It is built on the first
 * getModule call and shared after that.
 */
object ServiceLocator2 {
    /**
     * The default mode of by lazy is synchronized, so concurrent first calls still build only one
     * registry.
     */
    private val moduleLazy by lazy {
        EventParserRegistry().apply {
            // Each type string is the key for its handler. Renaming a key changes which type
            // string resolves to that handler.
            registerHandler(
                type = "activation",
                handler = ActivationEvent.FROM_DB
            )
            registerHandler(
                type = "invalidSignature",
                handler = SignedDbEvent.MAPPER
            )
            registerHandler(
                type = "configuration",
                handler = ConfigEvent2.FACTORY
            )
            registerHandler(
                type = "nativeNetworkValidation",
                handler = NetworkValidationEvent.parser
            )
            registerHandler(
                type = "compromisedDb",
                handler = CompromisedDbEvent.FACTORY
            )
            registerHandler(
                type = "sample",
                handler = SampleEvent.Factory
            )
            registerHandler(
                type = "orbuCodeLog",
                handler = CodeLogEvent.Companion
            )
            registerHandler(
                type = "heartbeat",
                handler = HeartbeatEvent.Companion
            )
            registerHandler(
                type = "bundleValidation",
                handler = BundleValidationEvent.Companion
            )
            registerHandler(
                type = "pki",
                handler = EventRecord.mapper
            )
            registerHandler(
                type = "cleanup",
                handler = CleanupEvent.Companion
            )
            registerHandler(
                type = "crashLog",
                handler = CrashLogEvent.FACTORY
            )
        }
    }

    /**
     * Every call returns the same instance.
     */
    fun getModule(): EventRepository2 = moduleLazy
}
