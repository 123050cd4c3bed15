// Stand-in for the native video engine's video model (a renderer; no registry serves it): the video
// reference parsed from the app's JSON model, and the format it names.
package com.ss.ttvideoengine.model;

public class VideoModel implements IVideoModel {
  private VideoRef videoRef;

  public void setVideoRef(VideoRef videoRef) {
    this.videoRef = videoRef;
  }

  public VideoRef getVideoRef() {
    return videoRef;
  }

  @Override
  public boolean hasFormat(Format format) {
    return videoRef != null && format.name().equalsIgnoreCase(videoRef.getFormat());
  }
}
