// Stand-in for the RTC engine (a device/media service; no registry serves it): how a room is joined.
package com.ss.bytertc.engine;

public class RTCRoomConfig {
  public final RTCEngine.ChannelProfile profile;
  public final boolean autoPublish;
  public final boolean autoSubscribeAudio;
  public final boolean autoSubscribeVideo;

  public RTCRoomConfig(RTCEngine.ChannelProfile profile, boolean autoPublish, boolean autoSubscribeAudio, boolean autoSubscribeVideo) {
    this.profile = profile;
    this.autoPublish = autoPublish;
    this.autoSubscribeAudio = autoSubscribeAudio;
    this.autoSubscribeVideo = autoSubscribeVideo;
  }
}
