// Stand-in for the RTC engine (a device/media service; no registry serves it): a user in a room.
package com.ss.bytertc.engine;

public class UserInfo {
  public final String uid;
  public final String extraInfo;

  private UserInfo(String uid, String extraInfo) {
    this.uid = uid;
    this.extraInfo = extraInfo;
  }

  public static UserInfo create(String uid, String extraInfo) {
    return new UserInfo(uid, extraInfo);
  }

  public String getUid() {
    return uid;
  }
}
