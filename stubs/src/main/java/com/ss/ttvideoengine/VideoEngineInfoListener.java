// Stand-in for the native video engine (a renderer; no registry serves it): listener of the engine's cache infos.
package com.ss.ttvideoengine;

public interface VideoEngineInfoListener {
  void onVideoEngineInfos(VideoEngineInfos infos);
}
