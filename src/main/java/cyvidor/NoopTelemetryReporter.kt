/*
 * Event source whose value is a fixed telemetry id and whose lookups just build a TraceLog from
 * the arguments, tagged "noop".
 */
package cyvidor

class NoopTelemetryReporter(telemetryID: ModuleType) :
    EventSource {

    private val valueHolder: ValueRef =
        TelemetryIdRef(telemetryID)

    override fun getValue(): ValueRef = valueHolder

    override suspend fun getById(eventId: Long, trackerConstant: Any): TraceLog =
        TraceLog(
            eventId.toString(),
            valueHolder.getValue(),
            trackerConstant.toString(),
            "noop"
        )
}
