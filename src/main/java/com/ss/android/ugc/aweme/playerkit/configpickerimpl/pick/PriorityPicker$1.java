/*
 * Gson TypeToken capturing List<String>; its marker argument is unused.
 */
package com.ss.android.ugc.aweme.playerkit.configpickerimpl.pick;

class PriorityPicker$1 extends com.google.gson.reflect.TypeToken<java.util.List<java.lang.String>> {
  public PriorityPicker$1(PriorityPickMarker marker) {}
}
