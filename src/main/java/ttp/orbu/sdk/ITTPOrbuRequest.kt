package ttp.orbu.sdk

/**
 * An abstraction for the request information
 */
public interface ITTPOrbuRequest<out T : ITTPOrbuRequestPayload> {

  /**
   * Request info, used for app to provide need-to-know request information
   */
  fun payload(): T
  /**
   * Send from where, be any tag can be used to identify the sender
   */
  fun description(): String?
  /**
   * Where is the request from, to be more specific, any tag can be used to identify the component
   */
  fun channel(): Channel
  /**
   * Additional information when sending the request, the [Map] should be in K-V format.
   */
  fun metadata(): Map<String, String>
}
