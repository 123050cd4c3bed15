package com.zenlafen.sytetia.player;

/**
 * One video sample of a VideoAsset: its bytes [start, end) in the shared buffer and its
 * presentation time.
 */
public final class CardDisplayType {
  public final int start;
  public final int end;
  public final long presentationTimeUs;

  public CardDisplayType(int start, int end, long presentationTimeUs) {
    this.start = start;
    this.end = end;
    this.presentationTimeUs = presentationTimeUs;
  }
}
