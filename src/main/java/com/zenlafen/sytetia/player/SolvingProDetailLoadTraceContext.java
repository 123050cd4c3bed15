package com.zenlafen.sytetia.player;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * The demuxed samples of a VideoAsset's video track: all sample bytes in one buffer, the byte range
 * of each sample, and the indices of the key frames in ascending order.
 */
public final class SolvingProDetailLoadTraceContext {
  public ByteBuffer buffer;
  public final ArrayList<Integer> keyFrames = new ArrayList<>();
  public final ArrayList<CardDisplayType> samples = new ArrayList<>();
}
