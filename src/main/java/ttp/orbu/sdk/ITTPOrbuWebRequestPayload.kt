package ttp.orbu.sdk

/**
 * An abstraction for the web (WebView) request payload
 */
public interface ITTPOrbuWebRequestPayload : ITTPOrbuRequestPayload {
  fun url(): String?
  fun method(): String?
  fun data(): ByteArray?
  /**
   * Each header name maps to its values joined by commas.
   */
  fun headers(): Map<String, String>?
}
