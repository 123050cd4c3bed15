/*
 * Holds one process-wide registry that pairs twelve event type strings with parser factories,
 * built on first use and handed out by getModule. Each registration links a type string to a
 * factory object, in most cases a companion or nested object of the event class. The registry is
 * filled completely inside the lazy initializer, so no caller can see it half-registered.
 */
package cyvidor

object EventParserRegistryHolder {
    /**
     * Kotlin's default lazy is synchronized, so the registry and all its registrations are built
     * once, even if several threads call getModule for the first time together.
     */
    private val moduleLazy by lazy {
        EventParserRegistry().apply {
            registerHandler(
                type = "activation",
                factory = ActivationEvent.Companion
            )
            registerHandler(
                type = "invalidSignature",
                factory = SignedDbEvent.MAPPER
            )
            registerHandler(
                type = "configuration",
                factory = ConfigErrorEvent.ConfigEventFactory
            )
            registerHandler(
                type = "nativeNetworkValidation",
                factory = NetworkValidationEvent.parser
            )
            registerHandler(
                type = "compromisedDb",
                factory = CompromisedDbEvent.Companion
            )
            registerHandler(
                type = "sample",
                factory = SampleEvent.Factory
            )
            registerHandler(
                type = "orbuCodeLog",
                factory = CodeLogEvent.Companion
            )
            registerHandler(
                type = "heartbeat",
                factory = HeartbeatEvent.Companion
            )
            registerHandler(
                type = "bundleValidation",
                factory = BundleValidationEvent.Companion
            )
            registerHandler(
                type = "pki",
                factory = EventRecord.Companion
            )
            registerHandler(
                type = "cleanup",
                factory = CleanupEvent.Companion
            )
            registerHandler(
                type = "crashLog",
                factory = CrashlogEvent.CrashLogEventFactory
            )
        }
    }

    /**
     * The first call triggers construction; every later call returns that same instance.
     */
    fun getModule(): EventMapperRegistry = moduleLazy
}
