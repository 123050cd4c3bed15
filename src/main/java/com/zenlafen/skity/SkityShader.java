package com.zenlafen.skity;

public class SkityShader {

  /**
   * Constants are declared CLAMP, REPEAT, MIRROR, so their ordinals are 0, 1 and 2. Reordering
   * them changes every ordinal.
   */
  public enum TileMode {
    CLAMP,   ///< Replicate the edge color if the shader draws outside of its
    ///< original bounds
    REPEAT,  ///< Repeat the shader's image horizontally and vertically
    MIRROR,  ///< Repeat the shader's image horizontally and vertically, alternating
    ///< mirror images so that adjacent images always seam
  };


  private native void nativeRelease(final long shaderPtr);

  private native long nativeCreateShader(final float x1,
                                         final float y1,
                                         final float x2,
                                         final float y2,
                                         final int mode,
                                         final int type,
                                         final int length,
                                         final float[] color);
}
