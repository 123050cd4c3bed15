// Stand-in for the RTC engine (a device/media service; no registry serves it): names a remote stream.
package com.ss.bytertc.engine.data;

public class RemoteStreamKey {
  public String roomId;
  public String userId;

  public String getRoomId() {
    return roomId;
  }

  public String getUserId() {
    return userId;
  }
}
