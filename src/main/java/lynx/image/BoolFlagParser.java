/*
 * Turns a dynamic bridge value into two flags, enabled and deferred, accepting booleans and a few
 * string keywords.
 */
package lynx.image;

import android.text.TextUtils;

import com.zenlafen.react.bridge.ReadableType;

import com.zenlafen.react.bridge.Dynamic;

public final class BoolFlagParser {
  public static final class ParsedFlag {
    public boolean enabled, deferred;
  }

  // 解析布尔值或字符串值；"await" 同时开启 enabled 和 deferred
  public static ParsedFlag parseFlag(Dynamic rhv) {
    ParsedFlag result = new ParsedFlag();

    if (rhv == null) {
      result.enabled = false;
      return result;
    }

    ReadableType type = rhv.getType();
    if (type == ReadableType.Boolean) {
      result.enabled = rhv.asBoolean();
      result.deferred = false;
      return result;
    }

    if (type != ReadableType.String) {
      // Number, map, array and null-typed values keep the defaults, so both flags stay false.
      return result;
    }

    String stringValue = rhv.asString();
    if (TextUtils.isEmpty(stringValue) || "none".equals(stringValue)
        || "false".equals(stringValue)) {
      result.enabled = false;
      result.deferred = false;
      return result;
    }

    if ("default".equals(stringValue) || "true".equals(stringValue)) {
      result.enabled = true;
      result.deferred = false;
      return result;
    }

    if ("await".equals(stringValue)) {
      result.enabled = true;
      result.deferred = true;
    }
    // Any other string, such as "yes", also returns with both flags false; only "await" ever sets
    // deferred.
    return result;
  }
}
