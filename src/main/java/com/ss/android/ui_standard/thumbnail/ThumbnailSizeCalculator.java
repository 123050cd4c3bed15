/*
 * Derives a thumbnail size that keeps the image's aspect ratio. The short side becomes a quarter
 * of the original, clamped to 250 to 350 and never above the original short side, and the long
 * side follows the ratio. Non-positive sizes or an exception yield the 300 by 300 default.
 */
package com.ss.android.ui_standard.thumbnail;

import android.util.Size;

import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 根据大图的尺寸进行相关的计算
 */
public final class ThumbnailSizeCalculator {

  @NotNull
  public final Size calculateSize(int width, int height) {
    Size size;
    try {
      if (width <= 0 || height <= 0) {
        return new DefaultThumbnailSize().getFixedSize(0, 0);
      }
      int minSideLength = Math.min(width, height);
      int maxSideLength;
      int newWidth;
      int newHeight;
      // For 1000 by 2000 the quarter is 250, giving 250 by 500; for 2000 by 1600 the quarter is
      // 400, which is clamped to 350, giving 437 by 350.
      maxSideLength = RangesKt.coerceIn((int) (minSideLength / ratio), minSize, maxSize);
      if (maxSideLength > minSideLength) {
        maxSideLength = minSideLength;
      }
      float sideLengthRatio = (float) width / height;
      if (width < height) {
        newWidth = maxSideLength;
        newHeight = (int) (newWidth / sideLengthRatio);
      } else {
        newHeight = maxSideLength;
        newWidth = (int) (newHeight * sideLengthRatio);
      }
      newWidth = newWidth < 1 ? 1 : newWidth;
      newHeight = newHeight < 1 ? 1 : newHeight;
      size = new Size(newWidth, newHeight);
    } catch (Exception e) {
      size = new DefaultThumbnailSize().getFixedSize(0, 0);
    }
    return size;
  }

  public final int maxSize;
  public final int minSize;
  public final float ratio;

  public ThumbnailSizeCalculator() {
    maxSize = 350;
    minSize = 250;
    ratio = 4f;
  }
}
