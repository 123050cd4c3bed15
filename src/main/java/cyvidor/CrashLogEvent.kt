/*
 * A crash-log event envelope whose payload lists FileStatus entries for one client, with each
 * entry's content encoded through a ByteCodec. appVersion builds a JSON document holding the
 * schema, id, kind, ISO timestamp, sent flag and metadata JSON, while category and the payload id
 * are the metadata's JSON string. The companion factory rebuilds an event from a DBEvent by
 * parsing the stored metadata back into FileStatus entries.
 */
package cyvidor

import org.json.JSONArray
import org.json.JSONObject
import ttp.orbu.sdk.repository.model.DBEvent
import java.util.Date
import java.util.UUID

data class CrashlogEvent(
  override val id: UUID = UUID.randomUUID(),
  override val createdAt: Date = Date(),
  private val crashMetadata: Metadata
) : EventEnvelope<CrashlogEvent.Metadata> {

  override val sessionId = "crashLog"

  override val deviceId = "android"

  /**
   * The document is rebuilt on each access, so it reflects the current contents of the mutable
   * data list.
   */
  override val appVersion: String
    get() = JSONObject().apply {
      put("\$schema", "http://example.com/schemas/events/event.schema.json")
      put("operatingSystem", "android")
      put("id", id)
      put("kind", sessionId)
      put("timestamp", createdAt.formatIso())
      put("sent", true)
      put("metadata", crashMetadata.toJsonObject())
    }.toString()

  override val category: String
    get() = payload.id

  override val metadata: SamplingStrategy = SamplingStrategy.Always

  override val payload: Metadata
    get() = crashMetadata

  val typedMetadata: Metadata
    get() = crashMetadata

  /**
   * @property clientIdentifier 客户端标识
   * @property data 本次写入的日志分片内容
   * @property stringUtils 用于分片内容的编解码工具
   * @constructor Create Crash log metadata
   */
  data class Metadata(
    var data: List<FileStatus>,
    val clientIdentifier: String,
    private val stringUtils: ByteCodec = TextCodec
  ) : Payload {

    override val id: String
      get() = type

    override val type: String
      get() = toJsonObject().toString()

    /**
     * 转成 json 对象
     */
    fun toJsonObject(): JSONObject {
      return JSONObject().apply {
        put("clientIdentifier", clientIdentifier)
        put(
          "logs",
          JSONArray().apply {
            data.forEach {
              JSONObject().apply {
                // Each path is split at its last '/'. For example, "logs/a/crash.txt" gives path
                // "logs/a" and fileName "crash.txt". With no slash, both calls return the whole
                // path, so "crash.txt" fills both fields.
                put("path", it.path.substringBeforeLast('/',it.path))
                put("fileName", it.path.substringAfterLast('/',it.path))
                put("operationType", it.type)
                put("isFolder", it.isFolder)
                // When content is null, org.json's put removes the key, so that entry has no
                // "content" field.
                put(
                  "content",
                  it.content?.let { stringUtils.encode(it) }
                )
              }.also {
                // Here put resolves to the enclosing JSONArray, so each built object is appended
                // to "logs".
                put(it)
              }
            }
          }
        )
      }
    }

    companion object CrashLogMetadataParser : Payload.PayloadParser<Metadata> {
      override fun parse(source: String): Metadata {
        return JSONObject(source).let {
          // Path and fileName are rejoined with '/', so "logs/a" and "crash.txt" give
          // "logs/a/crash.txt". Non-map elements are dropped, and string content is decoded with
          // decodeFromBase64. A missing clientIdentifier becomes "".
          Metadata(
            data = it.getJSONArrayOrNull("logs")?.toList()?.mapNotNull {
              (it as? Map<*, *>)?.let { map ->
                FileStatus(
                  path = (map["path"] as String) +"/"+ (map["fileName"] as String),
                  type = ItemState.valueOf(map["operationType"] as String),
                  isFolder = (map["isFolder"]) as Boolean,
                  content = (map["content"] as? String)?.decodeFromBase64(),
                )
              }
            } as List<FileStatus>,
            clientIdentifier = it.getStringOrNull("clientIdentifier").orEmpty()
          )
        }
      }
    }
  }

  /**
   * Rebuilds a [CrashlogEvent] from its stored [DBEvent].
   */
  companion object CrashLogEventFactory : DBEventMapper<CrashlogEvent> {
    /**
     * 实际映射方法
     */
    override fun map(event: DBEvent): CrashlogEvent {
      // The id and timestamp come from the DBEvent, and the metadata must be the JSON written by
      // toJsonObject.
      return CrashlogEvent(
        id = event.id,
        createdAt = event.timestamp,
        crashMetadata = Metadata.parse(event.metadata),
      )
    }
  }
}
