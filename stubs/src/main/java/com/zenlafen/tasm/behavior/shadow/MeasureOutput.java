// Stand-in for the Lynx engine's packed measure answer (the engine's layout is not served): width
// and height as two float bit patterns in one long.
package com.zenlafen.tasm.behavior.shadow;

public final class MeasureOutput {
  private MeasureOutput() {
  }

  public static long make(float width, float height) {
    return ((long) Float.floatToRawIntBits(width)) << 32 | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
  }

  public static float getWidth(long output) {
    return Float.intBitsToFloat((int) (output >>> 32));
  }

  public static float getHeight(long output) {
    return Float.intBitsToFloat((int) output);
  }
}
