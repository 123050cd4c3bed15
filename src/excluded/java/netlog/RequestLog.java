/*
 * Log record for one network request, holding identifiers, timing and a success flag. toJson turns
 * it into a flat JSON object mixed with constant placeholder entries, and reset clears it for
 * reuse.
 */
package netlog;

import kotlin.Result;
import kotlin.ResultKt;

import logbase.BaseLog;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class RequestLog extends BaseLog {
  @NotNull
  public String logId = "";

  @NotNull
  public String path = "";

  @NotNull
  public String host = "";

  @NotNull
  public String fromError = "";

  @NotNull
  public String fromScene = "";
  
  public long startTime;

  public long endTime;

  public long timeout;

  public boolean success;

  @Override
  public final void reset() {
    startTime = 0L;
    endTime = 0L;
    timeout = 0L;
    success = false;

    logId = "";
    path = "";
    host = "";
    fromError = "";
    fromScene = "";
  }

  @NotNull
  @Override
  public final JSONObject toJson() {
    Object result;
    try {
      Result.Companion companion = Result.Companion;
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("result", success ? "success" : "fail");
      // Elapsed time from both timestamps: startTime 1200 and endTime 1500 give 300; after reset
      // it is 0.
      jsonObject.put("duration", endTime - startTime);
      jsonObject.put("time_out", timeout);
      // These keys carry constants, not fields of this record.
      jsonObject.put("response_doken", 0);
      jsonObject.put("response_dtoken_sign", 0);
      jsonObject.put("private_key_error_code", -1);
      jsonObject.put("private_key_error_msg", "");
      jsonObject.put("public_key_error_code", -1);
      jsonObject.put("public_key_error_msg", "");
      jsonObject.put("response_error_code", -1);
      jsonObject.put("response_error_msg", "");
      jsonObject.put("logid", logId);
      jsonObject.put("path", path);
      jsonObject.put("host", host);
      jsonObject.put("from_error", fromError);
      jsonObject.put("from_scene", fromScene);
      jsonObject.put("local_dtoken", 0);
      jsonObject.put("local_dtoken_sign", 0);
      
      result = Result.constructor_impl(jsonObject);
    } catch (Throwable th) {
      Result.Companion companion = Result.Companion;
      result = Result.constructor_impl(ResultKt.createFailure(th));
    }
    Throwable error = Result.exceptionOrNull_impl(result);
    if (error != null) {
      error.printStackTrace();
      result = new JSONObject();
    }
    return (JSONObject)result;
  }
}
