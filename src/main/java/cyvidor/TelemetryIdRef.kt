/*
 * Mutable holder for a ModuleType that starts with the constructor value and is replaced by
 * setValue.
 */
package cyvidor

class TelemetryIdRef(
    telemetryID: ModuleType,
) : ValueRef {
    private var value: ModuleType = telemetryID

    override fun getValue(): ModuleType = value

    override fun setValue(moduleType: ModuleType) {
        value = moduleType
    }
}
