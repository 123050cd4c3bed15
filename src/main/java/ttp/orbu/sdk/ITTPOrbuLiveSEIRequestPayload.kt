package ttp.orbu.sdk

/**
 * An abstraction for the LiveSEI request payload
 */
public interface ITTPOrbuLiveSEIRequestPayload : ITTPOrbuRequestPayload {
  fun seiKey(): String
  /**
   * The value may be null and of any type, so callers must check it.
   */
  fun seiValue(): Any?
}
