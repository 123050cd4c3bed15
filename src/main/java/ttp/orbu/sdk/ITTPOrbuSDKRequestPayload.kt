package ttp.orbu.sdk

/**
 * An abstraction for the SDK request payload
 */
public interface ITTPOrbuSDKRequestPayload : ITTPOrbuRequestPayload {
  fun sdkDescriptor(): String
  fun methodName(): String
  /**
   * The result may be null or empty, and callers handle both cases.
   */
  fun params(): Map<String, Any?>?
}
