/*
 * A mutable ValueHolder holding one ModuleType, which setValue replaces and getValue returns.
 */
package cyvidor

public class TelemetryIdHolder(
  private var telemetryId: ModuleType
) : ValueHolder {

  override fun getValue(): ModuleType = telemetryId

  override fun setValue(moduleType: ModuleType) {
    telemetryId = moduleType
  }
}
