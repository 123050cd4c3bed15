/*
 * Preferences helper whose applyEditor writes an editor's changes asynchronously through apply.
 */
package prefs;

import android.content.SharedPreferences;

public final class PrefsUtil {
  public static final int DEFAULT_VALUE = 0;

  static {
    // The Marker instance is created and discarded.
    new Marker();
  }

  public static final class Marker {}

  public static void applyEditor(SharedPreferences.Editor editor) {
    editor.apply();
  }
}
