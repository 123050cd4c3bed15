package com.zenlafen.sytetia.player;

import android.media.MediaExtractor;

import java.io.IOException;

/**
 * Opens a video file in a MediaExtractor; false when it cannot be opened.
 */
public final class CardTypeResolver {
  private CardTypeResolver() {
  }

  public static boolean setDataSource(MediaExtractor extractor, String path) {
    try {
      extractor.setDataSource(path);
      return true;
    } catch (IOException | IllegalArgumentException | SecurityException e) {
      return false;
    }
  }
}
