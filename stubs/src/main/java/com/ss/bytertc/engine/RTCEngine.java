// Stand-in for the RTC engine (a device/media service; no registry serves it): joining a room succeeds at once and is
// reported to the event handler as room state 0; leaving returns 0. No audio or video is captured,
// published or received, and user messages get increasing ids but reach no one.
package com.ss.bytertc.engine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.ss.bytertc.engine.data.AudioPropertiesConfig;
import com.ss.bytertc.engine.data.StreamIndex;
import com.ss.bytertc.engine.handler.IRTCEngineEventHandler;

public class RTCEngine {
  public enum ChannelProfile {
    CHANNEL_PROFILE_COMMUNICATION
  }

  public enum MediaStreamType {
    RTC_MEDIA_STREAM_TYPE_AUDIO,
    RTC_MEDIA_STREAM_TYPE_VIDEO
  }

  private final IRTCEngineEventHandler handler;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private String roomId;
  private long nextMessageId;
  private boolean destroyed;

  private RTCEngine(IRTCEngineEventHandler handler) {
    this.handler = handler;
  }

  public static RTCEngine create(Context context, String appId, IRTCEngineEventHandler handler) {
    return new RTCEngine(handler);
  }

  public static void destroyEngine(RTCEngine engine) {
    if (engine != null) engine.destroyed = true;
  }

  public int joinRoom(String token, String roomId, UserInfo userInfo, RTCRoomConfig config) {
    if (destroyed || roomId == null || roomId.isEmpty()) return -1;
    this.roomId = roomId;
    String uid = userInfo == null ? null : userInfo.uid;
    mainHandler.post(() -> {
      if (!destroyed && handler != null) handler.onRoomStateChanged(roomId, uid, 0, "{}");
    });
    return 0;
  }

  public int leaveRoom() {
    if (roomId == null) return -1;
    roomId = null;
    return 0;
  }

  public void enableAudioPropertiesReport(AudioPropertiesConfig config) {}

  public void startAudioCapture() {}

  public void publishStream(MediaStreamType type) {}

  public void unpublishStream(MediaStreamType type) {}

  public int setRemoteVideoCanvas(String uid, StreamIndex index, VideoCanvas canvas) {
    return roomId == null ? -1 : 0;
  }

  public long sendUserMessage(String uid, String message) {
    return roomId == null || uid == null ? -1 : ++nextMessageId;
  }
}
