// Stand-in for the RTC engine (a device/media service; no registry serves it): the state of a remote video stream.
package com.ss.bytertc.engine.type;

public enum RemoteVideoState {
  REMOTE_VIDEO_STATE_STOPPED,
  REMOTE_VIDEO_STATE_STARTING,
  REMOTE_VIDEO_STATE_DECODING,
  REMOTE_VIDEO_STATE_FROZEN,
  REMOTE_VIDEO_STATE_FAILED;

  public int value() {
    return ordinal();
  }
}
