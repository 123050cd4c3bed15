package ttp.orbu.sdk

/**
 * An abstraction for the SystemAPI request payload
 */
public interface ITTPOrbuSystemAPIRequestPayload : ITTPOrbuRequestPayload {
  fun className(): String
  fun methodName(): String
  /**
   * The map may be null, and values inside it may also be null.
   */
  fun params(): Map<String, Any?>?
}
