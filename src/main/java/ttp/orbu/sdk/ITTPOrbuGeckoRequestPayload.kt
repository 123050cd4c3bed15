package ttp.orbu.sdk

/**
 * An abstraction for the Gecko (resource package) request payload
 */
public interface ITTPOrbuGeckoRequestPayload : ITTPOrbuRequestPayload {
  fun temporaryPath(): String?
  fun geckoFilePath(): String?
  fun sourceChannel(): String?
}
