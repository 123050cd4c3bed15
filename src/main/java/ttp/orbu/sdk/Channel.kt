package ttp.orbu.sdk

/**
 * Where a request comes from, see [ITTPOrbuRequest.channel].
 */
public enum class Channel {
  /**
   * Constant order sets the ordinal values; add new constants at the end to keep them.
   */
  NETWORK,
  WEB,
  WEB_ROUTER,
  APP_TO_APP,
  SETTINGS,
  SDK,
  GECKO,
  SYSTEM_API,
  LIVE_SEI,
  LIVE_VIDEO,
  LIVE_AUDIO,
}
