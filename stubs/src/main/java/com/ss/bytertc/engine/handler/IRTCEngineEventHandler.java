// Stand-in for the RTC engine (a device/media service; no registry serves it): the engine's events; a listener overrides those it needs.
package com.ss.bytertc.engine.handler;

import com.ss.bytertc.engine.UserInfo;
import com.ss.bytertc.engine.data.LocalAudioPropertiesInfo;
import com.ss.bytertc.engine.data.RemoteStreamKey;
import com.ss.bytertc.engine.data.VideoFrameInfo;
import com.ss.bytertc.engine.type.NetworkQualityStats;
import com.ss.bytertc.engine.type.RemoteVideoState;
import com.ss.bytertc.engine.type.RemoteVideoStateChangeReason;

public abstract class IRTCEngineEventHandler {
  public void onRoomStateChanged(String roomId, String uid, int state, String extraInfo) {}

  public void onUserJoined(UserInfo userInfo, int elapsed) {}

  public void onUserLeave(String uid, int reason) {}

  public void onUserMessageReceived(String uid, String message) {}

  public void onUserMessageSendResult(long msgid, int error) {}

  public void onError(int err) {}

  public void onWarning(int warn) {}

  public void onFirstRemoteVideoFrameDecoded(RemoteStreamKey streamKey, VideoFrameInfo frameInfo) {}

  public void onFirstRemoteAudioFrame(RemoteStreamKey streamKey) {}

  public void onRemoteVideoStateChanged(RemoteStreamKey streamKey, RemoteVideoState state, RemoteVideoStateChangeReason reason) {}

  public void onNetworkQuality(NetworkQualityStats localQuality, NetworkQualityStats[] remoteQualities) {}

  public void onLocalAudioPropertiesReport(LocalAudioPropertiesInfo[] audioPropertiesInfos) {}
}
