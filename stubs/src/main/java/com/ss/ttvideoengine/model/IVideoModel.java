// Stand-in for the native video engine's video model (a renderer; no registry serves it).
package com.ss.ttvideoengine.model;

public interface IVideoModel {
  boolean hasFormat(Format format);

  enum Format {
    MP4,
    DASH
  }
}
