package cyvidor

class NoopTelemetryReporter(telemetryID: ModuleType) :
    EventSource {

    override val valueHolder: ValueHolder =
        TelemetryIdHolder2(telemetryID)

    /**
     * Nothing is fetched. The log is built from the arguments and tagged "noop".
     */
    override suspend fun fetchEvent(eventId: Long, trackerConstant: Any): TraceLog =
        TraceLog(
            eventId.toString(),
            valueHolder.value,
            trackerConstant.toString(),
            "noop"
        )
}
