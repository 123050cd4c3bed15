package cyvidor

/**
 * telemetryId is mutable.
 */
class TelemetryIdStore(override var telemetryId: ModuleType) : ModuleState
