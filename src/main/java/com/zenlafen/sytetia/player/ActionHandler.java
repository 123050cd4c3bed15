package com.zenlafen.sytetia.player;

import android.media.MediaFormat;

/**
 * The video track a VideoAsset plays: its index in the container (-1 while none is found), its
 * format and the size, frame rate and frame count read from it.
 */
public final class ActionHandler {
  public int trackIndex = -1;
  public MediaFormat format;
  public int width;
  public int height;
  public float frameRate;
  public int frameCount;
}
