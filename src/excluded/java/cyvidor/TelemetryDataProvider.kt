package cyvidor

class TelemetryDataProvider(telemetryID: ModuleType): SampleUploader {

  /**
   * One holder per provider, built from its telemetry ID and returned by getSink.
   */
  private val telemetryStore: ValueHolder = TelemetryIdHolder(telemetryID)


  override suspend fun upload(
    requestData: Map<String, Any?>,
  ): Map<String, Any?> {
    return mutableMapOf()
  }

  override fun getSink(): ValueHolder = telemetryStore
}
