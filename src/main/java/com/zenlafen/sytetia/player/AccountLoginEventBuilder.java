package com.zenlafen.sytetia.player;

import android.media.MediaCodecInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide codec capability cache of VideoAsset: the device's codec list, read once, and the
 * answers per MIME type and hardware/software mode.
 */
public final class AccountLoginEventBuilder {
  public static AccountLoginEventBuilder instance;

  public volatile MediaCodecInfo[] codecInfos;
  public final Map<String, Boolean> supportCache = new ConcurrentHashMap<>();
}
