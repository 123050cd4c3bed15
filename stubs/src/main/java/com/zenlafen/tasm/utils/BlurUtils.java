// Stand-in for the Lynx engine's image blur helper (the engine is a renderer no registry serves):
// blurs a mutable bitmap in place with repeated box blurs, which approach a Gaussian blur.
package com.zenlafen.tasm.utils;

import android.graphics.Bitmap;

public final class BlurUtils {
  private static final int PASSES = 3;

  private BlurUtils() {
  }

  public static void iterativeBoxBlur(Bitmap bitmap, int radius) {
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    if (radius <= 0 || width == 0 || height == 0) {
      return;
    }
    int[] pixels = new int[width * height];
    int[] scratch = new int[pixels.length];
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
    for (int pass = 0; pass < PASSES; pass++) {
      boxBlur(pixels, scratch, width, height, radius, 1, width);
      boxBlur(scratch, pixels, height, width, radius, width, 1);
    }
    bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
  }

  /**
   * Averages each pixel with its neighbours within radius along one axis: lines of the given
   * length, stepping by step inside a line and by lineStep between lines. Edges repeat the edge
   * pixel.
   */
  private static void boxBlur(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
    int window = radius * 2 + 1;
    for (int line = 0; line < lines; line++) {
      int base = line * lineStep;
      int a = 0;
      int r = 0;
      int g = 0;
      int b = 0;
      for (int i = -radius; i <= radius; i++) {
        int p = in[base + clamp(i, length) * step];
        a += p >>> 24;
        r += (p >> 16) & 0xFF;
        g += (p >> 8) & 0xFF;
        b += p & 0xFF;
      }
      for (int i = 0; i < length; i++) {
        out[base + i * step] = (a / window) << 24 | (r / window) << 16 | (g / window) << 8 | (b / window);
        int leaving = in[base + clamp(i - radius, length) * step];
        int entering = in[base + clamp(i + radius + 1, length) * step];
        a += (entering >>> 24) - (leaving >>> 24);
        r += ((entering >> 16) & 0xFF) - ((leaving >> 16) & 0xFF);
        g += ((entering >> 8) & 0xFF) - ((leaving >> 8) & 0xFF);
        b += (entering & 0xFF) - (leaving & 0xFF);
      }
    }
  }

  private static int clamp(int index, int length) {
    return Math.max(0, Math.min(length - 1, index));
  }
}
