// Stand-in for the RTC engine (a device/media service; no registry serves it): the local stream's volume report.
package com.ss.bytertc.engine.data;

public class LocalAudioPropertiesInfo {
  public StreamIndex streamIndex;
  public AudioPropertiesInfo audioPropertiesInfo;

  public static class AudioPropertiesInfo {
    public float linearVolume;
  }
}
