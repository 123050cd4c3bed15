package cyvidor

class TelemetryDataProvider(telemetryID: ModuleType): SampleUploader {

  /**
   * One holder per provider, built from its telemetry ID and returned by getValue.
   */
  private val telemetryStore: ValueHolder = TelemetryIdHolder(telemetryID)


  override suspend fun postSample(
    map: Map<String, Any?>,
  ): Map<String, Any?> {
    return mutableMapOf()
  }

  override fun getValue(): ValueHolder = telemetryStore
}
