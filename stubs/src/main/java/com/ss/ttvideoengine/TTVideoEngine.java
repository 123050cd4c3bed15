// Stand-in for the native video engine (a renderer; no registry serves it). It keeps the source, the
// options and the state it is given, reads a local file's duration and size from its metadata, and
// reports prepare, state, size, seek and error events to its callback; it decodes and draws no frames.
package com.ss.ttvideoengine;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.view.Surface;
import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.model.IVideoModel;
import com.ss.ttvideoengine.utils.Error;
import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public class TTVideoEngine {
  public static final int PLAYBACK_STATE_STOPPED = 0;
  public static final int PLAYBACK_STATE_PLAYING = 1;
  public static final int PLAYBACK_STATE_PAUSED = 2;
  public static final int PLAYBACK_STATE_ERROR = 3;

  private final Context context;
  private final int playerType;
  private final Map<Integer, Object> options = new HashMap<>();
  private VideoEngineCallback callback;
  private VideoEngineInfoListener infoListener;
  private String source;
  private String videoId;
  private Surface surface;
  private boolean prepared;
  private boolean looping;
  private IVideoModel videoModel;
  private PlaybackParams playbackParams;
  private boolean mute;
  private int state = PLAYBACK_STATE_STOPPED;
  private int duration;
  private int position;

  public TTVideoEngine(Context context, int playerType) {
    this.context = context;
    this.playerType = playerType;
  }

  public static void setReportLogByEngine(boolean byEngine, Context context) {}

  public static String computeMD5(String text) {
    try {
      byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
      return String.format("%032x", new BigInteger(1, digest));
    } catch (Exception e) {
      return null;
    }
  }

  public void setVideoEngineCallback(VideoEngineCallback callback) {
    this.callback = callback;
  }

  public void setVideoEngineInfoListener(VideoEngineInfoListener listener) {
    this.infoListener = listener;
  }

  public void setLocalURL(String path) {
    setSource(path);
  }

  public void setDirectURL(String url) {
    setSource(url);
  }

  public void setDirectUrlUseDataLoader(String url, String key) {
    setSource(url);
  }

  public void setVideoID(String videoId) {
    this.videoId = videoId;
  }

  public void setDataSource(DataSource dataSource) {}

  public void setPlayAPIVersion(int version, String authToken) {}

  private void setSource(String source) {
    this.source = source;
    prepared = false;
  }

  public String getSource() {
    return source;
  }

  public void setIntOption(int key, int value) {
    options.put(key, value);
  }

  public void setLongOption(int key, long value) {
    options.put(key, value);
  }

  public void setFloatOption(int key, float value) {
    options.put(key, value);
  }

  public void setStringOption(int key, String value) {
    options.put(key, value);
  }

  public void setCustomHeader(String key, String value) {}

  public void setTag(String tag) {}

  public void setSubTag(String subTag) {}

  public void setSurface(Surface surface) {
    this.surface = surface;
  }

  public void setIsMute(boolean mute) {
    this.mute = mute;
  }

  public boolean isMute() {
    return mute;
  }

  public void setVolume(float left, float right) {}

  public void setLooping(boolean looping) {
    this.looping = looping;
  }

  public boolean isLooping() {
    return looping;
  }

  public boolean getLooping(boolean defaultValue) {
    return looping;
  }

  /** A model source names no local file, so prepare reports it as an error. */
  public void setVideoModel(IVideoModel model) {
    videoModel = model;
    setSource(null);
  }

  public void setPlaybackParams(PlaybackParams params) {
    playbackParams = params;
  }

  public void setStartTime(int startTime) {
    position = startTime;
  }

  public void configResolution(Resolution resolution) {}

  /** Reads the source's metadata; a source that is no readable local file is an error. */
  public void prepare() {
    if (callback != null) callback.onPrepare(this);
    String path = source != null && source.startsWith("file://") ? source.substring(7) : source;
    if (path == null || !new File(path).isFile()) {
      state = PLAYBACK_STATE_ERROR;
      if (callback != null) callback.onError(new Error("kTTVideoErrorDomainLocalPlay", -9990, "no readable source: " + source));
      return;
    }
    int width = 0;
    int height = 0;
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    try {
      retriever.setDataSource(path);
      duration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
      width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
      height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
    } catch (RuntimeException e) {
      duration = 0;
    } finally {
      try {
        retriever.release();
      } catch (Exception ignored) {
      }
    }
    prepared = true;
    if (callback != null) {
      callback.onPrepared(this);
      if (width > 0 && height > 0) callback.onVideoSizeChanged(this, width, height);
    }
  }

  private static int parse(String value) {
    try {
      return value == null ? 0 : Integer.parseInt(value);
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  public void play() {
    if (!prepared) prepare();
    if (prepared) setState(PLAYBACK_STATE_PLAYING);
  }

  public void pause() {
    if (state == PLAYBACK_STATE_PLAYING) setState(PLAYBACK_STATE_PAUSED);
  }

  public void stop() {
    position = 0;
    if (state != PLAYBACK_STATE_STOPPED) setState(PLAYBACK_STATE_STOPPED);
  }

  public void release() {
    stop();
    prepared = false;
    callback = null;
    infoListener = null;
    surface = null;
  }

  public void releaseAsync() {
    release();
  }

  private void setState(int newState) {
    state = newState;
    if (callback != null) callback.onPlaybackStateChanged(this, newState);
  }

  public void seekTo(int msec, SeekCompletionListener listener) {
    position = Math.max(0, Math.min(msec, duration));
    if (listener != null) listener.onCompletion(false);
  }

  public int getPlaybackState() {
    return state;
  }

  public int getDuration() {
    return duration;
  }

  public int getCurrentPlaybackTime() {
    return position;
  }
}
