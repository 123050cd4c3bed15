// Stand-in for the native video engine's event log manager (a renderer; no registry serves it): the
// logger version the app asks for; no events are uploaded.
package com.ss.ttvideoengine.log;

public class VideoEventManager {
  public static final VideoEventManager instance = new VideoEventManager();

  private int loggerVersion = 1;

  public void setLoggerVersion(int version) {
    loggerVersion = version;
  }
}
