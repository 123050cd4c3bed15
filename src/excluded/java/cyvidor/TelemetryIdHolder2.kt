package cyvidor

class TelemetryIdHolder2(
    telemetryID: ModuleType,
) : ValueRef {
    /**
     * Starts as the constructor argument and may be reassigned later.
     */
    override var value: ModuleType = telemetryID
}
