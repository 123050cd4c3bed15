// Stand-in for the SyteTia animation SDK's player (the SDK is a native renderer no registry
// serves). It keeps what the element sets on it; with no native renderer nothing is drawn, and
// play only marks the player as playing.
package com.zenlafen.sytetia;

import config.ObjectFitParser;

public class SyteTiaPlayer {
  public boolean autoPlay;
  public boolean autoReverse;
  public int startFrame;
  public int endFrame;
  public int fpsEventInterval;
  public String json;
  public int loopCount;
  public ObjectFitParser.ObjectFit objectFit = ObjectFitParser.ObjectFit.CONTAIN;
  public float progress;
  public float speed = 1f;
  public String src;
  public boolean playing;

  public void setAutoPlay(boolean autoPlay) {
    this.autoPlay = autoPlay;
  }

  public void setAutoReverse(boolean autoReverse) {
    this.autoReverse = autoReverse;
  }

  public void setStartFrame(int startFrame) {
    this.startFrame = startFrame;
  }

  public void setEndFrame(int endFrame) {
    this.endFrame = endFrame;
  }

  public void setFpsEventInterval(int fpsEventInterval) {
    this.fpsEventInterval = fpsEventInterval;
  }

  public void setJson(String json) {
    this.json = json;
  }

  public void setLoopCount(int loopCount) {
    this.loopCount = loopCount;
  }

  public void setObjectFit(ObjectFitParser.ObjectFit objectFit) {
    this.objectFit = objectFit;
  }

  public void setProgress(float progress) {
    this.progress = progress;
  }

  public void setSpeed(float speed) {
    this.speed = speed;
  }

  public void setSrc(String src) {
    this.src = src;
  }

  public void play() {
    playing = true;
  }
}
