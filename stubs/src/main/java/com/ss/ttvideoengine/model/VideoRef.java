// Stand-in for the native video engine's video reference (a renderer; no registry serves it): keeps
// the JSON model it is given; the stream types of a definition's name.
package com.ss.ttvideoengine.model;

import org.json.JSONObject;

public class VideoRef {
  public static final int TYPE_VIDEO = 0;
  public static final int TYPE_AUDIO = 1;

  private JSONObject fields = new JSONObject();

  public void extractFields(JSONObject json) {
    fields = json;
  }

  /** The model's container format ("mp4", "dash"), empty when the model names none. */
  public String getFormat() {
    return fields.optString("format");
  }
}
