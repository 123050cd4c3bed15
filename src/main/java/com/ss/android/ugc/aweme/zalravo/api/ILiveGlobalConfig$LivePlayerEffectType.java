/*
 * Enum with two constants: an unknown effect and audio balance.
 */
package com.ss.android.ugc.aweme.zalravo.api;

public enum ILiveGlobalConfig$LivePlayerEffectType {
  LivePlayerEffectUnknown, LivePlayerEffectAudioBalance
}
