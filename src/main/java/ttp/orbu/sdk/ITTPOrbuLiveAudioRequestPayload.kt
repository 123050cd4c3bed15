package ttp.orbu.sdk

import java.nio.Buffer

/**
 * An abstraction for the LiveAudio request payload
 */
public interface ITTPOrbuLiveAudioRequestPayload : ITTPOrbuRequestPayload {
  fun buffer(): Buffer
  /**
   * This channel() is an Int, distinct from the request-level Channel enum.
   */
  fun channel(): Int
  fun sampleRate(): Int
  fun samplesPerChannel(): Int
  fun timestamp(): Long
}
