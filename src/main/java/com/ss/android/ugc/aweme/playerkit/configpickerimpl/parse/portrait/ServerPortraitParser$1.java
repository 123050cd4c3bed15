/*
 * Gson TypeToken capturing Map<String, String>. The constructor ignores its marker argument.
 */
package com.ss.android.ugc.aweme.playerkit.configpickerimpl.parse.portrait;

class ServerPortraitParser$1 extends com.google.gson.reflect.TypeToken<java.util.Map<java.lang.String, java.lang.String>> {
  public ServerPortraitParser$1(PortraitParseMarker marker) {}
}
