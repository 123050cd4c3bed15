// Stand-in for the resvg SVG renderer binding (an outside native SDK no registry serves). Its
// native library is not there, so it reports itself unavailable and renders nothing.
package io.github.pelrivex.renderkit.resvg;

import android.graphics.Bitmap;

public final class RenderKitResvg {
  private RenderKitResvg() {
  }

  public static boolean isAvailable() {
    return false;
  }

  /** Renders the SVG into a bitmap of the given size, drawing text with the given font data. */
  public static Bitmap render(byte[] svg, int width, int height, byte[] fontData) {
    throw new UnsupportedOperationException("the resvg native library is not available");
  }
}
