// Stand-in for the RTC engine (a device/media service; no registry serves it): the audio-properties report interval.
package com.ss.bytertc.engine.data;

public class AudioPropertiesConfig {
  public final int interval;

  public AudioPropertiesConfig(int interval) {
    this.interval = interval;
  }
}
