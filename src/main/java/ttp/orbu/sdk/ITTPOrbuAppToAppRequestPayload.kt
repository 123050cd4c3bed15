package ttp.orbu.sdk

import org.json.JSONObject

/**
 * An abstraction for the app-to-app request payload
 */
public interface ITTPOrbuAppToAppRequestPayload : ITTPOrbuRequestPayload {
  fun sharedData(): JSONObject?
  fun targetAppName(): String?
}
