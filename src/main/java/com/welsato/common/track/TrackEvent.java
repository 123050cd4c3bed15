/*
 * Pairs an event name with a LogParams bag whose keys are written once: addParam and
 * addParamsFromJson both skip keys already present, so the first value for a key wins.
 */
package com.welsato.common.track;

import androidx.annotation.NonNull;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class TrackEvent {
  public String name;
  public final LogParams params = LogParams.get();

  public static TrackEvent create(String name) {
    TrackEvent result = new TrackEvent();
    result.name = name;
    return result;
  }

  /**
   * The value comes before the key; null values are skipped.
   */
  public final TrackEvent addParam(Object val, String key) {
    if (!params.contains(key) && val != null) {
      params.put(key, val);
    }
    return this;
  }

  public final void addParamsFromJson(JSONObject json) {
    if (json == null) {
      return;
    }

    Iterator<String> keys = json.keys();

    while (keys.hasNext()) {
      String key = keys.next();
      if (!params.contains(key)) {
        try {
          // A key whose get throws is skipped and the loop goes on.
          params.put(key, json.get(key));
        } catch (JSONException e) {}
      }
    }
  }

  @NonNull
  @Override
  public final String toString() {
    return "name = " + name + " params = " + params;
  }
}
