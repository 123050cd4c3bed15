/*
 * Holds a log tag taken from the class's simple name, plus a nested class that keeps a private
 * constructor and a Keep annotation.
 */
package com.facebook.imageutils;

import androidx.annotation.Keep;

public final class DngExifUtil {
   public static final String a = DngExifUtil.class.getSimpleName();

   @Keep
   public static class DngExifUtilAndroidN {
      private DngExifUtilAndroidN() {
      }
   }
}
