/*
 * Holds one ModuleType, which getModule returns until setModule replaces it.
 */
package cyvidor

class TelemetryIdStore(private var telemetryId: ModuleType) : ModuleState {
    override fun getModule(): ModuleType = telemetryId

    override fun setModule(moduleType: ModuleType) {
        telemetryId = moduleType
    }
}
