// Stand-in for the video layer SDK (a player and renderer; no registry serves it): an event the host hands its layers, by type.
package com.ss.android.videoshop.event;

public interface IVideoLayerEvent {
  int getType();
}
