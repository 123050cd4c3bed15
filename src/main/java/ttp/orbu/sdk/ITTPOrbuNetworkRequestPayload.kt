package ttp.orbu.sdk

/**
 * An abstraction for the network (HTTP) request payload
 */
public interface ITTPOrbuNetworkRequestPayload : ITTPOrbuRequestPayload {
  fun url(): String?
  fun method(): String?
  fun data(): ByteArray?
  /**
   * Each header name maps to all of its values.
   */
  fun headers(): Map<String, List<String>>?
}
