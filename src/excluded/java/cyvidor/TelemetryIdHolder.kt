package cyvidor

public class TelemetryIdHolder(
  private var telemetryId: ModuleType
) : ValueHolder {

  /**
   * Reads and writes go straight to the telemetryId passed to the constructor.
   */
  override var value: ModuleType
    get() = telemetryId
    set(value) {
      telemetryId = value
    }
}
