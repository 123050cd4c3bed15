// Stand-in for the native video engine (a renderer; no registry serves it): one cache info of the engine's media loader.
package com.ss.ttvideoengine;

public class VideoEngineInfos {
  public String key = "";
  public String usingMDLPlayTaskKey;
  public long usingMDLHitCacheSize;

  public String getKey() {
    return key;
  }

  public String getUsingMDLPlayTaskKey() {
    return usingMDLPlayTaskKey;
  }

  public long getUsingMDLHitCacheSize() {
    return usingMDLHitCacheSize;
  }
}
