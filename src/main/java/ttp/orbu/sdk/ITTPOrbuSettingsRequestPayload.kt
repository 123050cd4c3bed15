package ttp.orbu.sdk

/**
 * An abstraction for the settings request payload
 */
public interface ITTPOrbuSettingsRequestPayload : ITTPOrbuRequestPayload {
  fun settingsResponse(): String?
}
