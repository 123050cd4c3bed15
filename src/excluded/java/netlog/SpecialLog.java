/*
 * Log record serialized as JSON with a constant marker entry plus its type, state, flag and
 * duration.
 */
package netlog;

import logbase.BaseLog;

import org.json.JSONException;
import org.json.JSONObject;

public final class SpecialLog extends BaseLog {
  public long duration;

  public int type;

  public int state;

  public int flag;

  @Override
  public final void reset() {}

  @Override
  public final JSONObject toJson() {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("params_for_special", "uc_login");
      jsonObject.put("type", type);
      jsonObject.put("state", state);
      jsonObject.put("flag", flag);
      jsonObject.put("duration", duration);
    } catch (JSONException e) {
      // A failing put is printed and the partly filled object is still returned.
      e.printStackTrace();
    }
    return jsonObject;
  }
}
