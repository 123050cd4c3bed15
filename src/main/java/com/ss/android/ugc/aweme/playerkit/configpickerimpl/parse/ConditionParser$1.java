/*
 * Gson TypeToken capturing List<ConditionConfig>. The constructor ignores its marker argument.
 */
package com.ss.android.ugc.aweme.playerkit.configpickerimpl.parse;

class ConditionParser$1 extends com.google.gson.reflect.TypeToken<java.util.List<com.ss.android.ugc.aweme.playerkit.configpickerimpl.data.ConditionConfig>> {
  public ConditionParser$1(ConfigParseMarker marker) {}
}
