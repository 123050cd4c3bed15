/*
 * Wraps a configuration error as an event envelope and rebuilds such an event from a stored
 * DBEvent. The Metadata payload serializes itself to a JSON string, which through payload.type and
 * payload.id also becomes the envelope's appVersion and category. The companion parser reads that
 * same JSON back. Session and device are fixed strings, and sampling is Always.
 */
package cyvidor

import org.json.JSONObject
import ttp.orbu.sdk.configuration.model.ConfigType
import ttp.orbu.sdk.repository.model.DBEvent
import java.util.Date
import java.util.UUID

class ConfigErrorEvent(
  override val id: UUID = UUID.randomUUID(),
  override val createdAt: Date = Date(),
  private val configMetadata: Metadata,
) : EventEnvelope<ConfigErrorEvent.Metadata> {

  override val sessionId = "configuration"

  override val deviceId = "android"

  /**
   * appVersion and category both resolve to the metadata's JSON string.
   */
  override val appVersion: String
    get() = payload.type

  override val category: String
    get() = payload.id

  override val metadata: SamplingStrategy = SamplingStrategy.Always

  override val payload: Metadata
    get() = configMetadata

  val typedMetadata: Metadata
    get() = configMetadata

  /**
   * @param configEventType type of error
   * @param message message of configuration content
   * @param configType (Optional parameter) configuration content type
   */
  data class Metadata(
    val configEventType: ConfigErrorType,
    val message: String,
    val configType: ConfigType? = null,
  ) : Payload {
    override val id: String
      get() = type

    /**
     * The JSON is rebuilt on each access. The configType and fileName keys appear only when
     * configType is non-null.
     */
    override val type: String
      get() = JSONObject().apply {
        put("configEventType", this@Metadata.configEventType.name)
        put("message", this@Metadata.message)
        this@Metadata.configType?.apply {
          put("configType", this.type)
          put("fileName", this.fileName)
        }

      }.toString()

    companion object ConfigEventMetadataParser : Payload.PayloadParser<Metadata> {
      // getString throws JSONException when configEventType is missing, and valueOf throws
      // IllegalArgumentException for an unknown name. A missing message becomes "". fileName is
      // not read back: the config type is recovered only from its type string.
      override fun parse(source: String): Metadata {
        val json = JSONObject(source)
        return Metadata(
          configEventType = ConfigErrorType.valueOf(json.getString("configEventType")),
          message = json.optString("message"),
          configType = json.getStringOrNull("configType")?.let {
            ConfigType.fromType(it)
          },
        )
      }
    }
  }

  /**
   * Rebuilds a [ConfigErrorEvent] from its stored [DBEvent].
   */
  companion object ConfigEventFactory : DBEventMapper<ConfigErrorEvent> {
    /**
     * 实际映射方法
     */
    override fun map(event: DBEvent): ConfigErrorEvent {
      // event.metadata must hold the JSON that Metadata.type produces.
      return ConfigErrorEvent(
        id = event.id,
        createdAt = event.timestamp,
        configMetadata = Metadata.parse(event.metadata),
      )
    }
  }
}
